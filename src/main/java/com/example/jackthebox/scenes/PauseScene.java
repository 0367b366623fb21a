/*
 * Shows a pause overlay as a child scene of a running game scene. The background is turned off and
 * a 40% black rectangle is drawn, so the frozen game shows darkened beneath. Constructing it
 * pauses the game music when sound is on. Three buttons sit on a row at y = 300. Resume drops the
 * overlay, puts the analog control back and resumes the music. Restart and home tear down the game
 * scene and ask the activity for a new game scene or the menu.
 */
package com.example.jackthebox.scenes;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class PauseScene extends Scene implements IOnAreaTouchListener {

	private JackTheBox jackTheBox;
	private GameScene gameScene;
	private static final String RESUME = "RESUME";
	private static final String RESTART = "RESTART";
	private static final String HOME = "HOME";
	private AudioManager audioManager;

	public PauseScene(TextureManager textureManager, JackTheBox jackTheBox, AudioManager audioManager, GameScene gameScene){

		this.jackTheBox = jackTheBox;
		this.audioManager = audioManager;
		this.gameScene = gameScene;
		setUserData(Constants.PAUSE_SCENE);
		// Without its own background the scene lets the game scene under it show through.
		setBackgroundEnabled(false);
		Rectangle rectangleBg= new Rectangle(0, 0, 1024, 600);
		rectangleBg.setColor(0, 0, 0);
		// Alpha 0.4 with source-alpha blending draws black over the game at 40%, darkening it
		// instead of hiding it.
		rectangleBg.setAlpha(0.4f);
		rectangleBg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangleBg);

		// Constructing the overlay is what pauses the game music; resume below is its only
		// counterpart here.
		if(Constants.isSoundOn && audioManager != null){
			audioManager.bgMusic.pause();
		}

		// x = 512 - 1.8 × width: for a 100-wide icon x = 332, so its right edge at 432 leaves a 30
		// px gap before the centred restart icon at 462.
		Sprite resumeSprite=new Sprite(512 - textureManager.resumeTextureRegion.getWidth()*1.8f, 300 - textureManager.resumeTextureRegion.getHeight()/2, textureManager.resumeTextureRegion.deepCopy());
		resumeSprite.setUserData(RESUME);
		registerTouchArea(resumeSprite);
		attachChild(resumeSprite);

		Sprite restartSprite=new Sprite(512 - textureManager.restartTextureRegion.getWidth()/2, 300 - textureManager.restartTextureRegion.getHeight()/2, textureManager.restartTextureRegion.deepCopy());
		restartSprite.setUserData(RESTART);
		registerTouchArea(restartSprite);
		attachChild(restartSprite);

		// x = 512 + width / 2 + 20: for a 100-wide icon x = 582, 20 px right of the restart icon's
		// right edge at 562.
		Sprite homeSprite=new Sprite(512 + textureManager.homeTextureRegion.getWidth()/2 + 20, 300 - textureManager.homeTextureRegion.getHeight()/2, textureManager.homeTextureRegion.deepCopy());
		homeSprite.setUserData(HOME);
		registerTouchArea(homeSprite);
		attachChild(homeSprite);

		setOnAreaTouchListener(this);
		setTouchAreaBindingEnabled(true);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// All three touch areas are sprites, so the cast holds.
		Sprite touchSprite = (Sprite) pTouchArea;
		if(pSceneTouchEvent.isActionDown()){
			touchSprite.setScale(1.1f);
			return true;
		} else if(pSceneTouchEvent.isActionMove()){
			touchSprite.setScale(1f);
			return true;
		} else if(pSceneTouchEvent.isActionUp()){
			touchSprite.setScale(1f);
			if(touchSprite.getUserData().toString().equalsIgnoreCase(RESUME)){
				// The overlay is removed before the analog control is added, because both are
				// child scenes of the game scene.
				gameScene.clearChildScene();
				gameScene.addAnalogControl();
				if(Constants.isSoundOn && audioManager != null){
					// resume continues the track from the point where the constructor paused it.
					audioManager.bgMusic.resume();
				}
			} else if(touchSprite.getUserData().toString().equalsIgnoreCase(RESTART)){
				// The game scene is torn down first; the activity then builds a fresh game scene
				// for the current level.
				gameScene.clearScene();
				jackTheBox.setScene(Constants.GAME_SCENE);
			} else if(touchSprite.getUserData().toString().equalsIgnoreCase(HOME)){
				gameScene.clearScene();
				jackTheBox.setScene(Constants.MENU_SCENE);
			}
			return true;
		}
		return false;
	}

}
