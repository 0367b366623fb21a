package com.example.jackthebox;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.scenes.GameOverScene;
import com.example.jackthebox.scenes.GameScene;
import com.example.jackthebox.scenes.LevelSelectScene;
import com.example.jackthebox.scenes.LoadingScene;
import com.example.jackthebox.scenes.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that owns the camera, the managers and the current scene. Scenes are swapped only
 * through setScene, using the scene ids in Constants.
 */
public class JackTheBox extends BaseGameActivity {
	private Camera mCamera;

	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;

	private Scene mScene;

	/**
	 * These flags record which tracks onPause stopped, so that onResume resumes only those tracks.
	 */
	private boolean isBgMusicPlaying = false;
	private boolean isMenuBgMusicPlaying = false;
	private boolean isLevelCompleteMusicPlaying = false;
	
	
	/************************* 
	 ***** Engine section *****
	 ************************/

	/* This method will initialize the engine.
	 * @see org.anddev.andengine.ui.IGameInterface#onLoadEngine()
	 */
	@Override
	public Engine onLoadEngine() {
		/* Creating a Camera Object */
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

		/* Get display width and height */
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		/* Creating EngineOptions */
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera);
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		// Touch events are handled on the update thread, the same thread that runs scene updates,
		// so touch handlers and updates never run at the same time.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		
		Engine engine = new Engine(engineOptions);

		// The multi-touch controller is installed only if the device supports it. If the check
		// throws, the engine keeps its default touch controller.
		try { // initialize multi touch screen
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (MultiTouchException e) {

		}

		return engine;
	}

	/************************************
	 ***** Image/Audio/XML/Font Load *****
	 ************************************/
	
	/* This method will load resources.
	 * @see org.anddev.andengine.ui.IGameInterface#onLoadResources()
	 */
	@Override
	public void onLoadResources() {
		/* initializing Texture Manager to managing the textures */
		textureManager = new TextureManager(this);
		/* load the textures used for Loading Screen */
		textureManager.loadLoadingTexture();

		/* initializing audio manager */
		audioManager = new AudioManager(this);
		/* initializing Data Manager;which is used to manage the stored preferences */
		dataManager = new DataManager(this);
	}

	/* This method will load the first scene.
	 * @see org.anddev.andengine.ui.IGameInterface#onLoadScene()
	 */
	@Override
	public Scene onLoadScene() {
		/* setting the Loading Scene as the first visible scene in the application */
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}
	
	/* Called when loading is complete; nothing to do here.
	 * @see org.anddev.andengine.ui.IGameInterface#onLoadComplete()
	 */
	@Override
	public void onLoadComplete() {
	}

	/* This method is used to change scene according to demand
	 * @params scene- defines the id of scene to which user need to move
	 */
	public void setScene(int scene) {
		// An id not listed here, such as LOADING_SCENE or PAUSE_SCENE, leaves mScene unchanged,
		// and that scene is set on the engine again.
		switch (scene) {
		
		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, audioManager, dataManager);
			break;
		case Constants.LEVEL_SELECT_SCENE:
			mScene = new LevelSelectScene(textureManager, this, dataManager, audioManager);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager, audioManager,mCamera);
			break;
		case Constants.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, this, dataManager, audioManager);
			break;
		}
		this.getEngine().setScene(mScene);
	}

	/* This method is used to navigate to previous scene
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			/* setting the previous scene based on the current scene */
			int cScene = Integer.parseInt(mScene.getUserData().toString());
			switch (cScene) {
			case Constants.GAME_SCENE:
				// Game music is paused only when sound is on, which matches when it could have
				// been started.
				if (Constants.isSoundOn) {
					audioManager.bgMusic.pause();
				}
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;
			case Constants.LEVEL_SELECT_SCENE:
				setScene(Constants.MENU_SCENE);
				break;
			case Constants.GAME_OVER_SCENE:
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;
			case Constants.MENU_SCENE:
				this.finish();
				break;
			}
			// Returning true consumes the back key, so the activity closes only through the
			// explicit finish() on the menu scene.
			return true;
		} else
			return false;
	}
	
	
	/*********************************************
	 ************ For Sound on lifecycle *********
	 ********************************************/

	@Override
	protected void onPause() {
		// The flags are cleared first, so a track paused by an earlier onPause is not resumed
		// later by mistake.
		isBgMusicPlaying = false;
		isMenuBgMusicPlaying = false;
		isLevelCompleteMusicPlaying = false;
		if (Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
				isBgMusicPlaying = true;
			}
			if (audioManager.MenuBgMusic.isPlaying()) {
				audioManager.MenuBgMusic.pause();
				isMenuBgMusicPlaying = true;
			}
			if (audioManager.levelCompleteMusic.isPlaying()) {
				audioManager.levelCompleteMusic.pause();
				isLevelCompleteMusicPlaying = true;
			}
		}
		System.gc();
		// Music is paused before the superclass pauses the engine.
		super.onPause();
	}

	@Override
	protected void onResume() {

		// audioManager is null until onLoadResources has run, so a resume before that point skips
		// the music calls.
		if (audioManager != null) {
			if (Constants.isSoundOn) {
				if (isBgMusicPlaying)
					audioManager.bgMusic.resume();
				if (isMenuBgMusicPlaying)
					audioManager.MenuBgMusic.resume();
				if (isLevelCompleteMusicPlaying)
					audioManager.levelCompleteMusic.resume();
			}
		}
		super.onResume();
	}

}
