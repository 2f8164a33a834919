/*
 * Builds the list adapter for available taxi drivers. It is a diffing delegation adapter with a
 * single view type whose rows bind a TaxiDriver to its layout. The only row interaction is the
 * call button, which forwards the driver to the caller's callback.
 */
package com.calberio.route.ui.roadmap

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.route.data.taxi.model.TaxiDriver
import com.calberio.route.databinding.AvailableDriverItemLayoutBinding

fun availableDriverAdapter(context: Context, onItemClicked: (TaxiDriver) -> Unit): AsyncListDifferDelegationAdapter<TaxiDriver> =
    AdapterBuilder<TaxiDriver>().apply {
        // TaxiItemDiffCallback decides which rows are kept or animated when a new driver list is
        // submitted.
        diffCallback(TaxiItemDiffCallback)
        withDataView(driverDelegate(onItemClicked))
    }.build(LayoutInflater.from(context))

private fun driverDelegate(onClickListener: (TaxiDriver) -> Unit) =
    AdapterDelegateDataBuilder<TaxiDriver, TaxiDriver, AvailableDriverItemLayoutBinding>().apply {
        bindBinding { inflater, viewGroup -> AvailableDriverItemLayoutBinding.inflate(inflater, viewGroup, false) }
        // The whole driver object is handed to the layout, so each field shown is picked in the
        // XML binding expressions.
        bindLayout { data, binding, _ ->
            binding.item = data
        }
        bindEvents { data, binding ->
            binding.callButton.setOnClickListener {
                // data is a function called at click time, so the callback gets the item bound at
                // the moment of the click.
                onClickListener(data())
            }
        }
    }
