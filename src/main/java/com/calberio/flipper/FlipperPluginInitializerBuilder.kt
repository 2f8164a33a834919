/*
 * Receiver for initialize's configuration lambda; withDefaults accepts a callback but ignores it.
 */
package com.calberio.flipper

class FlipperPluginInitializerBuilder() {
    fun withDefaults(modesRendererCallback: () -> List<Map<String, Any>>) {}
}
