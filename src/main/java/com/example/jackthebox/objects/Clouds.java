/*
 * Drifts a cloud sprite right to left forever, moving x from 1024 to -753 over 60 seconds on a
 * loop, and gives it a new random height after each pass.
 */
package com.example.jackthebox.objects;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Clouds extends Sprite {

    public Clouds(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());

        //performing cloud repetitive movement
        this.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(60, 1024, -753, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            // After each pass y becomes -(150 + a whole number from 0 to 174), so between -150 and
            // -324; a random value of 0.5 gives 87 and y -237. x is kept because the next pass
            // starts at 1024 anyway.
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                //modifying the position randomly every time the animation completes to make it look like it is actually random

                Clouds.this.setPosition(Clouds.this.getX(), -Math.round((int) (Math.random() * 175) + 150));
            }
        })));
    }
}
