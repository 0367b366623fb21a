/*
 * Drives a lock sprite whose static sensor body reports its state through a user data string that
 * other code sets. Each frame, onManagedUpdate compares that string with the isLocked flag. Only
 * when they differ does it switch the lock animation, slide the linked Gate's body and play the
 * door sound. The flag records the last state handled, so a string left unchanged moves the gate
 * once, not every frame.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Lock extends AnimatedSprite {
	private Body lockBody;
	/**
	 * Ten 75 ms durations, one for each frame of the ten-frame ranges used below (0–9 and 10–19).
	 */
	private long frameDuration[] = { 75, 75, 75, 75, 75, 75, 75, 75, 75, 75 };
	private Gate gate;
	/**
	 * Starts true, so neither the initial "LOCK" tag nor an early "LOCKED" moves the gate.
	 */
	private boolean isLocked = true;
	private AudioManager audioManager;
	public Lock(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, PhysicsWorld physicsWorld,Gate tempGate,AudioManager audioManager) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());
		
		gate=tempGate;
		this.audioManager=audioManager;
		animate(frameDuration, 0, 9, true);
		FixtureDef FIXTURE_DEF = new FixtureDef();
		FIXTURE_DEF.density = 0.2f;
		FIXTURE_DEF.friction = 0.2f;
		FIXTURE_DEF.restitution = 0.5f;
		lockBody = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		// As a sensor, the lock reports overlaps but does not push other bodies.
		lockBody.getFixtureList().get(0).setSensor(true);
		lockBody.setUserData("LOCK");
		this.setUserData(lockBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				lockBody));
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		String lockStatus = lockBody.getUserData().toString();
		if (lockStatus.equalsIgnoreCase("LOCKED") && isLocked != true) {
			isLocked = true;
			animate(frameDuration, 0, 9, true);
			// The shift is half the gate height converted to metres at 32 px per metre, so a 64 px
			// gate moves 1 m. A rotation of 0 moves the gate along y and any other rotation along
			// x; closing undoes the opening shift.
			if (gate.getRotation() == 0) 
			{
				gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x,	
						gate.getGateBody().getWorldCenter().y + (gate.getHeight() / 2) / 32,
						gate.getGateBody().getAngle());
				
				if(Constants.isSoundOn && audioManager!=null)
					audioManager.doorSound.play();
			}
			else {
				gate.getGateBody().setTransform(
						gate.getGateBody().getWorldCenter().x - (gate.getHeight() / 2) / 32,
						gate.getGateBody().getWorldCenter().y,
						gate.getGateBody().getAngle());
				if(Constants.isSoundOn && audioManager!=null)
					audioManager.doorSound.play();
				}
		
			
			
			
		} else if (lockStatus.equalsIgnoreCase("UNLOCK") && isLocked == true) 
		{
			
			this.setCurrentTileIndex(1);
			isLocked = false;
			// Plays the unlocking frames 10–19 with a loop count of 1 instead of looping them.
			animate(frameDuration, 10, 19, 1);
			
			if (gate.getRotation() == 0) 
			{
				gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x,
						gate.getGateBody().getWorldCenter().y - (gate.getHeight() / 2) / 32,
						gate.getGateBody().getAngle());
				
				if(Constants.isSoundOn && audioManager!=null)
					audioManager.doorSound.play();
				}
			else 
			{
				gate.getGateBody().setTransform(
						gate.getGateBody().getWorldCenter().x + (gate.getHeight() / 2) / 32,
						gate.getGateBody().getWorldCenter().y,
						gate.getGateBody().getAngle());
				
				if(Constants.isSoundOn && audioManager!=null)
					audioManager.doorSound.play();
				}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
