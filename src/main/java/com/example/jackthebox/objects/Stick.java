/*
 * Fixed, possibly tilted bar in the physics world. The sprite is rotated first, a static box body
 * is built from it, and then the body is turned to the same angle in radians, so the drawn and the
 * physical stick line up.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Stick extends Sprite{

	private Body stickBody;
	
	private Rectangle rect;
	
	public Stick(float pX, float pY, float pWidth, float pHeight, float rotation,
			TextureRegion pTextureRegion, PhysicsWorld physicsWorld, GameScene gameScene) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
	
		FixtureDef fixture = new FixtureDef();
		fixture.density = 0.2f;
		fixture.friction = 1.0f;
		fixture.restitution = 0.0f;
		
		// Rotation is given in degrees and is set before the body is created from the sprite.
		setRotation(rotation);
		
		stickBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody, fixture);
		
		stickBody.setUserData("STICK");
		setUserData(stickBody);
		
		// Box2D works in radians, so e.g. 45 degrees becomes about 0.785; the body keeps its
		// current centre and only its angle changes.
		stickBody.setTransform(stickBody.getWorldCenter(), MathUtils.degToRad(rotation));
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, stickBody));
	}


	/**
	 * The rect field is only stored and returned in this class.
	 */
	public Rectangle getRect() {
		return rect;
	}


	public void setRect(Rectangle rect) {
		this.rect = rect;
	}
	
	
}
