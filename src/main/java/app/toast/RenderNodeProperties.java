/*
 * Static one-call wrappers that each set a single drawing property on a RenderNode the caller
 * passes in, such as pivot, scale, translation, rotation, alpha, outline clipping and layer use.
 * The class keeps no state. Each method forwards its argument unchanged, so the caller owns the
 * node and decides when it is drawn.
 */
package app.toast;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class RenderNodeProperties {
    /**
     * Turning overlapping rendering off lets alpha be applied to each draw command directly rather
     * than through an offscreen buffer; enableOverlappingRendering below sets it back.
     */
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void applyPivotX(RenderNode renderNode, float value) {
        renderNode.setPivotX(value);
    }

    public static void applyScaleY(RenderNode renderNode, float value) {
        renderNode.setScaleY(value);
    }

    public static void applyTranslationY(RenderNode renderNode, float value) {
        renderNode.setTranslationY(value);
    }

    public static void applyLeftAndRightOffset(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }

    /**
     * A null paint means the layer is composited with default paint settings;
     * disableCompositingLayer undoes this.
     */
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void applyAlpha(RenderNode renderNode, float value) {
        renderNode.setAlpha(value);
    }

    public static void applyClipToOutline(RenderNode renderNode, boolean clip) {
        renderNode.setClipToOutline(clip);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void applyScaleX(RenderNode renderNode, float value) {
        renderNode.setScaleX(value);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void applyRotationY(RenderNode renderNode, float value) {
        renderNode.setRotationY(value);
    }
}
