/*
 * Callback that asks the fragment's navigation controller to pop back when invoked.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

internal class PopBackLambda(
        private val fragment: CommercialBrandItemDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBack()
    }
}
