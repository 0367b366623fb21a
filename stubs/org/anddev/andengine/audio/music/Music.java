/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.audio.music;

/* A piece of music; there is no sound device here, so it keeps the state that playing it would have */
public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private int mPositionMilliseconds;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void seekTo(final int pMilliseconds) {
		mPositionMilliseconds = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
