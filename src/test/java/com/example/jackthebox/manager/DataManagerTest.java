/*
 * Checks DataManager's first-run defaults: level 1 open, levels 2 to 24 locked and sound on. It
 * also checks that a sound setting written through one instance is read back by a new instance on
 * the same activity.
 */
package com.example.jackthebox.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.jackthebox.JackTheBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

	@Test
	public void firstRunLocksEveryLevelButTheFirstWithSoundOnAndLaterRunsKeepWhatWasSaved() {
		JackTheBox activity = Robolectric.buildActivity(JackTheBox.class).setup().get();
		DataManager first = new DataManager(activity);
		boolean[] locked = first.getLevelLockData();
		// The array is indexed by level number, so index 1 is the first level and index 0 is not
		// checked.
		assertFalse(locked[1]);
		for (int level = 2; level <= 24; level++) {
			assertTrue(locked[level]);
		}
		assertTrue(first.getSoundValue());
		first.setSoundValue(false);
		// A fresh instance reads false, which shows that setSoundValue stores the value and does
		// not only change the first instance's state.
		assertFalse(new DataManager(activity).getSoundValue());
	}
}
