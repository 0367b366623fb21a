/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {

	public static void enableDither(final GL10 pGL) {
		// Calls glEnable on every call, while AndEngine skips the call when its cached state shows
		// dither already on.
		pGL.glEnable(GL10.GL_DITHER);
	}
}
