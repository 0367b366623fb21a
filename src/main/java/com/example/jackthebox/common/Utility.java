package com.example.jackthebox.common;

import android.graphics.Typeface;

import com.example.jackthebox.JackTheBox;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loaders that create an atlas, register it with the engine's texture manager and fill it. The
 * atlas width and height must be powers of two and at least as large as the image.
 */
public class Utility {

	/**
	 * Mutable static value shared across scenes.
	 */
	public static int levelId = 1;
	
	/*This method will loads Tiled textures
	 * @params int- width and height of texture file (textures should be placed in power of 2 ; 32, 64, 128 etc)
	 * @params String- texture filename in assets
	 * @params tileCol, tileRow used for tiled textures
	 *@code  loadTiledTexture(128, 128, 5, 4, "player_sprite.png", this);
	 */
	public static TiledTextureRegion loadTiledTexture(int width, int height, int tileCol, int tileRow, String file, JackTheBox jackTheBox) {
		/* Creating a BitmapTextureAtlas object */
		final BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		/* loading texture*/
		jackTheBox.getEngine().getTextureManager().loadTexture(textureAtlas);
		/* creating texture using TransparentBitmapTextureAtlasSource, for a transparent png file (file which having transparent background)*/
		BitmapTextureAtlasTextureRegionFactory.createFromSource(textureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		/* Initializing texture file from assets */
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, jackTheBox, file, 0, 0, tileCol, tileRow);
	}

	
	/*This method will loads Font Objects using the bold default typeface
	 * @params int- fontsize
	 * @params int- fontColor (pass color as Color.BLACK or Color.WHITE)
	 *@code  loadFont(24, Color.WHITE, this);
	 */
	public static Font loadFont(int fontSize, int fontColor, JackTheBox jackTheBox) {
		// The atlas size is fixed at 256x256. All glyphs for the given font size must fit in it,
		// so large sizes may run out of room.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font mFont;
		/* initializing font object */
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);
		// Both the atlas and the font must be registered with the engine, otherwise no glyphs are
		// drawn into the texture.
		jackTheBox.getEngine().getTextureManager().loadTexture(mFontTexture);
		// The source is the same size as the atlas and placed at 0,0, so it covers the whole
		// atlas, as in loadTexture and loadTiledTexture.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		// Registration lets the font manager update and reload this font together with the others.
		jackTheBox.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	/*This method will loads Font Objects
	 * @params int- fontsize
	 * @params int- fontColor (pass color as Color.BLACK or Color.WHITE)
	 * @params String- path of font file in assets
	 * @code loadCustomFont(24, Color.WHITE, "font/font.ttf", this);
	 */	
	public static Font loadCustomFont(int fontSize, int fontColor, String file, JackTheBox jackTheBox){
		// This method uses the same fixed 256x256 atlas as loadFont, so the glyph size limit
		// applies here too.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font mFont ;
		/* initializing custom fonts from asset*/
	    mFont = FontFactory.createFromAsset(mFontTexture, jackTheBox, file, fontSize, true, fontColor);
		// The order of steps is the same as in loadFont: create the font, register the atlas, fill
		// the atlas, register the font.
		jackTheBox.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		jackTheBox.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	
	/*This method will loads a single texture
	 * @params int- width and height of texture file (textures should be placed in power of 2 ; 32, 64, 128 etc)
	 * @params String- texture filename in assets
	 *@code  loadTexture(256, 256, "sprite.png", this);
	 */
	public static TextureRegion loadTexture(int width, int height, String file, JackTheBox jackTheBox) {
		/* creating a BitmapTextureAtlas object*/
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		/* loading texture*/
		jackTheBox.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		/* creating texture using TransparentBitmapTextureAtlasSource, for a transparent png file (file which having transparent background)*/
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		/* Initializing texture file from assets */
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, jackTheBox, file, 0, 0);
	}
		
}
