// Stand-in for AndEngine (not served here): a sprite that shows its pressed region while pressed and
// clicks when a press on it is released on it. While disabled it takes no touches.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
    private final ITextureRegion mNormalTextureRegion;
    private final ITextureRegion mPressedTextureRegion;
    private final OnClickListener mOnClickListener;
    private boolean mEnabled = true;
    private boolean mPressed;

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
        this.mNormalTextureRegion = pNormalTextureRegion;
        this.mPressedTextureRegion = pPressedTextureRegion;
        this.mOnClickListener = pOnClickListener;
    }

    public boolean isEnabled() {
        return this.mEnabled;
    }

    public void setEnabled(final boolean pEnabled) {
        this.mEnabled = pEnabled;
        if (!pEnabled) {
            this.setPressed(false);
        }
    }

    private void setPressed(final boolean pPressed) {
        this.mPressed = pPressed;
        this.mTextureRegion = pPressed ? this.mPressedTextureRegion : this.mNormalTextureRegion;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (!this.mEnabled) {
            // While disabled, this stub returns false, so the touch is left to other areas;
            // AndEngine's ButtonSprite still returns true and shows its disabled state.
            return false;
        }
        if (pSceneTouchEvent.isActionDown()) {
            this.setPressed(true);
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
            final boolean click = this.mPressed && pSceneTouchEvent.isActionUp() && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            this.setPressed(false);
            if (click) {
                // A null listener makes this throw on a click, where AndEngine's ButtonSprite
                // skips the call.
                this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
