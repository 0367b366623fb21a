/*
 * Static level floor whose physics shape comes from a shape file through the body manager rather
 * than from the sprite's box, tied to the sprite by a physics connector.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.manager.BodyManager;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Stage extends Sprite{

	/*The Box2D body of stage */
	private Body stageBody;
	
	public Stage(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, PhysicsWorld physicsWorld, BodyManager bodyManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		
		FixtureDef fixture = new FixtureDef();
		fixture.density = 1.0f;
		fixture.friction = 0.2f;
		fixture.restitution = 0.0f;
	
		//stage body is built from its shape definition file, centred on the sprite
		stageBody = bodyManager.createBody(new Vector2(getX() + getWidth() / 2,getY() + getHeight() / 2), "stage","game/stage.xml", 0, physicsWorld, fixture);
		// The type is switched to static after creation, so the stage neither falls under gravity
		// nor moves on contact.
		stageBody.setType(BodyDef.BodyType.StaticBody);
		stageBody.setUserData("STAGE");
		
		// The body is tagged "STAGE" and stored as the sprite's user data, so the body can be
		// recognised by its tag and reached from the sprite.
		setUserData(stageBody);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, stageBody));
	}
}
