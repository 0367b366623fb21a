/*
 * Plays level 1 through simulated touches: selecting a player, walking with the analog control,
 * jumping, the back and reload buttons, the instruction animations, the moving sun and clouds, and
 * winning. Every test starts on a freshly launched activity with level 1 open.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.objects.Clouds;
import com.example.jackthebox.objects.Instruction;
import com.example.jackthebox.objects.PurplePlayer;
import com.example.jackthebox.objects.Sun;
import com.example.jackthebox.scenes.GameOverScene;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Level 1 as it is played: selecting, walking, jumping, the buttons, the instructions, the decor and winning */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private JackTheBox activity;
	private GameScene game;

	@Before
	public void startLevelOne() {
		activity = Play.launch();
		game = Play.startLevel(activity, 1);
	}

	@Test
	public void tappedPlayerIsSelectedAndWalksWithTheAnalogControl() {
		PurplePlayer purple = game.getPurplePlayer();
		// Tapping a player selects it and shows its marker; the other two lose both.
		Play.tap(activity, purple);
		assertTrue(purple.isSelected() && purple.getMarker().isVisible());
		assertFalse(game.getPinkPlayer().isSelected() || game.getPinkPlayer().getMarker().isVisible());
		assertFalse(game.getBluePlayer().isSelected() || game.getBluePlayer().getMarker().isVisible());

		Body body = purple.getPurplePlayerBody();
		// Holding the control 54 px right of its centre walks the selected player forward.
		Play.holdControl(activity, 54);
		Play.idle(0.3);
		assertEquals(Constants.FORWARDWALKING, purple.getCurrentPlayerStatus());
		// Forward walking speed lies above 3 and at most 4 in physics units.
		assertTrue(body.getLinearVelocity().x > 3 && body.getLinearVelocity().x <= 4);
		assertTrue(purple.isAnimationRunning());
		// Moving the knob to the left of centre turns the walk backwards and flips the sprite.
		Play.touch(activity, MotionEvent.ACTION_MOVE, Play.CONTROL_X - 54, Play.CONTROL_Y);
		Play.idle(0.3);
		assertEquals(Constants.BACKWARDWALKING, purple.getCurrentPlayerStatus());
		assertTrue(purple.isFlippedHorizontal() && body.getLinearVelocity().x < -3);
		Play.releaseControl(activity);
		// Releasing the control stands the player still with no horizontal speed.
		assertEquals(Constants.STANDING, purple.getCurrentPlayerStatus());
		assertEquals(0, body.getLinearVelocity().x, 0.001);
	}

	@Test
	public void jumpButtonLiftsTheStandingSelectedPlayerOnce() {
		Body pink = game.getPinkPlayer().getPinkPlayerBody();
		int jumps = Play.sound(activity, Play.JUMP_SOUND).getPlayCount();
		// A press at (960, 550) hits the jump button; pink is selected at the start, and -10 is an
		// upward speed because y grows downwards.
		Play.touch(activity, MotionEvent.ACTION_DOWN, 960, 550);
		assertEquals(-10, pink.getLinearVelocity().y, 0.001);
		assertEquals(jumps + 1, Play.sound(activity, Play.JUMP_SOUND).getPlayCount());
		Play.touch(activity, MotionEvent.ACTION_UP, 960, 550);
		// After 0.2 s the player is still in the air, so a second press changes neither the speed
		// nor the jump sound count.
		Play.idle(0.2);
		float rising = pink.getLinearVelocity().y;
		Play.touch(activity, MotionEvent.ACTION_DOWN, 960, 550);
		assertEquals("no jump in the air", rising, pink.getLinearVelocity().y, 0.001);
		assertEquals(jumps + 1, Play.sound(activity, Play.JUMP_SOUND).getPlayCount());
	}

	@Test
	public void backAndReloadButtons() {
		// (992, 32) is the reload button at the top right and (32, 32) the back button at the top
		// left.
		Play.tap(activity, 992, 32);
		GameScene reloaded = (GameScene) Play.scene(activity);
		assertNotSame(game, reloaded);
		assertEquals(1, Constants.currentLevelId);
		assertEquals("Level 1", Play.find(reloaded, Text.class).getText());
		Play.tap(activity, 32, 32);
		assertEquals(Constants.LEVEL_SELECT_SCENE, Play.sceneId(Play.scene(activity)));
	}

	@Test
	public void instructionsPlayTheirFramesAndHideWhenTapped() {
		// Levels that show an instruction, paired with the last frame index of each; at 0.25 s per
		// frame, level 1 reaches frame 12 after 3 s.
		int[] levels = { 1, 2, 3, 8 };
		int[] lastFrames = { 12, 14, 16, 25 };
		for (int i = 0; i < levels.length; i++) {
			if (i > 0) {
				Play.tap(activity, 32, 32);
				Play.openLevel(activity, levels[i]);
			}
			Instruction instruction = Play.find(Play.scene(activity), Instruction.class);
			assertTrue(instruction.isAnimationRunning());
			Play.idle(0.25 * lastFrames[i]);
			assertFalse(instruction.isAnimationRunning());
			assertEquals(lastFrames[i], instruction.getCurrentTileIndex());
			// Tapping a finished instruction hides it.
			Play.tap(activity, instruction);
			assertFalse(instruction.isVisible());
		}
	}

	@Test
	public void sunTurnsAndCloudsDrift() {
		Sun sun = Play.find(game, Sun.class);
		Clouds clouds = Play.find(game, Clouds.class);
		float rotation = sun.getRotation();
		float x = clouds.getX();
		Play.idle(1);
		// Over one second the sun turns about 24 degrees and the clouds move about 29.6 px left,
		// each within 2.
		assertEquals(24, sun.getRotation() - rotation, 2);
		assertEquals(-29.6, clouds.getX() - x, 2);
	}

	@Test
	public void allThreePlayersAtTheTreeWinAndNextOpensLevelTwo() {
		// The players stop 68 px apart, at 780, 712 and 644, all at the tree.
		Play.walkRightTo(activity, game.getPinkPlayer(), 780);
		Play.walkRightTo(activity, game.getPurplePlayer(), 712);
		Play.walkRightTo(activity, game.getBluePlayer(), 644);
		// WON is set on arrival, while the game over scene appears only between 1 and 1.5 s later.
		assertEquals(Constants.WON, Constants.gameStatus);
		Play.idle(1);
		assertFalse(game.getChildScene() instanceof GameOverScene);
		Play.idle(0.5);
		GameOverScene over = (GameOverScene) game.getChildScene();
		assertTrue(Play.music(activity, Play.COMPLETE_MUSIC).isPlaying());
		assertNotNull(Play.button(over, "NEXT"));
		// Winning level 1 clears the lock entry for level 2.
		assertFalse(new DataManager(activity).getLevelLockData()[2]);
		Play.tap(activity, Play.button(over, "NEXT"));
		assertEquals(2, Constants.currentLevelId);
		assertTrue(Play.scene(activity) instanceof GameScene);
	}

	@Test
	public void winningLevelTwentyFourCompletesTheGame() {
		// Goes back to the level select, opens level 24 and waits 0.5 s before walking.
		Play.tap(activity, 32, 32);
		Play.openLevel(activity, 24);
		game = (GameScene) Play.scene(activity);
		Play.idle(0.5);
		Play.walkRightTo(activity, game.getPinkPlayer(), 860);
		Play.walkRightTo(activity, game.getPurplePlayer(), 792);
		Play.walkRightTo(activity, game.getBluePlayer(), 724);
		Play.idle(1.6);
		GameOverScene over = (GameOverScene) game.getChildScene();
		// On the last level the win offers HOME but no NEXT.
		assertNotNull(Play.button(over, "HOME"));
		assertEquals(null, Play.button(over, "NEXT"));
	}
}
