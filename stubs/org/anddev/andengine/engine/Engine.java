/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {

	private final EngineOptions mEngineOptions;
	private final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private MultiTouchController mTouchController;
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	/**
	 * In this stub the music and sound managers always exist, whatever the options say.
	 * AndEngine's getters throw when the engine options did not ask for music or sound.
	 */
	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void setTouchController(final MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnableHandler.postRunnable(pRunnable);
	}

	/* One frame: the queued runnables first, then the scene */
	public void onUpdate(final float pSecondsElapsed) {
		mUpdateThreadRunnableHandler.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/* The view's touches reach the scene at the same coordinates of the camera; without a
	 * multi touch controller only the first pointer counts */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			final int pointerCount = mTouchController == null ? 1 : pEvent.getPointerCount();
			for (int i = 0; i < pointerCount; i++) {
				onTouchEvent(TouchEvent.ACTION_MOVE, pEvent, i);
			}
		} else if (mTouchController != null || pEvent.getActionIndex() == 0) {
			final boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
			onTouchEvent(down ? TouchEvent.ACTION_DOWN : TouchEvent.ACTION_UP, pEvent, pEvent.getActionIndex());
		}
		return true;
	}

	private void onTouchEvent(final int pAction, final MotionEvent pEvent, final int pPointerIndex) {
		if (mScene != null) {
			// The view's x and y go to the scene unchanged. AndEngine converts surface coordinates
			// to the camera's size first.
			mScene.onSceneTouchEvent(new TouchEvent(pAction, pEvent.getPointerId(pPointerIndex), pEvent.getX(pPointerIndex), pEvent.getY(pPointerIndex)));
		}
	}
}
