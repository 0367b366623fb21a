/*
 * Creates a static hill sprite whose collision shape BodyManager loads from "game/hill.xml". It
 * also adds a thin hidden strip near the hill's top, with its own kinematic body tagged
 * "GATEOPEN", the same tag Gate uses. The strip is attached to the scene rather than to the hill,
 * so its position is worked out in scene coordinates from the hill's position.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.manager.BodyManager;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Hill extends Sprite
{
	private Body hillBody, rectBody;
	private Rectangle rect;
	
	public Hill(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, PhysicsWorld physicsWorld,
			BodyManager bodyManager, GameScene gameScene) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		
		FixtureDef FIXTURE_DEF = new FixtureDef();
		FIXTURE_DEF.density = 0.2f;
		FIXTURE_DEF.friction = 2f;
		FIXTURE_DEF.restitution = 0.0f;
		// The body is placed at the sprite's centre and is only switched to static after creation,
		// so the hill never moves under contact.
		hillBody = bodyManager.createBody(new Vector2(getX()+getWidth()/2, getY()+getHeight()/2),"hill","game/hill.xml",0.0f,physicsWorld,FIXTURE_DEF);
		hillBody.setType(BodyDef.BodyType.StaticBody);
		hillBody.setUserData("HILL");
		setUserData(hillBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,hillBody));
		
		// The strip is 5 px tall, starts 25 px below the hill's top and is inset 10 px on each
		// side: a 200 px wide hill gives a 180 px strip.
		rect = new Rectangle(getX()+10, getY()+25, getWidth()-20, 5);
		gameScene.attachChild(rect);
		rect.setVisible(false);
		
		rectBody = PhysicsFactory.createBoxBody(physicsWorld, rect, BodyDef.BodyType.KinematicBody,
				FIXTURE_DEF);

		
		rectBody.setUserData("GATEOPEN");
		// The rectangle holds its body as user data, the same pairing the hill sprite uses.
		rect.setUserData(rectBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(rect,
				rectBody));
		
	}
	public Rectangle getRect() {
		return rect;
	}
	

}
