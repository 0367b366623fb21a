/*
 * Defines the pink player: a dynamic, non-rotating Box2D body loaded from
 * "game/Players/pinkPlayer.xml" and tagged "PINKPLAYER", with its sprite kept in step by a physics
 * connector. The movement methods switch looping animations and record the state in
 * currentPlayerStatus, which also controls selection. Touching a standing, unselected pink player
 * selects it. It then deselects the blue and purple players obtained from GameScene, hides their
 * markers and stops them. The pink player starts out selected, with its marker shown.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.manager.BodyManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PinkPlayer extends AnimatedSprite
{
	private Body pinkPlayerBody;
	private boolean isShoesEnabled=false;
	/**
	 * Starts true to match the visible marker, so pink is the selected player at the start.
	 */
	private boolean isSelected=true;
	/**
	 * This value matches no status name, so the first standing() call, made in the constructor,
	 * always runs its animation branch.
	 */
	private String currentPlayerStatus="nothing";
	private GameScene gameScene;
	private Sprite marker;
	
	public PinkPlayer(float pX, float pY, float pWidth, float pHeight,
			TiledTextureRegion pTextureRegion, PhysicsWorld physicsWorld,
			BodyManager bodyManager,TextureManager textureManager,GameScene gameScene)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.gameScene=gameScene;
		// The marker sits 30 px right of and 20 px above the sprite's top-left corner, in the
		// sprite's own coordinates, so it moves with the player.
		marker = new Sprite(30, -20, 25, 25, textureManager.markerTextureRegion.deepCopy());
		attachChild(marker);
		marker.setVisible(true);
		FixtureDef FIXTURE_DEF = new FixtureDef();
		FIXTURE_DEF.density = 2f;
		FIXTURE_DEF.friction = 1f;
		FIXTURE_DEF.restitution = 0.0f;
		// The body position is pX,pY exactly as passed in, not the sprite centre.
		pinkPlayerBody = bodyManager.createBody(new Vector2(pX,pY),"pinkPlayer","game/Players/pinkPlayer.xml",0.0f,physicsWorld,FIXTURE_DEF);
		pinkPlayerBody.setType(BodyDef.BodyType.DynamicBody);
		pinkPlayerBody.setUserData("PINKPLAYER");
		// Fixed rotation keeps the body upright whatever hits it.
		pinkPlayerBody.setFixedRotation(true);
		setUserData(pinkPlayerBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,pinkPlayerBody));
		standing();
	}
	
	
	//STANDING ANIMATION 
	public void standing(){
		// The guard stops repeated calls from restarting the animation at its first frame; the
		// status is still written afterwards.
		if(!currentPlayerStatus.equalsIgnoreCase("STANDING"))
		{
			// Only horizontal speed is cleared, so a falling player keeps falling.
			pinkPlayerBody.setLinearVelocity(0.0f,pinkPlayerBody.getLinearVelocity().y);
			long frameDuration[] = {65,65,65,65,65,65,65,65,65,65,65,65,65,65,65,65};
			// Tile ranges used across the sheet: 0–15 walking, 16–31 standing, 32–47 walking with
			// shoes, 48–63 standing with shoes, each 16 frames at 65 ms.
			if(isShoesEnabled)
				animate(frameDuration,48,63,true);
			else
				animate(frameDuration,16,31,true);
		}
		currentPlayerStatus="STANDING";
	}
	
	//FORWARD WALKING ANIMATION
	public void forwardWalking()
	{
		if(!currentPlayerStatus.equalsIgnoreCase("FORWARDWALKING"))
		{
			setFlippedHorizontal(false);
			long frameDuration[] = {65,65,65,65,65,65,65,65,65,65,65,65,65,65,65,65};
			if(isShoesEnabled)
				animate(frameDuration,32,47,true);
			else	
				animate(frameDuration,0,15,true);
		}
		currentPlayerStatus="FORWARDWALKING";
	}
	
	//BACKWARD WALKING ANIMATION
	public void reverseWalking(){
		if(!currentPlayerStatus.equalsIgnoreCase("BACKWARDWALKING"))
		{
			// Backward walking reuses the forward frames, mirrored.
			setFlippedHorizontal(true);
			long frameDuration[] = {65,65,65,65,65,65,65,65,65,65,65,65,65,65,65,65};
			if(isShoesEnabled)
				animate(frameDuration,32,47,true);
			else	
				animate(frameDuration,0,15,true);
		}
		currentPlayerStatus="BACKWARDWALKING";
	}
	/**
	 * Restarts the standing frames without checking or changing the status or velocity, so it runs
	 * even when the player is already STANDING; for example, it picks up a changed isShoesEnabled.
	 */
	public void standingEffect(){
		
		long frameDuration[] = {65,65,65,65,65,65,65,65,65,65,65,65,65,65,65,65};
		if(isShoesEnabled)
			animate(frameDuration,48,63,true);
		else	
			animate(frameDuration,16,31,true);
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown())
		{
			// Only a standing player can take the selection, and tapping the player that is
			// already selected does nothing.
			if(!isSelected && getCurrentPlayerStatus().equalsIgnoreCase("STANDING"))
			{
				marker.setVisible(true);
				isSelected=true;
				gameScene.getBluePlayer().setSelected(false);
				gameScene.getPurplePlayer().setSelected(false);
				gameScene.getPurplePlayer().standing();
				gameScene.getBluePlayer().getMarker().setVisible(false);
				gameScene.getPurplePlayer().getMarker().setVisible(false);
				gameScene.getBluePlayer().standing();
			}
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

	public Body getPinkPlayerBody() {
		return pinkPlayerBody;
	}

	public void setPinkPlayerBody(Body pinkPlayerBody) {
		this.pinkPlayerBody = pinkPlayerBody;
	}

	public boolean isShoesEnabled() {
		return isShoesEnabled;
	}

	public void setShoesEnabled(boolean isShoesEnabled) {
		// Changing this alone does not swap frames; the new set appears at the next status change
		// or standingEffect() call.
		this.isShoesEnabled = isShoesEnabled;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getCurrentPlayerStatus() {
		return currentPlayerStatus;
	}

	public void setCurrentPlayerStatus(String currentPlayerStatus) {
		this.currentPlayerStatus = currentPlayerStatus;
	}

	public Sprite getMarker() {
		return marker;
	}

	public void setMarker(Sprite marker) {
		this.marker = marker;
	}
	
	
}
