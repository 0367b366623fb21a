/*
 * Checks the activity's scene flow and music: the loading scene before the menu, the back key from
 * game to level select to menu, music pausing with the activity lifecycle, and silence when sound
 * is turned off.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.jackthebox.common.Constants;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JackTheBoxTest {

	@Test
	public void launchShowsLoadingSceneThenMenu() {
		JackTheBox activity = Play.launch();
		// The loading scene shows first; the menu replaces it within 1.1 s.
		assertEquals(Constants.LOADING_SCENE, Play.sceneId(Play.scene(activity)));
		Play.idle(1.1);
		assertEquals(Constants.MENU_SCENE, Play.sceneId(Play.scene(activity)));
	}

	@Test
	public void backKeyGoesFromGameToLevelSelectToMenu() {
		JackTheBox activity = Play.launch();
		Play.startLevel(activity, 1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key reports true when handled; from a game it shows the level select and stops
		// the game music.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(Constants.LEVEL_SELECT_SCENE, Play.sceneId(Play.scene(activity)));
		assertFalse(Play.music(activity, Play.BG_MUSIC).isPlaying());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(Constants.MENU_SCENE, Play.sceneId(Play.scene(activity)));
		// The menu key is not handled, so onKeyDown returns false.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}

	@Test
	public void pausingTheActivityPausesThePlayingMusicUntilItResumes() {
		// An ActivityController lets the test drive pause and resume.
		ActivityController<JackTheBox> controller = Robolectric.buildActivity(JackTheBox.class).setup();
		JackTheBox activity = controller.get();
		Play.startLevel(activity, 1);
		assertTrue(Play.music(activity, Play.BG_MUSIC).isPlaying());
		// Pausing the activity pauses the game music, and resuming restarts it without starting
		// the menu music.
		controller.pause();
		assertFalse(Play.music(activity, Play.BG_MUSIC).isPlaying());
		controller.resume();
		assertTrue(Play.music(activity, Play.BG_MUSIC).isPlaying());
		assertFalse(Play.music(activity, Play.MENU_MUSIC).isPlaying());
	}

	@Test
	public void withSoundOffNothingPlays() {
		ActivityController<JackTheBox> controller = Robolectric.buildActivity(JackTheBox.class).setup();
		JackTheBox activity = controller.get();
		Play.idle(1.1);
		// The sound toggle is the menu's AnimatedSprite; tapping it turns sound off before
		// anything else plays.
		Play.tap(activity, Play.find(Play.scene(activity), AnimatedSprite.class));
		// (512, 370) falls on the play button, whose top edge is at y = 320.
		Play.tap(activity, 512, 370);
		Play.openLevel(activity, 1);
		controller.pause();
		controller.resume();
		// The music indexes 0 to 3 must all stay silent, even after a pause and resume.
		for (int i = 0; i < 4; i++) {
			assertFalse(Play.music(activity, i).isPlaying());
		}
		Play.touch(activity, android.view.MotionEvent.ACTION_DOWN, 960, 550);
		// With sound off the jump sound is never played.
		assertEquals(0, Play.sound(activity, Play.JUMP_SOUND).getPlayCount());
	}
}
