/*
 * Opens every level from 1 to 24 in turn and checks that it has its destination tree and that no
 * player falls out while it is left idle.
 */
package com.example.jackthebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.objects.DestinationTree;
import com.example.jackthebox.scenes.GameOverScene;
import com.example.jackthebox.scenes.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Test
	public void everyLevelOpensWithItsPlayersAndTreeAndNoneFallsOut() {
		JackTheBox activity = Play.launch();
		Play.idle(1.1);
		Play.tap(activity, 512, 370);
		// Each pass opens the level from the level select and returns there at the end.
		for (int level = 1; level <= 24; level++) {
			Play.openLevel(activity, level);
			GameScene game = (GameScene) Play.scene(activity);
			assertEquals(level, Constants.currentLevelId);
			boolean tree = false;
			for (int i = 0; i < game.getChildCount(); i++) {
				// |= keeps the flag true once any child is a DestinationTree.
				tree |= game.getChild(i) instanceof DestinationTree;
			}
			assertTrue("tree in level " + level, tree);
			// Three idle seconds let the physics settle before the loss check.
			Play.idle(3);
			assertFalse("level " + level + " lost", game.getChildScene() instanceof GameOverScene);
			// Every player must still be above y = 600, the bottom edge of the screen.
			assertTrue(game.getBluePlayer().getY() < 600 && game.getPinkPlayer().getY() < 600 && game.getPurplePlayer().getY() < 600);
			Play.tap(activity, 32, 32);
		}
	}
}
