package com.example.jackthebox;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JackTheBoxTest {

	@Test
	public void launchShowsLoadingSceneThenMenu() {
		JackTheBox activity = Play.launch();
		assertEquals(0, Play.sceneId(Play.scene(activity)));
		Play.idle(1.1);
		assertEquals(1, Play.sceneId(Play.scene(activity)));
	}
}
