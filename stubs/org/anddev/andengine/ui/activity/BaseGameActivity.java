/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Loads engine, resources and scene in onCreate, then updates the engine on the main thread about
 * every 16 ms while resumed; its plain View only forwards touches and draws nothing, unlike
 * AndEngine's OpenGL surface view.
 */
public abstract class BaseGameActivity extends Activity {

	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Engine mEngine;
	private long mLastUpdateMilliseconds;

	/* Updates the engine with the time passed since the last update, every frame while resumed */
	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastUpdateMilliseconds) / 1000f;
			mLastUpdateMilliseconds = now;
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
			mEngine.onUpdate(secondsElapsed);
		}
	};

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();

		final View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastUpdateMilliseconds = SystemClock.uptimeMillis();
		mHandler.postDelayed(mUpdateRunnable, FRAME_MILLISECONDS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
