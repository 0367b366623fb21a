package com.example.jackthebox.manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.parsing.BodyFixture;
import com.example.jackthebox.parsing.BodyObject;
import com.example.jackthebox.parsing.BodyPolygon;
import com.example.jackthebox.parsing.BodyVertex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.level.LevelLoader.IEntityLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

/* This class is created to parse the body define XML file.
 * 
 * Blueprint of BodyDef XML file:
 * ============================
	<?xml version="1.0" encoding="UTF-8"?>
	<bodydef>
		<bodies>
			<body name="box_1">
				<fixture>
					<polygon>
						<vertex x="0" y="0" />
						<vertex x="0" y="32" />
						<vertex x="32" y="32" />
						<vertex x="32" y="0" />
					</polygon>
				</fixture>
			</body>
		</bodies>
	</bodydef>
 */
public class BodyManager {

	/**
	 * Keyed by body name and rebuilt on each bodies element. A later body with a duplicate name
	 * replaces the earlier one.
	 */
	private HashMap<String, BodyObject> bodyDataMap;

	/**
	 * These lists always point at the most recently opened parent element. Each loader appends to
	 * the list its parent created, so the nesting bodies>body>fixture>polygon>vertex is required.
	 * A vertex outside a polygon would find a null list.
	 */
	private ArrayList<BodyFixture> bodyFixtureList;
	private ArrayList<BodyPolygon> bodyPolygonList;
	private ArrayList<BodyVertex> bodyVertexList;

	private JackTheBox jackTheBox;

	public BodyManager(JackTheBox jackTheBox) {
		this.jackTheBox = jackTheBox;
	}

	/* This method will load the body data from body define file. Loaded data is available in "bodyDataMap" */
	private void loadBodyData(String physicsFileName) {
		// A new loader is created per call, so the file is parsed again on every createBody.
		LevelLoader levelLoader = new LevelLoader();

		/* <bodydef></bodydef>*/
		levelLoader.registerEntityLoader("bodydef", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
			}
		});

		/* <bodies></bodies>*/
		levelLoader.registerEntityLoader("bodies", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				bodyDataMap = new HashMap<String, BodyObject>();
			}
		});

		/* <body></body>*/
		levelLoader.registerEntityLoader("body", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				bodyFixtureList = new ArrayList<BodyFixture>();
				// A missing name is stored under the key "".
				final String bodyName = SAXUtils.getAttribute(pAttributes, "name", "");
				BodyObject bodyObject = new BodyObject();
				bodyObject.setName(bodyName);
				bodyObject.setFixtureList(bodyFixtureList);
				bodyDataMap.put(bodyName, bodyObject);
			}
		});
		
		/* <fixture></fixture>*/
		levelLoader.registerEntityLoader("fixture", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				BodyFixture bodyFixture = new BodyFixture();
				bodyPolygonList = new ArrayList<BodyPolygon>();
				bodyFixture.setPolygonList(bodyPolygonList);
				bodyFixtureList.add(bodyFixture);
			}
		});
		
		/* <polygon></polygon>*/
		levelLoader.registerEntityLoader("polygon", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				bodyVertexList = new ArrayList<BodyVertex>();
				BodyPolygon bodyPolygon = new BodyPolygon();
				bodyPolygon.setVertexList(bodyVertexList);
				bodyPolygonList.add(bodyPolygon);
			}
		});

		/* <vertex> x, y</vertex>*/
		levelLoader.registerEntityLoader("vertex", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				BodyVertex bodyVertex = new BodyVertex();
				// A missing x or y defaults to 0.
				bodyVertex.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				bodyVertex.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				bodyVertexList.add(bodyVertex);
			}
		});

		// The metadata element is accepted but ignored.
		levelLoader.registerEntityLoader("metadata", new IEntityLoader() {
			@Override
			public void onLoadEntity(final String pEntityName,final Attributes pAttributes) {
			}
		});

		try {
			/* loading body definition file */
			levelLoader.loadLevelFromAsset(jackTheBox, physicsFileName);
		} catch (final IOException e) {
			// An IO failure is only logged. bodyDataMap then holds the contents of an earlier
			// load, or null.
			Debug.e(e);
		}
	}

	/* This method creates a static body at the given position whose fixtures are
	 * the polygons defined for bodyName in the body define file
	 */
	public Body createBody(Vector2 pos, String bodyName, String bodyLoc, float bodyRot, PhysicsWorld mPhysicsWorld, FixtureDef objectFixtureDef) {
		Body body;

		// bodyLoc is the asset path of the body definition file.
		loadBodyData(bodyLoc);

		BodyDef bd = new BodyDef();
		// The rotation arrives in degrees and Box2D uses radians, so 90 becomes about 1.5708.
		bd.angle = (float) Math.toRadians(bodyRot);
		bd.type = BodyType.StaticBody;
		// Pixels are converted to metres at 32 per metre, so a position of (320, 64) becomes (10,
		// 2).
		bd.position.set(pos.x / 32, pos.y / 32);

		/* bodyObject has all data for body identified by bodyName */
		BodyObject bodyObject = bodyDataMap.get(bodyName);
		body = mPhysicsWorld.createBody(bd);

		// bodyName must exist in the loaded file, because the lookup result is used without a
		// check.
		for (BodyFixture fixture : bodyObject.getFixtureList()) {
			for (BodyPolygon polygon : fixture.getPolygonList()) {
				// Box2D polygons need 3 to 8 vertices in convex order.
				Vector2[] vertices = new Vector2[polygon.getVertexList().size()];
				int i = 0;
				for (BodyVertex vertex : polygon.getVertexList()) {
					vertices[i++] = new Vector2(vertex.getX() / 32, vertex.getY() / 32);
				}
				PolygonShape polygonShape = new PolygonShape();
				polygonShape.set(vertices);
				// The caller's FixtureDef is reused for every polygon and its shape field is
				// overwritten each time.
				objectFixtureDef.shape = polygonShape;

				/* create fixture and assign shape to body */
				body.createFixture(objectFixtureDef);
				// Box2D copies the shape into the fixture, so the native shape can be freed right
				// away.
				polygonShape.dispose();
			}
			
		}
		return body;
	}

}
