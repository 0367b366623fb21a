package com.example.jackthebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/* Plays the game as a user does: launched, with engine time passing and touches reaching the activity's view */
public final class Play {

	private Play() {
	}

	public static JackTheBox launch() {
		return Robolectric.buildActivity(JackTheBox.class).setup().get();
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static Scene scene(JackTheBox activity) {
		return activity.getEngine().getScene();
	}

	public static int sceneId(Scene scene) {
		return Integer.parseInt(scene.getUserData().toString());
	}

	public static void touch(JackTheBox activity, int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(JackTheBox activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		idle(0.05);
	}
}
