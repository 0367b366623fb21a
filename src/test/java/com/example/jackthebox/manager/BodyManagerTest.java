/*
 * Checks that BodyManager turns a polygon file into a Box2D body, with positions and vertices
 * given in pixels and turned into metres at 32 pixels per metre. The activity only supplies the
 * context the manager is built with. The shape's vertices are compared as a set, so the test does
 * not depend on the order in which the polygon stores them.
 */
package com.example.jackthebox.manager;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.physics.MaxStepPhysicsWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyManagerTest {

	@Test
	public void bodyHasAFixtureForEachPolygonAtTheFilesVerticesInMetres() {
		JackTheBox activity = Robolectric.buildActivity(JackTheBox.class).setup().get();
		MaxStepPhysicsWorld world = new MaxStepPhysicsWorld(60, new Vector2(0, 0), false);
		Body body = new BodyManager(activity).createBody(new Vector2(320, 160), "hill", "game/hill.xml", 0, world, new FixtureDef());
		// The body sits at the pixel position divided by 32: (320, 160) becomes (10, 5).
		assertEquals(new Vector2(10, 5), body.getPosition());
		assertEquals(1, body.getFixtureList().size);
		PolygonShape polygon = (PolygonShape) body.getFixtureList().get(0).getShape();
		assertEquals(4, polygon.getVertexCount());
		float[][] expected = { { -118, -34 }, { 118, -34 }, { 128, 64 }, { -128, 64 } };
		Vector2 vertex = new Vector2();
		int matched = 0;
		// Each read vertex is checked against every expected point, so a reordered polygon still
		// gives four matches.
		for (int i = 0; i < 4; i++) {
			polygon.getVertex(i, vertex);
			for (float[] point : expected) {
				// For example, -118 pixels is -3.6875 metres, and the tolerance of 0.0001 absorbs
				// float rounding.
				if (vertex.epsilonEquals(point[0] / 32, point[1] / 32, 0.0001f)) {
					matched++;
				}
			}
		}
		assertEquals(4, matched);
	}
}
