/*
 * Each test launches the app, starts level 4 and holds the analog control until a GameOverScene
 * becomes the game's child scene. The tests then check the lost state and what the home, back and
 * reload buttons and the back key each lead to.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.scenes.GameOverScene;
import com.example.jackthebox.scenes.GameScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Level 4 lost: the pink player walks off its stage into the gap */
@RunWith(RobolectricTestRunner.class)
public class GameOverSceneTest {

	private JackTheBox activity;
	private GameScene game;
	private GameOverScene over;

	@Before
	public void loseLevelFour() {
		activity = Play.launch();
		game = Play.startLevel(activity, 4);
		// The control offset 54 walks right; the helper stops once the condition holds.
		Play.walkUntil(activity, 54, () -> game.getChildScene() instanceof GameOverScene);
		over = (GameOverScene) game.getChildScene();
	}

	@Test
	public void playerBelowTheScreenLosesWithTheFailMusicAndHomeShowsTheMenu() {
		// A y above 600 puts the player below the bottom of the 600-high screen.
		assertTrue(game.getPinkPlayer().getY() > 600);
		assertEquals(Constants.LOST, Constants.gameStatus);
		assertTrue(Play.music(activity, Play.FAIL_MUSIC).isPlaying());
		assertFalse(Play.music(activity, Play.BG_MUSIC).isPlaying());
		// A lost game shows no NEXT button.
		assertNull(Play.button(over, "NEXT"));
		// The lock entry for level 5 stays true, so losing level 4 does not unlock the next level.
		assertTrue(new DataManager(activity).getLevelLockData()[5]);
		Play.tap(activity, Play.button(over, "HOME"));
		assertEquals(Constants.MENU_SCENE, Play.sceneId(Play.scene(activity)));
		// Going home stops the fail music as well as showing the menu.
		assertFalse(Play.music(activity, Play.FAIL_MUSIC).isPlaying());
	}

	@Test
	public void backShowsTheLevelSelect() {
		Play.tap(activity, Play.button(over, "BACK"));
		assertEquals(Constants.LEVEL_SELECT_SCENE, Play.sceneId(Play.scene(activity)));
	}

	@Test
	public void reloadPlaysTheSameLevelAgain() {
		Play.tap(activity, Play.button(over, "RELOAD"));
		// Reload builds a new scene instance rather than reusing the lost one.
		assertNotSame(game, Play.scene(activity));
		assertEquals(4, Constants.currentLevelId);
		// The game status is reset from LOST to PLAYING for the new attempt.
		assertEquals(Constants.PLAYING, Constants.gameStatus);
		assertNotNull(((GameScene) Play.scene(activity)).getPinkPlayer());
	}

	@Test
	public void backKeyOnTheGameOverShowsTheLevelSelect() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Constants.LEVEL_SELECT_SCENE, Play.sceneId(Play.scene(activity)));
	}
}
