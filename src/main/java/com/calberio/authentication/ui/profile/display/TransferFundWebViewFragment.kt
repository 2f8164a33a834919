/*
 * Creates a BaseContentWebViewFragment whose arguments carry the given url under INTENT_HTML and a
 * fixed address under INTENT_CLOSE_VIEW_ON_URL; the outer class only holds this factory.
 */
package com.calberio.authentication.ui.profile.display

import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.base.BaseContentWebViewFragment

class TransferFundWebViewFragment {
    companion object {
        @JvmStatic
        fun newInstance(url: String): BaseContentWebViewFragment {
            return BaseContentWebViewFragment().apply {
                arguments = bundleOf(
                    "INTENT_HTML" to url,
                    "INTENT_CLOSE_VIEW_ON_URL" to "transit-portal.example"
                )
            }
        }
    }
}
