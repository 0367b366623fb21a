/*
 * Defines the purple player, which mirrors the pink one: a dynamic, non-rotating body loaded from
 * "game/Players/purplePlayer.xml" and tagged "PURPLEPLAYER", with density 0.5 where pink uses 2.
 * Walking and standing methods pick frames by the shoes flag and store the state in
 * currentPlayerStatus. A press on the standing purple player, when it is not selected, moves the
 * selection and the visible marker to it, and the pink and blue players are stopped. It starts
 * unselected, with its marker hidden.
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

public class PurplePlayer extends AnimatedSprite
{
	private Body purplePlayerBody;
	private boolean isShoesEnabled=false;
	/**
	 * Starts false with the marker hidden; pink holds the selection at the start.
	 */
	private boolean isSelected=false;
	/**
	 * Matches no status name, so the constructor's standing() call always sets the first
	 * animation.
	 */
	private String currentPlayerStatus="nothing";
	private GameScene gameScene;
	private Sprite marker;
	
	public PurplePlayer(float pX, float pY, float pWidth, float pHeight,
			TiledTextureRegion pTextureRegion, PhysicsWorld physicsWorld,
			BodyManager bodyManager,TextureManager textureManager,GameScene gameScene)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.gameScene=gameScene;
		// The marker is 15 px right of and 15 px above the sprite's top-left corner, and moves
		// with the player as its child.
		marker = new Sprite(15, -15, 25, 25, textureManager.markerTextureRegion.deepCopy());
		attachChild(marker);
		marker.setVisible(false);
		FixtureDef FIXTURE_DEF = new FixtureDef();
		FIXTURE_DEF.density = 0.5f;
		FIXTURE_DEF.friction = 1f;
		FIXTURE_DEF.restitution = 0.0f;
		// The body is placed at pX,pY as given, not at the sprite centre.
		purplePlayerBody = bodyManager.createBody(new Vector2(pX,pY),"purplePlayer","game/Players/purplePlayer.xml",0.0f,physicsWorld,FIXTURE_DEF);
		purplePlayerBody.setType(BodyDef.BodyType.DynamicBody);
		purplePlayerBody.setUserData("PURPLEPLAYER");
		// Fixed rotation keeps the player from tipping over on slopes or in collisions.
		purplePlayerBody.setFixedRotation(true);
		setUserData(purplePlayerBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,purplePlayerBody));
		standing();
	}
	
	
	
	
	//STANDING ANIMATION 
	public void standing()
	{
		// Skipping the same status avoids restarting the loop on every call, while the status is
		// still set below.
		if(!currentPlayerStatus.equalsIgnoreCase("STANDING"))
		{
			// Horizontal velocity is zeroed but vertical velocity is kept, so gravity still acts.
			purplePlayerBody.setLinearVelocity(0.0f,purplePlayerBody.getLinearVelocity().y);
			// Without shoes the frames are 16–31, with shoes 48–63; each range has 16 tiles,
			// matching the 16 durations of 65 ms.
			long frameDuration[] = {65,65,65,65,65,65,65,65,65,65,65,65,65,65,65,65};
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
			// Mirroring the forward frames (0–15 or 32–47) gives the backward walk.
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
	 * Always restarts the standing loop, ignoring currentPlayerStatus and leaving velocity alone;
	 * this is how the frame set follows a shoes change while the player is already STANDING.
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
			// Ignored unless this player is unselected and standing, so a walking player cannot be
			// picked.
			if(!isSelected && getCurrentPlayerStatus().equalsIgnoreCase("STANDING"))
			{
				
				marker.setVisible(true);
				isSelected=true;
				gameScene.getPinkPlayer().setSelected(false);
				gameScene.getBluePlayer().setSelected(false);
				// The other two are forced to STANDING, which also clears their horizontal speed
				// if they were walking, so a deselected player cannot keep moving.
				gameScene.getBluePlayer().standing();
				gameScene.getPinkPlayer().getMarker().setVisible(false);
				gameScene.getBluePlayer().getMarker().setVisible(false);
				gameScene.getPinkPlayer().standing();
				
			}
		}
		// The touch is not consumed, so it stays unhandled.
		return false;
	}
	
	public Body getPurplePlayerBody() {
		return purplePlayerBody;
	}

	public void setPurplePlayerBody(Body purplePlayerBody) {
		this.purplePlayerBody = purplePlayerBody;
	}

	public boolean isShoesEnabled() {
		return isShoesEnabled;
	}

	public void setShoesEnabled(boolean isShoesEnabled) {
		// Has no effect on the current animation until the next status change or standingEffect()
		// call.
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
