/*
 * Shows the loading background, then after a one-second timer loads the game, level-select, menu
 * and game-over textures through the texture manager and switches to the menu scene. The timer
 * handler removes itself after it fires.
 */
package com.example.jackthebox.scenes;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

public class LoadingScene extends Scene {

	public LoadingScene(final TextureManager textureManager, final JackTheBox jackTheBox) {
		setUserData(Constants.LOADING_SCENE);
		// Dithering is enabled before the background sprite draws, which reduces color banding.
		setBackground(new SpriteBackground(new Sprite(0f, 0f, textureManager.loadingBgRegion.deepCopy()) {
			@Override
			protected  void onInitDraw(GL10 gL) {
				GLHelper.enableDither(gL);
				super.onInitDraw(gL);
			}
		}));
		
			// Loading waits for this timer, so the background alone shows for at least one second.
			registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					textureManager.loadGameTexture();
					textureManager.loadLevelSelectTexture();
					textureManager.loadMenuTexture();
					textureManager.loadGameOverTexture();
					// The switch happens only after all four loads have returned.
					jackTheBox.setScene(Constants.MENU_SCENE);
					unregisterUpdateHandler(pTimerHandler);
				}
			}));
	}
}
