/*
 * Opens the level select from the menu and checks its numbered icons, opening a level from it and
 * going home.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.scenes.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectSceneTest {

	@Test
	public void iconsOpenTheirLevelAndHomeGoesBackToTheMenu() {
		JackTheBox activity = Play.launch();
		Play.idle(1.1);
		// (512, 370) is the menu's play button.
		Play.tap(activity, 512, 370);
		Scene levelSelect = Play.scene(activity);
		List<String> numbers = new ArrayList<String>();
		List<String> expected = new ArrayList<String>();
		// Collects the Text children in attach order; the expected list grows to "1", "2", …, one
		// entry per text found.
		for (int i = 0; i < levelSelect.getChildCount(); i++) {
			if (levelSelect.getChild(i) instanceof Text) {
				numbers.add(((Text) levelSelect.getChild(i)).getText().trim());
				expected.add("" + (expected.size() + 1));
			}
		}
		// Exactly 24 labels, numbered 1 to 24 in order.
		assertEquals(24, numbers.size());
		assertEquals(expected, numbers);
		assertTrue(Play.music(activity, Play.MENU_MUSIC).isPlaying());

		Play.openLevel(activity, 17);
		GameScene game = (GameScene) Play.scene(activity);
		assertEquals(17, Constants.currentLevelId);
		assertEquals("Level 17", Play.find(game, Text.class).getText());
		// Back from the game, then (952, 562), the home button at the bottom right of the level
		// select.
		Play.tap(activity, 32, 32);
		Play.tap(activity, 952, 562);
		assertEquals(Constants.MENU_SCENE, Play.sceneId(Play.scene(activity)));
	}
}
