/*
 * Parses a level XML asset into a flat list of Child records, one per child element, each with
 * position, size, rotation, type and body type.
 */
package com.example.jackthebox.manager;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.parsing.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.level.LevelLoader.IEntityLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class LevelManager {

	private JackTheBox jackTheBox;
	
	private ArrayList<Child> childList;
	
	public LevelManager(JackTheBox jackTheBox){
		this.jackTheBox = jackTheBox;
	}
	
	public ArrayList<Child> loadLevel(String filePath){
		LevelLoader levelLoader = new LevelLoader();
		// Callers pass a file path relative to game/xml/.
		levelLoader.setAssetBasePath("game/xml/");
		
		// The level element must come before any child, since only this callback creates the list
		// that children are added to; each such element starts a fresh list.
		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public void onLoadEntity(String pEntityName, Attributes pAttributes) {
				childList = new ArrayList<Child>();
			}
		});
		
		levelLoader.registerEntityLoader("child", new IEntityLoader() {
			@Override
			public void onLoadEntity(String pEntityName, Attributes pAttributes) {
				Child child = new Child();
				// Missing numeric attributes default to 0 and missing strings to empty, so an
				// incomplete child still yields a record.
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				child.setRotation(SAXUtils.getFloatAttribute(pAttributes, "rotation", 0));
				child.setHeight(SAXUtils.getFloatAttribute(pAttributes, "height", 0));
				child.setWidth(SAXUtils.getFloatAttribute(pAttributes, "width", 0));
				child.setBodyType(SAXUtils.getAttribute(pAttributes, "bodyType", ""));
				childList.add(child);
			}
		});

		try {
			levelLoader.loadLevelFromAsset(jackTheBox, filePath);
		} catch (final IOException e) {
			// After an IOException, the method returns whatever list the field holds, which is
			// null if no level element was ever read.
			Debug.e(e);
		}
		
		return childList;
	}
}
