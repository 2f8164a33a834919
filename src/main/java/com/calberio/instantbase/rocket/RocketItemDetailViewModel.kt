package com.calberio.instantbase.rocket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.calberio.repository.core.layouts.data.LayoutsRepository
import kotlinx.coroutines.flow.filterIsInstance

/**
 * State of the detail screen of one hub card: the card of the service (and partner) given in the
 * screen's arguments, and whether its primary or secondary action is running.
 */
class RocketItemDetailViewModel(
    state: SavedStateHandle,
    layoutsRepository: LayoutsRepository
) : ViewModel() {

    val title: String? = state[ARG_TITLE]
    val colorRes: Int? = state[ARG_COLOR_RES]

    val card: LiveData<RocketItem.Card> =
        layoutsRepository.getCard(state.get<RocketService>(ARG_SERVICE)!!.name, state[ARG_PARTNER_ID])
            .filterIsInstance<RocketItem.Card>()
            .asLiveData()

    val primaryActionIsLoading = MutableLiveData(false)
    val secondaryActionIsLoading = MutableLiveData(false)

    companion object {
        const val ARG_TITLE = "rocket_item_title"
        const val ARG_COLOR_RES = "rocket_item_color_res"
        const val ARG_SERVICE = "rocket_item_service"
        const val ARG_PARTNER_ID = "rocket_item_partner_id"
    }
}
