package com.calberio.repository.core.layouts.data

import android.content.Context
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.layouts.toLayoutModels

/**
 * Turns the layouts answer of the server into the app's layouts; an app may give its own hub.
 */
internal interface ILayoutItemsDelegate {
    fun convertLayoutItems(response: LayoutItemsResponse, brands: Map<String, AppNetwork.Operator>): LayoutItems
}

/**
 * The default conversion: the hub comes from the answer's own rocket, whatever the brands.
 */
internal class LayoutItemsDelegate(private val context: Context) : ILayoutItemsDelegate {
    override fun convertLayoutItems(response: LayoutItemsResponse, brands: Map<String, AppNetwork.Operator>): LayoutItems =
        response.toLayoutModels(context)
}
