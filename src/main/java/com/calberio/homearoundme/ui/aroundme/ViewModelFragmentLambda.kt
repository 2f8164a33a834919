package com.calberio.homearoundme.ui.aroundme

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class ViewModelFragmentLambda(val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment each time, never a parent or activity.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
