/*
 * Plays the levels that hold items from a fresh launch: shoes in level 3, a switch and gate in
 * level 2, a lock and gate in level 8, a trampoline in level 5 and a slider in level 19. Each test
 * then checks the physics speeds, the tiles and the sound counts that the item causes.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.example.jackthebox.objects.Gate;
import com.example.jackthebox.objects.Lock;
import com.example.jackthebox.objects.PinkPlayer;
import com.example.jackthebox.objects.Shoes;
import com.example.jackthebox.objects.Slider;
import com.example.jackthebox.objects.Switch;
import com.example.jackthebox.scenes.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The items of the levels, played from the launch */
@RunWith(RobolectricTestRunner.class)
public class ObjectsTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own launched activity.
	 */
	private final JackTheBox activity = Play.launch();

	@Test
	public void shoesGoToThreeStandingSelectedPlayersAndRaiseTheJump() {
		GameScene game = Play.startLevel(activity, 3);
		Shoes shoes = Play.find(game, Shoes.class);
		PinkPlayer pink = game.getPinkPlayer();
		// The pink player starts selected, so the first tap gives it shoes; shoe tiles start at 48
		// and the jump speed rises from -10 to -15.
		Play.tap(activity, shoes);
		assertTrue(pink.isShoesEnabled());
		assertTrue(pink.getCurrentTileIndex() >= 48);
		Play.touch(activity, MotionEvent.ACTION_DOWN, 960, 550);
		assertEquals(-15, pink.getPinkPlayerBody().getLinearVelocity().y, 0.001);
		Play.touch(activity, MotionEvent.ACTION_UP, 960, 550);

		// Shoes go only to the player selected at the tap; the second pair leaves the shoes
		// visible.
		Play.tap(activity, game.getPurplePlayer());
		Play.tap(activity, shoes);
		assertTrue(game.getPurplePlayer().isShoesEnabled() && shoes.isVisible());
		// A repeated tap with purple still selected gives blue nothing.
		Play.tap(activity, shoes);
		assertFalse(game.getBluePlayer().isShoesEnabled());
		Play.tap(activity, game.getBluePlayer());
		// The third pair, given to blue, hides the shoes.
		Play.tap(activity, shoes);
		assertTrue(game.getBluePlayer().isShoesEnabled());
		assertFalse(shoes.isVisible());
	}

	@Test
	public void playerOnTheSwitchRaisesTheGateUntilItStepsOff() {
		GameScene game = Play.startLevel(activity, 2);
		Switch button = Play.find(game, Switch.class);
		Gate gate = Play.find(game, Gate.class);
		// Positions here are in physics metres.
		float closedY = gate.getGateBody().getPosition().y;
		assertEquals(1, button.getCurrentTileIndex());
		Play.walkRightTo(activity, game.getPinkPlayer(), 400);
		assertEquals(0, button.getCurrentTileIndex());
		// The gate rises by 80 / 32 = 2.5 metres, that is 80 px at 32 px per metre, and the door
		// sound plays once.
		assertEquals(closedY - 80 / 32f, gate.getGateBody().getPosition().y, 0.001);
		assertEquals(1, Play.sound(activity, Play.DOOR_SOUND).getPlayCount());
		// Stepping off the switch lowers the gate back and plays the door sound a second time.
		Play.walkRightTo(activity, game.getPinkPlayer(), 470);
		assertEquals(1, button.getCurrentTileIndex());
		assertEquals(closedY, gate.getGateBody().getPosition().y, 0.001);
		assertEquals(2, Play.sound(activity, Play.DOOR_SOUND).getPlayCount());
	}

	@Test
	public void reachingTheLockOpensTheGateAndTheNextTouchClosesIt() {
		GameScene game = Play.startLevel(activity, 8);
		Body lock = (Body) Play.find(game, Lock.class).getUserData();
		Body gate = Play.find(game, Gate.class).getGateBody();
		float closedY = gate.getPosition().y;
		// Walks left until the lock body's user data turns to UNLOCK.
		Play.walkUntil(activity, -54, () -> lock.getUserData().equals("UNLOCK"));
		Play.idle(0.1);
		assertEquals(closedY - 80 / 32f, gate.getPosition().y, 0.001);
		Play.walkRightTo(activity, game.getPinkPlayer(), 100);
		// Walks away and back to the lock; the next touch relocks it and lowers the gate.
		Play.walkUntil(activity, -54, () -> lock.getUserData().equals("LOCKED"));
		Play.idle(0.1);
		assertEquals(closedY, gate.getPosition().y, 0.001);
	}

	@Test
	public void playerFallingOnTheTrampolineBouncesHigher() {
		GameScene game = Play.startLevel(activity, 5);
		Body pink = game.getPinkPlayer().getPinkPlayerBody();
		Play.walkRightTo(activity, game.getPinkPlayer(), 512);
		float falling = 0;
		// Steps at most 120 times until the player was falling faster than 1 and its speed has
		// turned upwards.
		for (int i = 0; i < 120 && !(falling > 1 && pink.getLinearVelocity().y < 0); i++) {
			falling = pink.getLinearVelocity().y;
			Play.idle(0.016);
		}
		assertTrue(falling > 1);
		// The bounce is checked against 1.2 × (falling speed + one step of gravity): about 0.285
		// per step, so falling at 5 gives about -6.34.
		float gravityStep = 9.80665f * 0.016f / 0.55f;
		assertEquals(-1.2f * (falling + gravityStep), pink.getLinearVelocity().y, 0.3);
	}

	@Test
	public void sliderMovesAtThreeAndTurnsAtItsBounds() {
		GameScene game = Play.startLevel(activity, 19);
		Slider slider = Play.find(game, Slider.class);
		Body body = (Body) slider.getUserData();
		// The slider starts moving right at 3.
		assertEquals(3, body.getLinearVelocity().x, 0.001);
		for (int i = 0; i < 600 && body.getLinearVelocity().x > 0; i++) {
			Play.idle(0.016);
		}
		assertEquals(-3, body.getLinearVelocity().x, 0.001);
		// It turns when its right edge reaches about 728 and again when its left edge reaches
		// about 0.
		assertEquals(728, slider.getX() + slider.getWidth(), 4);
		for (int i = 0; i < 600 && body.getLinearVelocity().x < 0; i++) {
			Play.idle(0.016);
		}
		assertEquals(3, body.getLinearVelocity().x, 0.001);
		assertEquals(0, slider.getX(), 4);
	}
}
