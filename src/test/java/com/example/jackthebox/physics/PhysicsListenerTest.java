/*
 * Runs PhysicsListener in a real zero-gravity world with one dynamic PINKPLAYER box and one static
 * item box per test. The player is teleported onto or off the item, and the test asserts the user
 * data string the listener writes onto the item's body. The listener gets only the world, and the
 * switch and lock paths run with the other arguments null.
 */
package com.example.jackthebox.physics;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The switch and lock states that real Box2D contacts give */
@RunWith(RobolectricTestRunner.class)
public class PhysicsListenerTest {

	private final MaxStepPhysicsWorld world = new MaxStepPhysicsWorld(60, new Vector2(0, 0), false);
	private final Body player;

	public PhysicsListenerTest() {
		world.setContactListener(new PhysicsListener(null, null, world, null, null));
		player = box(BodyType.DynamicBody, 500, "PINKPLAYER");
	}

	private Body box(BodyType type, float x, String userData) {
		FixtureDef fixture = new FixtureDef();
		// Static items are sensors, so the player can overlap them without being pushed away and
		// the contact stays in place until the player is moved.
		fixture.isSensor = type == BodyType.StaticBody;
		// A box is 64 by 64 pixels at the given x and y = 100, with 32 pixels to a metre. Items at
		// x = 100 and the player at x = 500 are 400 pixels apart, so they do not touch.
		Body body = PhysicsFactory.createBoxBody(world, x, 100, 64, 64, 0, type, fixture, 32);
		body.setUserData(userData);
		return body;
	}

	/* Moves the player onto or off the item and lets the world find the contact */
	private void moveTo(float x) {
		// setTransform works in metres, so x = 100 pixels becomes 3.125 metres.
		player.setTransform(x / 32, 100 / 32f, 0);
		// Two steps are taken so the new overlap, or its end, is reported to the listener before
		// the test reads the user data.
		world.onUpdate(1 / 60f);
		world.onUpdate(1 / 60f);
	}

	@Test
	public void switchTurnsOnWhileTouchedAndOffWhenLeft() {
		Body button = box(BodyType.StaticBody, 100, "SWITCH");
		moveTo(100);
		// A switch shows SWITCHON while the player touches it, goes back to SWITCHOFF when the
		// contact ends, and turns on again on the next touch.
		assertEquals("SWITCHON", button.getUserData());
		moveTo(500);
		assertEquals("SWITCHOFF", button.getUserData());
		moveTo(100);
		assertEquals("SWITCHON", button.getUserData());
	}

	@Test
	public void lockUnlocksAndLocksAgainOnEachNewTouch() {
		Body lock = box(BodyType.StaticBody, 100, "LOCK");
		moveTo(100);
		// A lock flips on each new touch and ignores the end of the contact. The first touch gives
		// UNLOCK, leaving keeps UNLOCK, the second touch gives LOCKED and the third gives UNLOCK
		// again.
		assertEquals("UNLOCK", lock.getUserData());
		moveTo(500);
		assertEquals("UNLOCK", lock.getUserData());
		moveTo(100);
		assertEquals("LOCKED", lock.getUserData());
		moveTo(500);
		moveTo(100);
		assertEquals("UNLOCK", lock.getUserData());
	}
}
