/*
 * Creates a pushable crate: PhysicsFactory sizes a dynamic box body from the sprite's bounds, the
 * body is tagged "BOX", and a connector makes the sprite follow it.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Box extends Sprite {

    private Body boxBody;

    //constructor
    public Box(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, PhysicsWorld physicsWorld) {
        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());

        final FixtureDef fixtureDef = new FixtureDef();
        // Density 0.5, half the 1 used by the barrel and player fixtures, makes the box lighter
        // for its size.
        fixtureDef.density = .5f;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0f;
        boxBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        boxBody.setUserData("BOX");
        this.setUserData(boxBody);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, boxBody));
    }
}
