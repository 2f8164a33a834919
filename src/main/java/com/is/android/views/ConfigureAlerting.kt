/*
 * Sets the builder's request to invoke the view model's own getUser member, not the same-named
 * parameter.
 */
package com.`is`.android.views

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.model.authentication.data.user.UserInfo

internal fun MainActivityViewModel.configureAlerting(
    getUser: CoroutineResultBuilder<UserInfo.Default>
) = with(getUser) {
    request { this@configureAlerting.getUser.invoke() }

    success {

    }

    error {

    }
}
