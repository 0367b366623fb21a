/*
 * Builds an immovable barrel: its body comes from BodyManager using the "drum" shape in
 * game/drum.xml, is made static, tagged "BARREL", and tied to the sprite by a PhysicsConnector.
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

public class Barrel extends Sprite {

    //physics body of the barrel
    private Body barrelBody;

    //constructor
    public Barrel(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, PhysicsWorld physicsWorld, BodyManager bodyManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());

        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1f;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0f;

        // The body is placed at the sprite's centre: x 100 with width 64 gives body x 132.
        barrelBody = bodyManager.createBody(new Vector2((this.getX() + this.getWidth() / 2), (this.getY() + this.getHeight() / 2)),
                "drum", "game/drum.xml", 0f, physicsWorld, fixtureDef);

        // A static body is never moved by gravity or by pushes, though other bodies still collide
        // with it.
        barrelBody.setType(BodyDef.BodyType.StaticBody);

        barrelBody.setUserData("BARREL");

        this.setUserData(barrelBody);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, barrelBody));
    }
}
