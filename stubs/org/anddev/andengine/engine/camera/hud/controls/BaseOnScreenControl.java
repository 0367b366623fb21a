/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/* A scene holding a control base and its knob: a touch on the base moves the knob and gives x and y
 * in [-1, 1] from the offset to the base's centre, 0 once released; the listener hears them at a fixed rate */
public abstract class BaseOnScreenControl extends Scene {

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private float mValueX;
	private float mValueY;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				onHandleControlBaseTouched(pSceneTouchEvent);
				return true;
			}
		};
		mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion);
		attachChild(mControlBase);
		attachChild(mControlKnob);
		registerTouchArea(mControlBase);
		refreshControlKnobPosition();

		registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mValueX, mValueY);
			}
		}));
	}

	public Sprite getControlBase() {
		return mControlBase;
	}

	public Sprite getControlKnob() {
		return mControlKnob;
	}

	protected void onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			mValueX = 0;
			mValueY = 0;
		} else {
			final float[] bounds = mControlBase.getSceneBounds();
			final float halfWidth = (bounds[2] - bounds[0]) / 2;
			final float halfHeight = (bounds[3] - bounds[1]) / 2;
			mValueX = Math.max(-1, Math.min(1, (pSceneTouchEvent.getX() - bounds[0] - halfWidth) / halfWidth));
			mValueY = Math.max(-1, Math.min(1, (pSceneTouchEvent.getY() - bounds[1] - halfHeight) / halfHeight));
		}
		refreshControlKnobPosition();
	}

	/* Puts the knob's centre at the point of the base that the values give */
	public void refreshControlKnobPosition() {
		final float halfWidth = mControlBase.getWidth() / 2;
		final float halfHeight = mControlBase.getHeight() / 2;
		mControlKnob.setPosition(mControlBase.getX() + halfWidth * (1 + mValueX) - mControlKnob.getWidth() / 2,
				mControlBase.getY() + halfHeight * (1 + mValueY) - mControlKnob.getHeight() / 2);
	}

	public interface IOnScreenControlListener {

		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
