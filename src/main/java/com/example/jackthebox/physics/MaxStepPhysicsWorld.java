/*
 * Runs a Box2D world whose per-frame step is capped at one over the configured steps per second. A
 * long frame advances the simulation by at most one capped step rather than one large step, and
 * the extra time is dropped. Each update runs queued runnables, steps the world, then updates the
 * physics connectors with the real elapsed time.
 */
package com.example.jackthebox.physics;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld{
	public static final int STEPSPERSECOND_DEFAULT = 60;
    private final float mStepLength;

    public MaxStepPhysicsWorld(final int pMaxStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
            super(pGravity, pAllowSleep);

            // With 60 steps per second the cap is about 0.0167 s; an argument of 0 makes the float
            // division give infinity, so no cap applies.
            this.mStepLength = 1.0f / pMaxStepsPerSecond;
    }

    public MaxStepPhysicsWorld(final int pMaxStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
            super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);

            this.mStepLength = 1.0f / pMaxStepsPerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
            // Queued runnables run before the step, so changes they make to bodies take part in
            // this frame's step.
            this.mRunnableHandler.onUpdate(pSecondsElapsed);

            final float stepLength;
            // A 0.05 s frame is stepped by the 0.0167 s cap, while a 0.01 s frame keeps 0.01 s,
            // which the division below turns into about 0.018 s.
            if (pSecondsElapsed >= this.mStepLength) {
                    stepLength = this.mStepLength;
            } else {
                    stepLength = pSecondsElapsed;
            }
		// The capped step is stretched so the simulation runs faster than real time
		this.mWorld.step(stepLength/0.55f, this.mVelocityIterations, this.mPositionIterations);
		// Connectors get the real elapsed time, not the capped or stretched step.
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }
}
