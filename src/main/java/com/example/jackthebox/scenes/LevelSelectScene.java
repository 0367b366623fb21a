/*
 * Builds the level grid: 24 icons in 4 rows of 6, each tagged with its level number and labelled
 * with a Text, plus a home-icon back button. With sound on, menu music restarts from the start and
 * loops while this scene is built, and it is paused when the scene is left. A touch enlarges an
 * icon on down and restores it on move. On up, the scene is torn down and either returns to the
 * menu or stores the chosen number in Constants.currentLevelId and opens the game scene.
 */
package com.example.jackthebox.scenes;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class LevelSelectScene extends Scene implements IOnAreaTouchListener {

	private JackTheBox jackTheBox;
	private static final String BACK = "back";
	private AudioManager audioManager;
	
	public LevelSelectScene(TextureManager textureManager, JackTheBox jackTheBox, DataManager dataManager, AudioManager audioManager) {

		this.jackTheBox = jackTheBox;
		setUserData(Constants.LEVEL_SELECT_SCENE);
		// Dithering is enabled before the background sprite draws, which reduces color banding.
		setBackground(new SpriteBackground(new Sprite(0f, 0f, textureManager.levelSelectBgRegion.deepCopy()) {
			@Override
			protected  void onInitDraw(GL10 gL) {
				GLHelper.enableDither(gL);
				super.onInitDraw(gL);
			}
		}));
		
		this.audioManager = audioManager;
		dataManager.getLevelLockData();
		
		if(audioManager != null && Constants.isSoundOn){
			audioManager.MenuBgMusic.seekTo(0);
			audioManager.MenuBgMusic.play();
			audioManager.MenuBgMusic.setLooping(true);
		}
		
		Sprite selectLevelText = new Sprite(512 - textureManager.selectLevelTextureRegion.getWidth()/2, 10, textureManager.selectLevelTextureRegion.deepCopy());
		attachChild(selectLevelText);
		// The grid starts at (87,100) and steps 150 px per column and 110 px per row; level 8, in
		// row 1 and column 1, lands at (237,210).
		float spriteX = 87;
		float spriteY = 100;
		int levelId = 1;
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 6; j++){
				Sprite levelSprite = new Sprite(spriteX, spriteY, textureManager.levelIconTextureRegion.deepCopy());
				// The tag is an Integer here; onAreaTouched reads it back through toString and
				// parseInt.
				levelSprite.setUserData(levelId);
				attachChild(levelSprite);
				registerTouchArea(levelSprite);
				String tempStr;
				
				// Single-digit numbers get a leading space so every label is two characters, such
				// as " 5" and "12".
				if(levelId < 10){
					tempStr = " " + levelId;
				} else {
					tempStr = levelId + "";
				}
				Text levelText = new Text(30 + spriteX, 26 + spriteY, textureManager.levelSelectFonts, tempStr);
				levelText.setZIndex(3);
				attachChild(levelText);
				spriteX += 150;
				levelId++;
			}
			spriteY += 110;
			// x returns to the first column for the next row.
			spriteX = 87;
		}
		Sprite backSprite = new Sprite(920, 530, textureManager.homeTextureRegion.deepCopy());
		backSprite.setUserData(BACK);
		registerTouchArea(backSprite);
		attachChild(backSprite);
		// Sorting makes the labels' z-index of 3 take effect, drawing them above the icons.
		sortChildren();
		setOnAreaTouchListener(this);
		setTouchAreaBindingEnabled(true);
	}
	
	private void clearScene(){
		
		if(audioManager != null && Constants.isSoundOn){
			audioManager.MenuBgMusic.pause();
		}
		
		jackTheBox.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}
	
	@Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		
		if(pSceneTouchEvent.isActionDown()){
			if(pTouchArea instanceof Sprite){
				// Both branches do the same thing: any tapped sprite, back or level, grows by 10%.
				if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(BACK)){
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				} else {
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				}
			}
		} else if(pSceneTouchEvent.isActionMove()){
			if(pTouchArea instanceof Sprite){
				if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(BACK)){
					((Sprite) pTouchArea).setScale(1f);
					return true;
				} else {
					((Sprite) pTouchArea).setScale(1f);
					return true;
				}
			}
		} else if(pSceneTouchEvent.isActionUp()){
			if(pTouchArea instanceof Sprite){
				// The tag is either "back" or a level number such as "8"; teardown is only queued,
				// so the sprite is still usable below.
				String tempStr = ((Sprite) pTouchArea).getUserData().toString();
				// Teardown runs for both outcomes, so this scene instance is empty afterwards.
				clearScene();
				((Sprite) pTouchArea).setScale(1f);
				if(tempStr.equalsIgnoreCase(BACK)){
					jackTheBox.setScene(Constants.MENU_SCENE);
				} else {
					// Only level icons reach here, so parseInt("8") sets level 8.
					Constants.currentLevelId = Integer.parseInt(tempStr);
					jackTheBox.setScene(Constants.GAME_SCENE);
				}
			}
		}
    	// Even handled up events return false.
    	return false;
	}

}
