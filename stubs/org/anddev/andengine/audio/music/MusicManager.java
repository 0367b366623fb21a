/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/* Keeps the music that is loaded */
public class MusicManager extends ArrayList<Music> {

	private static final long serialVersionUID = 1L;
}
