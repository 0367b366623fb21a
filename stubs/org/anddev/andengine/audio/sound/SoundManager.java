/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

/* Keeps the sounds that are loaded */
public class SoundManager extends ArrayList<Sound> {

	private static final long serialVersionUID = 1L;
}
