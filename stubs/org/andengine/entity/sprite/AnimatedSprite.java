// Stand-in for AndEngine (not served here): a sprite that shows one tile of a tiled region at a time
// and can step through the tiles over time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Time is counted in whole milliseconds, rounded once per update, so an update shorter than half a
 * millisecond adds nothing; AndEngine's AnimatedSprite counts elapsed time in nanoseconds.
 */
public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mCurrentTileIndex;
    private long[] mFrameDurations;
    private boolean mLoop;
    private boolean mAnimationRunning;
    private long mFrameMillisElapsed;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTileCount = pTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= this.mTileCount) {
            throw new IllegalArgumentException("Tile " + pCurrentTileIndex + " is not one of the region's " + this.mTileCount + " tiles.");
        }
        this.mCurrentTileIndex = pCurrentTileIndex;
    }

    public void animate(final long pFrameDurationEach) {
        this.animate(pFrameDurationEach, true);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        final long[] frameDurations = new long[this.mTileCount];
        Arrays.fill(frameDurations, pFrameDurationEach);
        this.animate(frameDurations, pLoop);
    }

    /** One duration per tile of the region, in milliseconds. */
    public void animate(final long[] pFrameDurations) {
        this.animate(pFrameDurations, true);
    }

    private void animate(final long[] pFrameDurations, final boolean pLoop) {
        if (pFrameDurations.length != this.mTileCount) {
            throw new IllegalArgumentException(pFrameDurations.length + " frame durations for " + this.mTileCount + " tiles.");
        }
        this.mFrameDurations = pFrameDurations;
        this.mLoop = pLoop;
        this.mFrameMillisElapsed = 0;
        this.setCurrentTileIndex(0);
        this.mAnimationRunning = true;
    }

    public void stopAnimation(final int pTileIndex) {
        this.mAnimationRunning = false;
        this.setCurrentTileIndex(pTileIndex);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (this.mAnimationRunning) {
            this.mFrameMillisElapsed += Math.round(pSecondsElapsed * 1000);
            while (this.mAnimationRunning && this.mFrameMillisElapsed >= this.mFrameDurations[this.mCurrentTileIndex]) {
                this.mFrameMillisElapsed -= this.mFrameDurations[this.mCurrentTileIndex];
                if (this.mCurrentTileIndex + 1 < this.mTileCount) {
                    this.mCurrentTileIndex++;
                } else if (this.mLoop) {
                    this.mCurrentTileIndex = 0;
                } else {
                    this.mAnimationRunning = false;
                }
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
