package com.`is`.android.views.communities

import com.calberio.instantbase.model.communities.Community
import com.calberio.model.authentication.data.user.UserInfo

/**
 * The communities screen and its presenter: the presenter loads the communities, the view shows
 * them and the outcome of a join or a leave.
 */
interface CommunityMVP {

    enum class Action { JOIN, LEAVE }

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showCommunities(communities: List<@JvmSuppressWildcards Community>)
        fun communityAction(action: Action)
        fun errorCommunity(action: Action, errorMessage: String?)
    }

    interface Presenter<V : View> {
        fun attachView(view: V)
        fun fetchCommunities()
        fun onStart()
        fun onPause()
        fun onStop()
        fun updateUserAfterValidation(rideSharing: UserInfo.RideSharing?)
    }
}
