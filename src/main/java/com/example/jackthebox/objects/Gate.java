/*
 * Builds an animated gate sprite backed by a kinematic Box2D box, and a physics connector copies
 * the box's position onto the sprite. The body carries the string tag "GATEOPEN" and the sprite
 * holds the body as its user data, so code that has either one can reach the other. Lock slides
 * this body by half the gate's height to open or close it, and picks the axis from getRotation().
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.manager.BodyManager;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Gate extends AnimatedSprite
{
	private Body GateBody;
	private boolean isOpen = false;
	private float rotation;

	public Gate(float pX, float pY, float pTileWidth, float pTileHeight,
			float rotation, TiledTextureRegion pTiledTextureRegion,
			PhysicsWorld physicsWorld, BodyManager bodyManager) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());

		this.setRotation(rotation);
		this.rotation = rotation;
		FixtureDef FIXTURE_DEF = new FixtureDef();
		FIXTURE_DEF.density = 1.0f;
		FIXTURE_DEF.friction = 1.0f;
		FIXTURE_DEF.restitution = 0.0f;

		animate(100);
		// Invisible child inset 17 px from the left and 15 px from the top: a 100x80 gate gets a
		// 65x50 rectangle.
		Rectangle rec = new Rectangle(17, 15, getWidth()-35, getHeight()-30);
		attachChild(rec);
		rec.setVisible(false);
		// The box is centred on the sprite but is only half as wide and 90% as tall, at 32 px per
		// metre: a 64 px wide gate gets a 32 px (1 m) wide box.
		GateBody = PhysicsFactory.createBoxBody(physicsWorld, getX()
				+ getWidth() / 2, getY() + getHeight() / 2, getWidth() * 0.5f,
				getHeight() * 0.9f, 0, BodyDef.BodyType.KinematicBody,
				FIXTURE_DEF, 32);

		GateBody.setUserData("GATEOPEN");
		// The body is created at angle 0 and then turned in place about its centre to the
		// constructor angle, converted to radians (90 degrees becomes about 1.571).
		GateBody.setTransform(GateBody.getWorldCenter(), MathUtils.degToRad(rotation));
		this.setUserData(GateBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				GateBody));
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public Body getGateBody() {
		return GateBody;
	}

	public void setGateBody(Body gateBody) {
		GateBody = gateBody;
	}

	/**
	 * Returns the angle given to the constructor, not the live sprite rotation; Lock compares it
	 * exactly with 0 to choose vertical or horizontal sliding.
	 */
	public float getRotation() {
		return rotation;
	}
}
