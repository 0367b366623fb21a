package com.example.jackthebox.common;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/* A bitmap source of the given size whose bitmap is fully transparent;
 * laid into an atlas first, it clears the atlas under a png with a transparent background
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Each load makes a new bitmap, so an atlas that is reloaded gets cleared again. The bitmap
	 * always has the size given at construction.
	 */
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig) {
		/* a new bitmap has every pixel at 0: fully transparent */
		return Bitmap.createBitmap(width, height, bitmapConfig);
	}
}
