/*
 * Holds an optional key and ActionResponse, both null by default when not given.
 */
package com.calberio.webservice.core.data.layouts

import com.calberio.webservice.actions.data.ActionResponse

data class AppShortcutResponse(
    val key: String? = null,
    val action: ActionResponse? = null
)
