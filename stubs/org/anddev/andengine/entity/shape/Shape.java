/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {

	private final float mWidth;
	private final float mHeight;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/* Left, top, right and bottom in the scene, scaled about the scale centre and turned about the middle */
	public float[] getSceneBounds() {
		final float scale = getScale();
		final float width = mWidth * scale;
		final float height = mHeight * scale;
		final float centerX = getSceneX() + getScaleCenterX() * (1 - scale) + width / 2;
		final float centerY = getSceneY() + getScaleCenterY() * (1 - scale) + height / 2;
		final double angle = Math.toRadians(getRotation());
		final float cos = (float) Math.abs(Math.cos(angle));
		final float sin = (float) Math.abs(Math.sin(angle));
		final float halfWidth = (width * cos + height * sin) / 2;
		final float halfHeight = (width * sin + height * cos) / 2;
		return new float[] { centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight };
	}

	/**
	 * Compares the upright boxes around both shapes, so turned shapes can collide in the empty
	 * space at their corners; AndEngine tests the turned rectangles themselves.
	 */
	public boolean collidesWith(final Shape pOtherShape) {
		final float[] bounds = getSceneBounds();
		final float[] other = pOtherShape.getSceneBounds();
		return bounds[0] < other[2] && other[0] < bounds[2] && bounds[1] < other[3] && other[1] < bounds[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	/**
	 * Subtracts only the scene position and ignores rotation and scale, which AndEngine's
	 * conversion applies.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - getSceneX(), pY - getSceneY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
