/*
 * When a flextime request succeeds, posts the display flag and the content, stores the flextime,
 * then tags it.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.route.flextime.Flextime

class RequestFlextimeSuccess(private val vm: RouteViewModel) : (Flextime) -> Unit {
    override fun invoke(flextime: Flextime) {
        // The flextime is displayed only when the last tab is TRANSPORT. The content is still
        // posted and stored for other tabs.
        vm._displayFlextime.postValue(vm.lastTab == RouteTabs.Itinerary.TRANSPORT)
        vm._flextimeContent.postValue(flextime)
        vm.lastFlextime = flextime
        vm.tagFlextime()
    }
}
