package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Slider
 * 
 * This slides from one point to another without effected by other objects.
 *
 */
public class Slider extends Sprite{

	
	//Minimum point on screen slider can slide
	private float minX;
	
	//Maximum point on screen slider can slide
	private float maxX;
	
	//The Box2D body of slider
	private Body sliderBody;
	
	
	public Slider(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, PhysicsWorld physicsWorld, float minX, float maxX) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		
		this.minX = minX;
		this.maxX = maxX;
		
		FixtureDef fixture = new FixtureDef();
		fixture.density = 5.0f;
		fixture.friction = 2.0f;
		fixture.restitution = 0.0f;
		
		//kinematic body: moved by its velocity only, not pushed by other bodies
		sliderBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixture);
		// The string tag identifies the body, and the sprite's user data holds the body, so either
		// can be reached from the other.
		sliderBody.setUserData("SLIDER");
		
		setUserData(sliderBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, sliderBody));
		
		// Starts moving right at 3 units per second. Only onManagedUpdate changes the direction
		// after this.
		sliderBody.setLinearVelocity(3, 0);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		/*crossing maximum point on screen which we can slide so slide back */
		if(getX() + getWidth() > maxX){
			
			sliderBody.setLinearVelocity(-3, 0);
		}
		/* crossing minimum point on screen which we can slide so slide forward */
		else if(getX() < minX){
			
			sliderBody.setLinearVelocity(3, 0);
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
}
