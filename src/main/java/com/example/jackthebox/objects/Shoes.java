/*
 * Power-up sprite that hands out shoes to the selected players when tapped, with three uses in
 * all. A touch-down checks the blue, pink and purple players of the shared game scene in turn.
 * Each one that is selected, has no shoes yet and is standing gets shoes, has its status changed,
 * is sent back through standing() and costs one use. Once the uses run out, the sprite removes its
 * own touch area from the scene and hides.
 */
package com.example.jackthebox.objects;

import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Shoes extends AnimatedSprite{

	
	/**
	 * Uses left. One touch can spend up to three, e.g. 3 drops to 0 at once if all three players
	 * qualify in the same tap.
	 */
	private int counter = 3;
	private GameScene gameScene;
	
	public Shoes(float pX, float pY,
			float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, GameScene gameScene) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());
		
		this.gameScene = gameScene;
		
		animate(100);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if(pSceneTouchEvent.isActionDown()){

			if(gameScene.getBluePlayer().isSelected() && !gameScene.getBluePlayer().isShoesEnabled()){
				
				// Only a status reading STANDING, in any letter case, lets the shoes be given; the
				// status is then set to "nothing" before standing() runs.
				if(gameScene.getBluePlayer().getCurrentPlayerStatus().equalsIgnoreCase("STANDING")){
					
					gameScene.getBluePlayer().setShoesEnabled(true);
					gameScene.getBluePlayer().setCurrentPlayerStatus("nothing");
					gameScene.getBluePlayer().standing();
					
					counter--;
				}
			}
			
			if(gameScene.getPinkPlayer().isSelected() && !gameScene.getPinkPlayer().isShoesEnabled()){
				
				if(gameScene.getPinkPlayer().getCurrentPlayerStatus().equalsIgnoreCase("STANDING")){
					
					gameScene.getPinkPlayer().setShoesEnabled(true);
					gameScene.getPinkPlayer().setCurrentPlayerStatus("nothing");
					gameScene.getPinkPlayer().standing();
					
					counter--;
				}
			}
			
			if(gameScene.getPurplePlayer().isSelected() && !gameScene.getPurplePlayer().isShoesEnabled()){
				
				if(gameScene.getPurplePlayer().getCurrentPlayerStatus().equalsIgnoreCase("STANDING")){
					
					gameScene.getPurplePlayer().setShoesEnabled(true);
					gameScene.getPurplePlayer().setCurrentPlayerStatus("nothing");
					gameScene.getPurplePlayer().standing();
					
					counter--;
				}
			}
			
				
				// Checked once after all three players, so the count can fall below zero; at zero
				// or less, no later touch reaches this sprite.
				if(counter <= 0){
					
					gameScene.unregisterTouchArea(this);
					
					setVisible(false);
				}
			// Down events are consumed even when no player received shoes.
			return true;
		}
		
		return false;
	}
}
