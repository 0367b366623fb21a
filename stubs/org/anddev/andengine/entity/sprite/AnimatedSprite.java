/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/* A sprite showing one tile of its tiled region at a time; an animation steps through tiles as time passes */
public class AnimatedSprite extends Shape {

	private static final int LOOP_CONTINUOUS = -1;

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mFlippedHorizontal;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrameCount;
	private int mCurrentFrame;
	private int mRemainingLoopCount;
	private float mFrameMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	public boolean isFlippedHorizontal() {
		return mFlippedHorizontal;
	}

	/**
	 * Only stores the flag, which nothing here reads; AndEngine draws the tile mirrored.
	 */
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/* All tiles, each for the same time, looping */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS);
	}

	/* All tiles, each for the same time, played once and then pLoopCount times more */
	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		final long[] frameDurations = new long[mTiledTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, pLoopCount);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mFrameCount = pLastTileIndex - pFirstTileIndex + 1;
		mRemainingLoopCount = pLoopCount;
		mCurrentFrame = 0;
		mFrameMilliseconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameMilliseconds += pSecondsElapsed * 1000;
			while (mAnimationRunning && mFrameMilliseconds >= mFrameDurations[mCurrentFrame]) {
				mFrameMilliseconds -= mFrameDurations[mCurrentFrame];
				if (mCurrentFrame + 1 < mFrameCount) {
					mCurrentFrame++;
				} else if (mRemainingLoopCount == 0) {
					mAnimationRunning = false;
				} else {
					if (mRemainingLoopCount > 0) {
						mRemainingLoopCount--;
					}
					mCurrentFrame = 0;
				}
				setCurrentTileIndex(mFirstTileIndex + mCurrentFrame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
