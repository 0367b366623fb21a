/*
 * Physics sensor that moves its linked gate open or shut. Each frame it reads a string from its
 * body's user data. The body starts tagged "SWITCH", and only SWITCHON and SWITCHOFF cause a
 * change, each acted on once thanks to the pressed flag. Turning on shifts the gate's body by half
 * its size, converted from pixels to Box2D units, and turning off shifts it back by the same
 * amount.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Switch
 * 
 * Switch is the object which can be turned on/off. When turned on/off the clamped gate will move from opening to closing condition and vice versa.
 *
 */
public class Switch extends AnimatedSprite {

	//The Box2D body of switch
	private Body switchBody;
	
	/**
	 * Gate moved by this switch; it must be non-null, since its body is repositioned on every
	 * state change.
	 */
	private Gate gate;
	
	/**
	 * Whether the on position has been applied; it makes each change of the body's tag act once
	 * rather than on every frame the tag persists.
	 */
	private boolean isPressed;
	
	private AudioManager audioManager;
	
	public Switch(float pX, float pY, float pWidth, float pHeight,
			TiledTextureRegion pTextureRegion, ArrayList<Shape> spriteList,ArrayList<AnimatedSprite> animatedSpriteList, 
			PhysicsWorld physicsWorld, Gate tempGate, AudioManager audioManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		
		isPressed = false;
		
		this.audioManager = audioManager;
		gate = tempGate;
		
		FixtureDef fixture = new FixtureDef();
		fixture.density = 0.2f;
		fixture.friction = 0.2f;
		fixture.restitution = 0.5f;

		//switch body is a static Box2D box body
		switchBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody, fixture);
		//the switch only senses contacts, it does not block other bodies
		switchBody.getFixtureList().get(0).setSensor(true);
		switchBody.setUserData("SWITCH");
		
		// Tile 1 shows the off state; tile 0 is shown while the switch is on.
		setCurrentTileIndex(1);
		setUserData(switchBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, switchBody));
	}
	

	/*Called every frame; moves the gate when the switch state stored in the body user data changes*/
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// The body's user data doubles as the switch state; any other value, including the initial
		// "SWITCH", leaves the gate where it is.
		String switchStatus = switchBody.getUserData().toString();
		
		if(switchStatus.equalsIgnoreCase("SWITCHON") && !isPressed){
			
			isPressed = true;
			
			setCurrentTileIndex(0);
		
			// An unrotated gate opens up the screen by half its height; any other rotation makes
			// it open sideways by half its width.
			if(gate.getRotation() == 0){
				
				// Pixels become Box2D units by dividing by 32, e.g. a 128-pixel-high gate rises 64
				// / 32 = 2 units; the angle is kept.
				gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x, gate.getGateBody().getWorldCenter().y - (gate.getHeight() / 2) / 32.0f, gate.getGateBody().getAngle());	
				
				// The sound plays only when sound is on globally and an audio manager was
				// supplied; a null manager is allowed.
				if(Constants.isSoundOn && audioManager != null)
					audioManager.doorSound.play();
			}
			else{
				gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x + (gate.getWidth() / 2) / 32.0f, gate.getGateBody().getWorldCenter().y, gate.getGateBody().getAngle());
				
				if(Constants.isSoundOn && audioManager != null)
					audioManager.doorSound.play();
			}
		}
		else if(switchStatus.equalsIgnoreCase("SWITCHOFF") && isPressed){
			
			setCurrentTileIndex(1);
			
			isPressed = false;
				
				if(gate.getRotation() == 0){
					
					// Reverses the opening move by the same amount, so repeated on/off cycles
					// return the gate to its start.
					gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x, gate.getGateBody().getWorldCenter().y + (gate.getHeight() / 2) / 32.0f, gate.getGateBody().getAngle());
					
					if(Constants.isSoundOn && audioManager != null)
						audioManager.doorSound.play();
				}
				else{
					gate.getGateBody().setTransform(gate.getGateBody().getWorldCenter().x - (gate.getWidth() / 2) / 32.0f, gate.getGateBody().getWorldCenter().y, gate.getGateBody().getAngle());
					
					if(Constants.isSoundOn && audioManager != null)
						audioManager.doorSound.play();
				}
			}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
}
