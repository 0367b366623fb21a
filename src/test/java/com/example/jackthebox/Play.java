package com.example.jackthebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.robolectric.Robolectric;

/* Plays the game as a user does: launched, with engine time passing and touches reaching the activity's view */
public final class Play {

	private Play() {
	}

	/* AudioManager loads them in this order */
	public static final int BG_MUSIC = 0, MENU_MUSIC = 1, COMPLETE_MUSIC = 2, FAIL_MUSIC = 3;
	public static final int DOOR_SOUND = 0, JUMP_SOUND = 1;
	/* The centre of the analog control's base, scaled as the game scales it */
	public static final float CONTROL_X = 54, CONTROL_Y = 549;

	public static JackTheBox launch() {
		// setup() takes the activity through create, start, resume and visible, so its content
		// view is ready for touches.
		return Robolectric.buildActivity(JackTheBox.class).setup().get();
	}

	public static void idle(double seconds) {
		// Runs what the main looper has due within that time and moves the clock on; fractions of
		// a millisecond are cut, so 0.0205 s gives 20 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static Scene scene(JackTheBox activity) {
		return activity.getEngine().getScene();
	}

	public static int sceneId(Scene scene) {
		// The user data must be a number in text; a scene without user data throws.
		return Integer.parseInt(scene.getUserData().toString());
	}

	public static void touch(JackTheBox activity, int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/* From the level select: the icon of a level, in rows of six */
	public static void openLevel(JackTheBox activity, int level) {
		// Level 8 is column 1, row 1, so the tap lands at (287, 260).
		tap(activity, 137 + 150 * ((level - 1) % 6), 150 + 110 * ((level - 1) / 6));
	}

	public static void tap(JackTheBox activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		idle(0.05);
	}

	/* From the launch, through the menu and the level select, into a level whose players have landed */
	public static GameScene startLevel(JackTheBox activity, int level) {
		idle(1.1);
		tap(activity, 512, 370);
		openLevel(activity, level);
		idle(0.5);
		// Throws ClassCastException if the engine shows another scene by then.
		return (GameScene) scene(activity);
	}

	public static Music music(JackTheBox activity, int index) {
		return activity.getEngine().getMusicManager().get(index);
	}

	public static Sound sound(JackTheBox activity, int index) {
		return activity.getEngine().getSoundManager().get(index);
	}

	/**
	 * The first direct child of that type, or null; grandchildren are not searched.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T find(Entity parent, Class<T> type) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChild(i))) {
				return (T) parent.getChild(i);
			}
		}
		return null;
	}

	/* The child whose user data is the given button name */
	public static Shape button(Entity parent, String name) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// String.valueOf turns missing user data into "null" rather than throwing.
			if (String.valueOf(parent.getChild(i).getUserData()).equals(name)) {
				return (Shape) parent.getChild(i);
			}
		}
		return null;
	}

	public static void tap(JackTheBox activity, Shape shape) {
		tap(activity, shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	public static void holdControl(JackTheBox activity, float offsetX) {
		touch(activity, MotionEvent.ACTION_DOWN, CONTROL_X, CONTROL_Y);
		touch(activity, MotionEvent.ACTION_MOVE, CONTROL_X + offsetX, CONTROL_Y);
	}

	public static void releaseControl(JackTheBox activity) {
		touch(activity, MotionEvent.ACTION_UP, CONTROL_X, CONTROL_Y);
		idle(0.1);
	}

	/* Selects the player and walks it right until its left edge passes x */
	public static void walkRightTo(JackTheBox activity, Shape player, float x) {
		tap(activity, player);
		walkUntil(activity, 54, () -> player.getX() >= x);
	}

	/* Holds the analog control to one side until the condition holds */
	public static void walkUntil(JackTheBox activity, float offsetX, BooleanSupplier condition) {
		holdControl(activity, offsetX);
		// At most 300 steps of 0.02 s, which is 6 s of game time; the control is released even if
		// the condition never held, and nothing fails.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			idle(0.02);
		}
		releaseControl(activity);
	}
}
