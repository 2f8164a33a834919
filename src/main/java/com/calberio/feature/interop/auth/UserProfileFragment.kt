/*
 * An open tab fragment whose buildAdapter returns null, providing no navigation adapter.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.fragment.ViewPagerTabFragment

open class UserProfileFragment : ViewPagerTabFragment()  {

    override fun buildAdapter(): NavigationAdapter? {
        return null
    }
}
