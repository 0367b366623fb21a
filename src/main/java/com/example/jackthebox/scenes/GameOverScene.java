/*
 * Builds the end-of-level overlay from the static Constants, so currentLevelId and gameStatus must
 * be set before construction. It draws a 40% black layer with back and restart buttons, plus a
 * result banner and a next or home button chosen by the game status. A win below level 24 records
 * the next level through the data manager and plays completion music; a loss plays fail music. A
 * touch scales a button up on down and back on move. On up it pauses the result music, queues
 * teardown on the update thread and switches scene.
 */
package com.example.jackthebox.scenes;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameOverScene extends Scene implements IOnAreaTouchListener {

	private JackTheBox jackTheBox;
	private static final String HOME = "HOME";
	private static final String BACK = "BACK";
	private static final String RELOAD = "RELOAD";
	private static final String NEXT = "NEXT";
	private AudioManager audioManager;
	
	public GameOverScene(TextureManager textureManager, JackTheBox jackTheBox, DataManager dataManager, AudioManager audioManager){
		
		this.jackTheBox = jackTheBox;
		this.audioManager=audioManager;
		setUserData(Constants.GAME_OVER_SCENE);
		setBackgroundEnabled(false);
		// Alpha blending over a 1024x600 rectangle lets content drawn beneath show through,
		// because the scene's own background is disabled.
		Rectangle rectangleBg= new Rectangle(0, 0, 1024, 600);
		rectangleBg.setColor(0, 0, 0);
		rectangleBg.setAlpha(0.4f);
		rectangleBg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangleBg);
		// For example, winning level 5 calls setLevelLockedData(6), while winning level 24 records
		// nothing, since the level grid holds only 24 levels.
		if(Constants.gameStatus.equalsIgnoreCase("won") && Constants.currentLevelId < 24){
			dataManager.setLevelLockedData(Constants.currentLevelId + 1);
		}
		// Buttons are laid out around x 512 and y 300. With 100 px wide regions, back sits at x
		// 332, restart is centered at 462, and next or home goes 0.5 widths plus 20 px right of
		// center, at 582.
		Sprite backSprite=new Sprite(512 - textureManager.backTextureRegion.getWidth()*1.8f, 300 - textureManager.backTextureRegion.getHeight()/2, textureManager.backTextureRegion.deepCopy());
		backSprite.setUserData(BACK);
		registerTouchArea(backSprite);
		attachChild(backSprite);
		
		Sprite reloadSprite=new Sprite(512 - textureManager.restartTextureRegion.getWidth()/2, 300 - textureManager.restartTextureRegion.getHeight()/2, textureManager.restartTextureRegion.deepCopy());
		reloadSprite.setUserData(RELOAD);
		registerTouchArea(reloadSprite);
		attachChild(reloadSprite);
		
		// A status other than won or lost, in any case, adds no banner, sound or third button,
		// leaving only back and restart.
		if(Constants.gameStatus.equalsIgnoreCase("won")){
			if(Constants.isSoundOn && audioManager != null){
				audioManager.levelCompleteMusic.play();
			}
			// Level 24 is the last one, so a game-complete banner and a home button take the place
			// of the level banner and next.
			if(Constants.currentLevelId < 24){
				Sprite levelCompleteSprite=new Sprite(512 - textureManager.levelCompleteTextureRegion.getWidth()/2, 100, textureManager.levelCompleteTextureRegion.deepCopy());
				attachChild(levelCompleteSprite);
				Sprite nextSprite=new Sprite(512 + textureManager.nextTextureRegion.getWidth()/2 + 20, 300 - textureManager.nextTextureRegion.getHeight()/2, textureManager.nextTextureRegion.deepCopy());
				nextSprite.setUserData(NEXT);
				registerTouchArea(nextSprite);
				attachChild(nextSprite);
			} else {
				Sprite gameCompleteSprite=new Sprite(512 - textureManager.gameCompleteTextureRegion.getWidth()/2, 100, textureManager.gameCompleteTextureRegion.deepCopy());
				attachChild(gameCompleteSprite);
				Sprite homeSprite=new Sprite(512 + textureManager.homeTextureRegion.getWidth()/2 + 20, 300 - textureManager.homeTextureRegion.getHeight()/2, textureManager.homeTextureRegion.deepCopy());
				homeSprite.setUserData(HOME);
				registerTouchArea(homeSprite);
				attachChild(homeSprite);
			}
		} else if(Constants.gameStatus.equalsIgnoreCase("lost")){
			if(Constants.isSoundOn && audioManager != null){
				audioManager.levelFailMusic.play();
			}
			Sprite levelFailedSprite=new Sprite(512 - textureManager.levelFailedTextureRegion.getWidth()/2, 100, textureManager.levelFailedTextureRegion.deepCopy());
			attachChild(levelFailedSprite);
			Sprite homeSprite=new Sprite(512 + textureManager.homeTextureRegion.getWidth()/2 + 20, 300 - textureManager.homeTextureRegion.getHeight()/2, textureManager.homeTextureRegion.deepCopy());
			homeSprite.setUserData(HOME);
			registerTouchArea(homeSprite);
			attachChild(homeSprite);
		}
		// With binding on, later move and up events of a touch go to the area that received the
		// down event.
		setOnAreaTouchListener(this);
		setTouchAreaBindingEnabled(true);
	
	}

	/**
	 * Music is paused only while sound is on and only if playing. The removal of children,
	 * modifiers, touch areas and handlers is posted to the engine's update thread instead of
	 * running inside the touch callback.
	 */
	private void clearScene() {

		
		if (Constants.isSoundOn && audioManager != null) {
			if (audioManager.levelCompleteMusic.isPlaying()) {
				audioManager.levelCompleteMusic.pause();
			}
			if (audioManager.levelFailMusic.isPlaying()) {
				audioManager.levelFailMusic.pause();
			}
		}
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
		// Every registered sprite here has one of the four string tags, so getUserData is
		// non-null. Down enlarges the pressed button by 10% as feedback and consumes the event.
		if(pSceneTouchEvent.isActionDown()){
			if(pTouchArea instanceof Sprite){
				
				if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(BACK)){
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(RELOAD)){
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(NEXT)){
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(HOME)){
					((Sprite) pTouchArea).setScale(1.1f);
					return true;
				}
			}
		} else if(pSceneTouchEvent.isActionMove()){
			// A move only restores the scale; it does not cancel, so lifting the finger still runs
			// the button's action.
			if(pTouchArea instanceof Sprite){
				if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(BACK)){
					((Sprite) pTouchArea).setScale(1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(RELOAD)){
					((Sprite) pTouchArea).setScale(1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(NEXT)){
					((Sprite) pTouchArea).setScale(1f);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(HOME)){
					((Sprite) pTouchArea).setScale(1f);
					return true;
				}
			}
		}
		
		
		// This is not an else branch: a down or move event that matched no tag falls through here,
		// fails isActionUp, and returns false.
		if(pSceneTouchEvent.isActionUp()){
			
			if(pTouchArea instanceof Sprite){
				if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(BACK)){
					((Sprite) pTouchArea).setScale(1.0f);
					clearScene();
					jackTheBox.setScene(Constants.LEVEL_SELECT_SCENE);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(RELOAD)){
					((Sprite) pTouchArea).setScale(1.0f);
					clearScene();
					// Restart keeps currentLevelId unchanged and resumes background music before
					// reopening the game scene.
					if(Constants.isSoundOn && audioManager != null){
						audioManager.bgMusic.play();
					}
					jackTheBox.setScene(Constants.GAME_SCENE);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(NEXT)){
					((Sprite) pTouchArea).setScale(1.0f);
					// The id is incremented before the switch so the game scene loads the next
					// level; for example, after level 7 it becomes 8.
					Constants.currentLevelId++;
					clearScene();
					if(Constants.isSoundOn && audioManager != null){
						audioManager.bgMusic.play();
					}
					jackTheBox.setScene(Constants.GAME_SCENE);
					return true;
				} else if(((Sprite) pTouchArea).getUserData().toString().equalsIgnoreCase(HOME)){
					((Sprite) pTouchArea).setScale(1.0f);
					clearScene();
					jackTheBox.setScene(Constants.MENU_SCENE);
					return true;
				}
			}
		}
		// Unmatched events return false so they are not consumed.
		return false;
		
	}

}
