// Stand-in for AndEngine (not served here): packs sources onto the page by splitting free space into
// a binary tree, largest sources first, with a border round the page, spacing between sources and
// padding round each.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Packs the sources largest side first into a binary tree of free rectangles and only sets each
 * source's position; unlike AndEngine's builder, it neither adds the sources to the atlas nor
 * reports their places through callbacks.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
    private final int mBorder;
    private final int mSpacing;
    private final int mPadding;

    public BlackPawnTextureAtlasBuilder(final int pBorder, final int pSpacing, final int pPadding) {
        this.mBorder = pBorder;
        this.mSpacing = pSpacing;
        this.mPadding = pPadding;
    }

    @Override
    public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
        final List<S> sources = new ArrayList<>(pSources);
        sources.sort(Comparator.comparingInt((S s) -> Math.max(s.getTextureWidth(), s.getTextureHeight())).reversed());
        // The spacing is added to the free space as well, so the last source needs none after it.
        final Node root = new Node(this.mBorder, this.mBorder, pTextureAtlas.getWidth() - 2 * this.mBorder + this.mSpacing,
                pTextureAtlas.getHeight() - 2 * this.mBorder + this.mSpacing);
        for (final S source : sources) {
            final Node node = root.insert(source.getTextureWidth() + 2 * this.mPadding + this.mSpacing,
                    source.getTextureHeight() + 2 * this.mPadding + this.mSpacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x"
                        + source.getTextureHeight() + " source on the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " page.");
            }
            source.setTexturePosition(node.mX + this.mPadding, node.mY + this.mPadding);
        }
    }

    private static class Node {
        final int mX;
        final int mY;
        final int mWidth;
        final int mHeight;
        Node mFirst;
        Node mSecond;
        boolean mTaken;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (this.mFirst != null) {
                final Node node = this.mFirst.insert(pWidth, pHeight);
                return node != null ? node : this.mSecond.insert(pWidth, pHeight);
            }
            if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight) {
                this.mTaken = true;
                return this;
            }
            if (this.mWidth - pWidth > this.mHeight - pHeight) {
                this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            } else {
                this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mFirst.insert(pWidth, pHeight);
        }
    }
}
