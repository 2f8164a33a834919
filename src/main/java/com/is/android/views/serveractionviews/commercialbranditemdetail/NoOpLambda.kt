/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

internal object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
