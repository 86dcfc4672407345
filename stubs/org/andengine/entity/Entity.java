// Stand-in for AndEngine (not served here): a node of the scene tree with position, size, scale and
// rotation about its centre, colour, alpha, visibility, children, update handlers and entity
// modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private final Color mColor = new Color(1, 1, 1, 1);
    private boolean mVisible = true;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public void setHeight(final float pHeight) {
        this.mHeight = pHeight;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public Color getColor() {
        return this.mColor;
    }

    /**
     * Keeps this entity's own alpha and takes only red, green and blue from pColor, unlike
     * AndEngine, where setColor(Color) copies the alpha as well.
     */
    public void setColor(final Color pColor) {
        this.mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), this.mColor.getAlpha());
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mColor.set(pRed, pGreen, pBlue, this.mColor.getAlpha());
    }

    public float getAlpha() {
        return this.mColor.getAlpha();
    }

    public void setAlpha(final float pAlpha) {
        this.mColor.set(this.mColor.getRed(), this.mColor.getGreen(), this.mColor.getBlue(), pAlpha);
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    /** Culling only saves drawing, and nothing is drawn here. */
    public void setCullingEnabled(final boolean pCullingEnabled) {
    }

    /** Blending only matters to drawing, and nothing is drawn here. */
    public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
    }

    public Entity getParent() {
        return this.mParent;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        this.mChildren.add(pEntity);
        pEntity.mParent = this;
    }

    public boolean detachChild(final Entity pEntity) {
        if (!this.mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return this.mParent != null && this.mParent.detachChild(this);
    }

    public void registerEntityModifier(final EntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public final void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Modifiers run in the order they were registered, then the update handlers, then the children.
     * A finished modifier is dropped and its end value stays.
     */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final EntityModifier modifier : new ArrayList<>(this.mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                this.mEntityModifiers.remove(modifier);
            }
        }
        runUpdateHandlers(this.mUpdateHandlers, pSecondsElapsed);
        for (final Entity child : new ArrayList<>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Newest first, so a handler may unregister itself or add others while the list runs. */
    public static void runUpdateHandlers(final ArrayList<IUpdateHandler> pUpdateHandlers, final float pSecondsElapsed) {
        for (int i = pUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < pUpdateHandlers.size()) {
                pUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
    }

    /** A touch area's answer to a touch; true takes the touch. */
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    /** Whether the scene point lies on this entity as it is scaled, rotated and placed. */
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        final float centreX = this.mWidth / 2;
        final float centreY = this.mHeight / 2;
        final double angle = Math.toRadians(this.mRotation);
        final float dx = (pX - centreX) * this.mScaleX;
        final float dy = (pY - centreY) * this.mScaleY;
        final float parentX = this.mX + centreX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
        final float parentY = this.mY + centreY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
        return this.mParent == null ? new float[] {parentX, parentY}
                : this.mParent.convertLocalToSceneCoordinates(parentX, parentY);
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] parent = this.mParent == null ? new float[] {pX, pY}
                : this.mParent.convertSceneToLocalCoordinates(pX, pY);
        final float centreX = this.mWidth / 2;
        final float centreY = this.mHeight / 2;
        final double angle = Math.toRadians(-this.mRotation);
        final float dx = parent[0] - this.mX - centreX;
        final float dy = parent[1] - this.mY - centreY;
        return new float[] {
                centreX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / this.mScaleX,
                centreY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / this.mScaleY};
    }

    /** Scene-space bounds: the smallest upright box around the four corners. */
    private float[] getSceneBounds() {
        final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (final float[] corner : new float[][] {{0, 0}, {this.mWidth, 0}, {0, this.mHeight}, {this.mWidth, this.mHeight}}) {
            final float[] scene = this.convertLocalToSceneCoordinates(corner[0], corner[1]);
            bounds[0] = Math.min(bounds[0], scene[0]);
            bounds[1] = Math.min(bounds[1], scene[1]);
            bounds[2] = Math.max(bounds[2], scene[0]);
            bounds[3] = Math.max(bounds[3], scene[1]);
        }
        return bounds;
    }

    /**
     * Tests only the upright boxes around the two entities, so rotated entities can collide here
     * even when their edges never meet; AndEngine's shapes test the rotated outlines themselves.
     */
    public boolean collidesWith(final Entity pOtherEntity) {
        final float[] a = this.getSceneBounds();
        final float[] b = pOtherEntity.getSceneBounds();
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }
}
