/*
 * Further single-call RenderNode setters for pivot Y, rotations, camera distance, elevation,
 * shadow colors, translation X and vertical offset, plus two unrelated helpers. One turns off
 * forced dark mode on a View, and the other turns on TLS session tickets for a socket through the
 * platform SSLSockets API. None of the methods keeps state; each forwards its arguments as given.
 */
package renderutils;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.View;

import javax.net.ssl.SSLSocket;

public final class RenderNodeUtils {

    /**
     * Moves top and bottom by the same amount, so the height is kept; a negative offset moves the
     * node up.
     */
    public static void applyOffsetTopAndBottom(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void applyPivotY(RenderNode node, float value) {
        node.setPivotY(value);
    }

    public static void applyRotationZ(RenderNode node, float value) {
        node.setRotationZ(value);
    }

    public static void applyRotationX(RenderNode node, float value) {
        node.setRotationX(value);
    }

    public static void applyCameraDistance(RenderNode node, float value) {
        node.setCameraDistance(value);
    }

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void applyElevation(RenderNode node, float value) {
        node.setElevation(value);
    }

    public static void applySpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void applyTranslationX(RenderNode node, float value) {
        node.setTranslationX(value);
    }
}
