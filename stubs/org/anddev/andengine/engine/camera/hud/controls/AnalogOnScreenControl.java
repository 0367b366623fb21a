/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.engine.camera.hud.controls;

import android.os.SystemClock;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/* An on-screen control whose release within the click time of its touch is also a click */
public class AnalogOnScreenControl extends BaseOnScreenControl {

	private final long mOnControlClickMaximumMilliseconds;
	private final IAnalogOnScreenControlListener mAnalogOnScreenControlListener;
	private long mDownMilliseconds;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final long pOnControlClickMaximumMilliseconds,
			final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pAnalogOnScreenControlListener);
		mOnControlClickMaximumMilliseconds = pOnControlClickMaximumMilliseconds;
		mAnalogOnScreenControlListener = pAnalogOnScreenControlListener;
	}

	@Override
	protected void onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mDownMilliseconds = SystemClock.uptimeMillis();
		} else if (pSceneTouchEvent.isActionUp() && SystemClock.uptimeMillis() - mDownMilliseconds <= mOnControlClickMaximumMilliseconds) {
			mAnalogOnScreenControlListener.onControlClick(this);
		}
		super.onHandleControlBaseTouched(pSceneTouchEvent);
	}

	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {

		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
