/*
 * Shows an animated instruction overlay at 1.25 times its size; it registers itself as a touch
 * area on the game scene and hides on the first press.
 */
package com.example.jackthebox.objects;

import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Instruction extends AnimatedSprite 
{

	public Instruction(float pX, float pY,
			TiledTextureRegion pTextureRegion, GameScene gameScene) {
		super(pX, pY, pTextureRegion.deepCopy());
		
		gameScene.registerTouchArea(this);
		this.setScale(1.25f);
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionDown())
		{
			setVisible(false);
		}
		
		// Returns true for every touch, not only presses, so each event counts as handled.
		return true;
	}

}
