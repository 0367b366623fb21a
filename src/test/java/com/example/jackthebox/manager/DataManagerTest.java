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
	public void firstRunUnlocksEveryLevelWithSoundOnAndLaterRunsKeepWhatWasSaved() {
		JackTheBox activity = Robolectric.buildActivity(JackTheBox.class).setup().get();
		DataManager first = new DataManager(activity);
		for (boolean locked : first.getLevelLockData()) {
			assertFalse(locked);
		}
		assertTrue(first.getSoundValue());
		first.setSoundValue(false);
		assertFalse(new DataManager(activity).getSoundValue());
	}
}
