// Stand-in for com.qozix.tileview (no registry serves it): the zoomable view that draws a large
// image from tiles. Here it keeps the size, detail levels and scale it is given (the scale within
// its limits) and draws no tiles.
package com.qozix.tileview;

import android.content.Context;
import android.widget.FrameLayout;

public class TileView extends FrameLayout {

    private int baseWidth;
    private int baseHeight;
    private float scale = 1f;
    private float minScale = 0f;
    private float maxScale = Float.MAX_VALUE;

    public TileView(Context context) {
        super(context);
    }

    public void setSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
    }

    public void addDetailLevel(float detailScale, Object data, int tileWidth, int tileHeight) {
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.max(minScale, Math.min(maxScale, scale));
    }

    public void setScaleLimits(float min, float max) {
        minScale = min;
        maxScale = max;
        setScale(scale);
    }

    public void setShouldRenderWhilePanning(boolean shouldRender) {
    }

    /**
     * Scrolls so that the point at the given fractions of the image's width and height is at the
     * view's centre.
     */
    public void scrollToAndCenter(double x, double y) {
        scrollTo((int) (baseWidth * scale * x) - getWidth() / 2, (int) (baseHeight * scale * y) - getHeight() / 2);
    }
}
