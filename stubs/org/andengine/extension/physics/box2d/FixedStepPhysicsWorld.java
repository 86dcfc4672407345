// Stand-in for AndEngine's Box2D extension (not served here): a physics world that always steps by
// the same length, as many steps as the elapsed time holds; the rest waits for the next update.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private final float mStepLength;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
        super(pGravity, pAllowSleep);
        this.mStepLength = 1f / pStepsPerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mSecondsElapsedAccumulator += pSecondsElapsed;
        boolean stepped = false;
        while (this.mSecondsElapsedAccumulator >= this.mStepLength) {
            this.mWorld.step(this.mStepLength, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
            this.mSecondsElapsedAccumulator -= this.mStepLength;
            stepped = true;
        }
        if (stepped) {
            this.updateConnectors();
        }
    }
}
