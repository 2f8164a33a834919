/*
 * Builds the bottom navigation bar from the use case's items and handles taps on it.
 * getBottomBarFragments clears the given menu, adds one MenuItem per item and pairs it with a
 * Fragment, taken from Koin or created by reflection. onItemClicked later indexes the same lazily
 * loaded list by position, so menu order and list order must match. An optional login-state flow
 * updates a flag that blocks items linked to Authentication and posts a login-dialog event
 * instead. Accepted taps reset the icons, highlight the chosen one, navigate and send tracking
 * tags.
 */
package com.calberio.menu.bottommenu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.data.model.BottomMenuItem
import com.calberio.menu.bottommenu.domain.GetBottomBarUseCase
import com.calberio.menu.menu.domain.guessXitiTags
import com.calberio.menu.menu.domain.linkedFeatures
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavController
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.Koin

public class BottomMenuViewModel(
    dispatcherProvider: CoroutinesDispatcherProvider,
    listenToUserConnection: ListenToUserConnection?,
    private val tagManager: SDKTagManager,
    private val getBottomMenuItems: GetBottomBarUseCase
) : ViewModel() {

    /**
     * The use case runs once, on first access, and its list is reused for the life of this
     * ViewModel.
     */
    public val bottomMenuItems: List<BottomMenuItem> by lazy {
        getBottomMenuItems()
    }

    /**
     * Starts false, so items linked to Authentication are refused until a connection state
     * arrives.
     */
    private var isUserConnected = false

    private val _showLoginDialog = MutableLiveData<Event<Unit>>()
    public val showLoginDialog: LiveData<Event<Unit>> get() = _showLoginDialog

    /**
     * With no listenToUserConnection nothing is collected; otherwise the flow and the onEach that
     * updates the flag run on the io dispatcher, and collection lasts as long as viewModelScope.
     */
    init {
        listenToUserConnection?.invoke()
            ?.onEach { setUserConnected(it) }
            ?.flowOn(dispatcherProvider.io)
            ?.launchIn(viewModelScope)
    }

    public fun setUserConnected(isUserConnected: Boolean) {
        this.isUserConnected = isUserConnected
    }

    /**
     * Returns pairs in item order; an item that throws is left out, so the result can be shorter
     * than bottomMenuItems while the menu items keep their original indexes.
     */
    public fun getBottomBarFragments(
        koin: Koin,
        menu: Menu,
        context: Context
    ): List<Pair<MenuItem, Fragment>> {
        // Clearing first stops repeated calls from adding duplicate entries to the same menu.
        menu.clear()

        return bottomMenuItems.mapIndexedNotNull { index: Int, menuItem: BottomMenuItem ->
            try {
                when (menuItem) {
                    is BottomMenuItem.Default -> {
                        // A Default item without an icon throws here and is dropped by the catch
                        // below.
                        val icon = menuItem.target.imageResId ?: error("Menu Icon is mandatory")
                        // Only the first item starts in its selected look: index 0 gets
                        // icon.selected, while index 2 gets icon.default.
                        val imageRes = when (icon) {
                            is ImageResource.Image -> icon.base
                            is ImageResource.Selectable -> if (index == 0) icon.selected else icon.default
                        }

                        // fragmentNavigation is checked first, so it wins when fragmentRedirector
                        // is also set.
                        if (menuItem.target.fragmentNavigation != null) {
                            val fragmentNavigation = menuItem.target.fragmentNavigation!!
                            val fragment = fragmentNavigation.fragment
                            // The item id falls back to the list index when navigationId is null,
                            // and the index also sets the order.
                            val item =
                                menu.add(
                                    0,
                                    menuItem.target.navigationId ?: index,
                                    index,
                                    menuItem.target.title.getString(context)
                                )
                            item.setIcon(imageRes)
                            // A fragment registered in Koin is preferred; otherwise the no-arg
                            // constructor is called, and if it throws, the item is dropped even
                            // though it was already added to the menu.
                            item to (koin.getOrNull<Fragment>(fragment) ?: fragment.java.newInstance())
                        } else if (menuItem.target.fragmentRedirector != null) {
                            val fragmentRedirector = menuItem.target.fragmentRedirector!!
                            // The redirector is called with the context, and the class name it
                            // returns is resolved to a fragment class.
                            val clazz = getRawFragmentWithName(fragmentRedirector.invoke(context).name)
                                .kotlin
                            val item =
                                menu.add(
                                    0,
                                    menuItem.target.navigationId ?: index,
                                    index,
                                    menuItem.target.title.getString(context)
                                )
                            item.setIcon(imageRes)
                            item to (koin.getOrNull<Fragment>(clazz) ?: clazz.java.newInstance())
                        } else {
                            // No navigation target is set, so this throws and the catch drops the
                            // item.
                            error("")
                        }
                    }

                    is BottomMenuItem.RocketSpacing -> {
                        // A spacing item takes a disabled slot with no title at its index and is
                        // paired with a GenericErrorFragment.
                        val item = menu.add(0, index, index, null).apply {
                            isEnabled = false
                        }
                        item to GenericErrorFragment()
                    }
                }
            } catch (e: Exception) {
                // Logs the error and returns null, which mapIndexedNotNull leaves out.
                Timber.i(e)
                null
            }
        }
    }

    /**
     * Returns true when a tap is accepted, and false for spacing items or a login-required item
     * while not connected; itemIndex must lie within bottomMenuItems.
     */
    public fun onItemClicked(
        itemIndex: Int,
        navController: NavController,
        menu: Menu
    ): Boolean {
        val menuItem = when (val itemSelected = bottomMenuItems[itemIndex]) {
            is BottomMenuItem.Default -> itemSelected
            else -> return false
        }

        // A refused tap only posts the login event; the icons and navigation stay unchanged.
        if (menuItem.menuIdentifier.linkedFeatures().contains(Feature.Authentication) && !isUserConnected) {
            _showLoginDialog.postValue(Event(Unit))
            return false
        } else {
            val target = menuItem.target
            // Reset every item to its base icon before highlighting the selected one
            for (i in 0 until menu.size()) {
                // Menu position i is taken to match bottomMenuItems[i].
                val otherItem = when (val itemOther = bottomMenuItems[i]) {
                    is BottomMenuItem.Default -> itemOther
                    else -> continue
                }
                // Items without an icon keep their current one.
                val icon = otherItem.target.imageResId ?: continue

                val iconOtherMenu = menu.getItem(i)
                iconOtherMenu.setIcon(icon.base)
            }

            // The item at itemIndex in the menu is taken to be the tapped one; a Selectable icon
            // switches to its selected drawable.
            if (menuItem.target.imageResId != null) {
                val iconSelectedMenu = menu.getItem(itemIndex)
                iconSelectedMenu.setIcon(
                    when (val iconSelected = menuItem.target.imageResId ?: error("impossible")) {
                        is ImageResource.Image -> iconSelected.resId
                        is ImageResource.Selectable -> iconSelected.selected
                    }
                )
            }

            // The two targets are not exclusive here: each one that is set triggers its own
            // navigation, in this order.
            target.fragmentNavigation?.let {
                navController.navigate(
                    it.fragment,
                    it.bundle
                )
            }

            target.fragmentRedirector?.let {
                navController.navigateToFeatureFragment(it)
            }

            // No tracking is sent for CONTACT actions or for items without a tag; otherwise the
            // same tag goes to mixpanel with tagProperties as extras, to xiti with tags from
            // guessXitiTags, and to batch.
            if (target.action != MenuTarget.Action.CONTACT) {
                target.tag?.let { tag ->
                    tagManager.track {
                        mixpanel(tag) { extras = target.tagProperties }
                        xiti(tag) { target.guessXitiTags(this) }
                        batch(tag)
                    }
                }
            }
        }
        // Reached on every accepted tap, even when neither navigation target is set.
        return true
    }
}
