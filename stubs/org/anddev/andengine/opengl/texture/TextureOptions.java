/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, true);

	private final int mFilter;
	private final boolean mPreMultiplyAlpha;

	public TextureOptions(final int pFilter, final boolean pPreMultiplyAlpha) {
		mFilter = pFilter;
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
