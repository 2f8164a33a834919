/*
 * Returns the same wrapped fragment on every call, as a producer function.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.fragment.app.Fragment

class AroundMeViewModelOwnerProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
