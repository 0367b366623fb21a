/*
 * Each test starts level 1 and taps the pause button at (918, 32), then checks that the game
 * stands still while paused and what the resume, restart and home buttons do.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.scenes.GameScene;
import com.example.jackthebox.scenes.PauseScene;

import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseSceneTest {

	private JackTheBox activity;
	private GameScene game;

	@Before
	public void pauseLevelOne() {
		activity = Play.launch();
		game = Play.startLevel(activity, 1);
		Play.tap(activity, 918, 32);
	}

	@Test
	public void pausedGameStandsStillUntilResumed() {
		assertTrue(game.getChildScene() instanceof PauseScene);
		assertEquals(Constants.PAUSE_SCENE, Play.sceneId(game.getChildScene()));
		assertFalse(Play.music(activity, Play.BG_MUSIC).isPlaying());
		float x = game.getPinkPlayer().getX();
		// Holding the control while paused does not move the player.
		Play.holdControl(activity, 54);
		Play.idle(0.5);
		Play.releaseControl(activity);
		assertEquals(x, game.getPinkPlayer().getX(), 0.001);

		// (428, 300) hits resume; the analog control comes back as the child scene and the game
		// music plays again.
		Play.tap(activity, 428, 300);
		assertTrue(game.getChildScene() instanceof AnalogOnScreenControl);
		assertTrue(Play.music(activity, Play.BG_MUSIC).isPlaying());
		Play.walkRightTo(activity, game.getPinkPlayer(), x + 50);
		assertTrue(game.getPinkPlayer().getX() >= x + 50);
	}

	@Test
	public void restartGivesANewGameOfTheSameLevel() {
		// (512, 300) hits the centred restart button, giving a new game scene for the same level.
		Play.tap(activity, 512, 300);
		assertTrue(Play.scene(activity) instanceof GameScene);
		assertNotSame(game, Play.scene(activity));
		assertEquals(1, Constants.currentLevelId);
	}

	@Test
	public void homeShowsTheMenu() {
		// (596, 300) hits the home button, right of restart.
		Play.tap(activity, 596, 300);
		assertEquals(Constants.MENU_SCENE, Play.sceneId(Play.scene(activity)));
	}
}
