/*
 * Checks the menu: its music, the play button, the sound toggle and its saved value, the looping
 * title frames and the back key.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.scenes.MenuScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	private JackTheBox activity;

	/**
	 * Each test waits 1.1 s for the loading scene to give way to the menu.
	 */
	@Before
	public void showMenu() {
		activity = Play.launch();
		Play.idle(1.1);
	}

	@Test
	public void menuShowsWithItsMusicAndPlayOpensTheLevelSelect() {
		assertTrue(Play.scene(activity) instanceof MenuScene);
		assertTrue(Play.music(activity, Play.MENU_MUSIC).isPlaying());
		Play.tap(activity, 512, 370);
		assertEquals(Constants.LEVEL_SELECT_SCENE, Play.sceneId(Play.scene(activity)));
	}

	@Test
	public void soundTurnedOffIsSavedForTheNextLaunch() {
		AnimatedSprite sound = Play.find(Play.scene(activity), AnimatedSprite.class);
		// A fresh launch starts with sound on, shown as tile 0.
		assertEquals(0, sound.getCurrentTileIndex());
		Play.tap(activity, sound);
		assertFalse(Constants.isSoundOn);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(Play.music(activity, Play.MENU_MUSIC).isPlaying());

		JackTheBox again = Play.launch();
		// The shared flag is forced back to true so the check below proves the new menu reloads
		// the saved false.
		Constants.isSoundOn = true;
		Play.idle(1.1);
		assertFalse(Constants.isSoundOn);
		assertEquals(1, Play.find(Play.scene(again), AnimatedSprite.class).getCurrentTileIndex());
		assertFalse(Play.music(again, Play.MENU_MUSIC).isPlaying());
	}

	@Test
	public void titleFramesShowInTurnLooping() {
		MenuScene menu = (MenuScene) Play.scene(activity);
		int previous = -1;
		int changes = 0;
		// 80 samples 0.016 s apart cover about 1.28 s, time for about 12 frame changes at 0.1 s
		// each.
		for (int t = 0; t < 80; t++) {
			int shown = -1;
			// The first ten children are the title frames, attached before the buttons; at most
			// one of them is visible at a time.
			for (int i = 0; i < 10; i++) {
				if (menu.getChild(i).isVisible()) {
					assertEquals(-1, shown);
					shown = i;
				}
			}
			if (previous >= 0 && shown != previous) {
				// Each change moves to the next frame, and frame 9 wraps to 0.
				assertEquals((previous + 1) % 10, shown);
				changes++;
			}
			previous = shown;
			Play.idle(0.016);
		}
		assertTrue(changes >= 11);
	}

	@Test
	public void backKeyOnTheMenuFinishesTheActivity() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the menu finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
