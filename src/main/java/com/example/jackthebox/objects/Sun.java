/*
 * Decorative sprite that endlessly spins through a full 360-degree turn every 15 seconds.
 */
package com.example.jackthebox.objects;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sun
 * 
 * Sun is just an animated decorative item
 *
 */
public class Sun extends Sprite{

	public Sun(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		
		// The sprite draws at 75 percent of the given width and height.
		setScale(0.75f);

		//looping the rotation
		registerEntityModifier(new LoopEntityModifier(new RotationModifier(15, 0, 360)));
	}
}
