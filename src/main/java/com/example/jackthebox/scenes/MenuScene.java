/*
 * Builds the main menu: a dithered background, a title animation, a play button and a sound
 * toggle, with the images centred on x = 512. The constructor reads the saved sound flag into the
 * shared Constants.isSoundOn and, if it is on, restarts the menu music from the beginning and
 * loops it. A touch scales a button up on down and back on move or up. Releasing play pauses the
 * music, queues the teardown on the update thread and asks the activity for the level select
 * scene. Releasing the sound button flips, saves and applies the flag.
 */
package com.example.jackthebox.scenes;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class MenuScene extends Scene implements IOnAreaTouchListener {

	private JackTheBox jackTheBox;
	private static final String PLAY = "PLAY";
	private static final String SOUND = "SOUND";
	private AudioManager audioManager;
	private DataManager dataManager;
	private AnimatedSprite soundSprite;
	private Sprite[] titleSprites;
	private int titleFrame = 0;

	public MenuScene(TextureManager textureManager, JackTheBox jackTheBox, AudioManager audioManager, DataManager dataManager) {

		this.jackTheBox = jackTheBox;
		this.audioManager = audioManager;
		this.dataManager = dataManager;
		// The scene id stored as user data is what the activity and the tests read to tell scenes
		// apart.
		setUserData(Constants.MENU_SCENE);
		setBackground(new SpriteBackground(new Sprite(0f, 0f, textureManager.menuBgRegion.deepCopy()) {
			@Override
			protected void onInitDraw(GL10 gL) {
				GLHelper.enableDither(gL);
				super.onInitDraw(gL);
			}
		}));

		/* sound setting saved by the player */
		Constants.isSoundOn = dataManager.getSoundValue();
		// Music starts only with an audio manager and sound on; seekTo(0) makes every new menu
		// start the track from its beginning.
		if(audioManager != null && Constants.isSoundOn){
			audioManager.MenuBgMusic.seekTo(0);
			audioManager.MenuBgMusic.play();
			audioManager.MenuBgMusic.setLooping(true);
		}

		/* title frames, shown one after another */
		titleSprites = new Sprite[textureManager.gameTitleAnimation.length];
		for(int i = 0; i < titleSprites.length; i++){
			// x = 512 - width / 2 centres each frame, so a 600-wide frame starts at x = 212.
			titleSprites[i] = new Sprite(512 - textureManager.gameTitleAnimation[i].getWidth()/2, 40, textureManager.gameTitleAnimation[i].deepCopy());
			// Only frame 0 starts visible, so exactly one frame shows at any time.
			titleSprites[i].setVisible(i == 0);
			attachChild(titleSprites[i]);
		}
		// Fires every 0.1 s, repeating: hides the shown frame and shows the next one.
		registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				titleSprites[titleFrame].setVisible(false);
				// The modulo wraps the last frame back to frame 0; with 10 frames the order is 8,
				// 9, 0, 1.
				titleFrame = (titleFrame + 1) % titleSprites.length;
				titleSprites[titleFrame].setVisible(true);
			}
		}));

		Sprite playSprite = new Sprite(512 - textureManager.playTextureRegion.getWidth()/2, 320, textureManager.playTextureRegion.deepCopy());
		playSprite.setUserData(PLAY);
		registerTouchArea(playSprite);
		attachChild(playSprite);

		/* tile 0: sound on, tile 1: sound off */
		soundSprite = new AnimatedSprite(20, 580 - textureManager.soundTextureRegion.getTileHeight(), textureManager.soundTextureRegion.deepCopy());
		// Tile 1 is shown when the saved flag is off, so the icon matches the loaded setting.
		soundSprite.setCurrentTileIndex(Constants.isSoundOn ? 0 : 1);
		soundSprite.setUserData(SOUND);
		registerTouchArea(soundSprite);
		attachChild(soundSprite);

		setOnAreaTouchListener(this);
		// With binding on, move and up events keep going to the area that got the down, so a
		// release after a drag still reaches the pressed button.
		setTouchAreaBindingEnabled(true);
	}

	/**
	 * Flips the shared flag, saves it, then updates the icon and the music to match; pause keeps
	 * the track position, so turning sound back on continues where it stopped.
	 */
	private void switchSound(){
		Constants.isSoundOn = !Constants.isSoundOn;
		dataManager.setSoundValue(Constants.isSoundOn);
		soundSprite.setCurrentTileIndex(Constants.isSoundOn ? 0 : 1);
		if(audioManager != null){
			if(Constants.isSoundOn){
				audioManager.MenuBgMusic.play();
			} else {
				audioManager.MenuBgMusic.pause();
			}
		}
	}

	private void clearScene(){

		// Music is paused only when sound is on, because with sound off it was never started or
		// was already paused.
		if(audioManager != null && Constants.isSoundOn){
			audioManager.MenuBgMusic.pause();
		}

		// The scene is emptied on the update thread, so children, modifiers, touch areas and
		// handlers are not removed in the middle of a frame.
		jackTheBox.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every registered area is a sprite, so the cast to Shape holds.
		Shape button = (Shape) pTouchArea;
		if(pSceneTouchEvent.isActionDown()){
			button.setScale(1.1f);
			return true;
		} else if(pSceneTouchEvent.isActionMove()){
			button.setScale(1f);
			return true;
		} else if(pSceneTouchEvent.isActionUp()){
			button.setScale(1f);
			// User data is compared ignoring case against the tag set on each button.
			if(button.getUserData().toString().equalsIgnoreCase(PLAY)){
				// The scene is cleared first, so its music is paused before the level select takes
				// over.
				clearScene();
				jackTheBox.setScene(Constants.LEVEL_SELECT_SCENE);
			} else if(button.getUserData().toString().equalsIgnoreCase(SOUND)){
				switchSound();
			}
			return true;
		}
		// Any other action, such as a cancel, is left unhandled.
		return false;
	}

}
