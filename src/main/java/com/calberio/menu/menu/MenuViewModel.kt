/*
 * Holds the menu screen's state. At construction it picks a menu source from an integer
 * configuration resource, collects that flow into a LiveData, and tracks from the user flow
 * whether a user is present. Both collections run in viewModelScope, so they stop when the
 * ViewModel is cleared. The other methods pass UI actions (search, logout, reload when shown) to
 * use cases, some inside viewModelScope coroutines.
 */
package com.calberio.menu.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.feature.interop.instantbase.LaunchSearchUseCase
import com.calberio.menu.R
import com.calberio.menu.menu.domain.GetAccountForwardMenuUseCase
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuItem
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MenuViewModel(
    getMenuItems: GetMenuUseCase,
    context: Context,
    getUser: GetUserUseCase?,
    private val networkManager: AppNetworkManager,
    val sdkTagManager: SDKTagManager,
    val displayContacts: DisplayContactsPickerUseCase,
    val startPhoneCall: StartPhoneCallUseCase,
    private val getAccountForwardMenuUseCase: GetAccountForwardMenuUseCase?,
    private val launchSearchUseCase: LaunchSearchUseCase,
    private val logout: LogOutUserUseCase?
) : ViewModel() {

    /**
     * Written only by the user flow. It stays false until that flow emits a non-null user, and
     * stays false throughout when no GetUserUseCase is given.
     */
    private var _isUserLoggedIn = false
    private var _initialList = emptyList<MenuItem>()
    /**
     * Mutable backing store, exposed read-only through list; only init writes it.
     */
    private val _list: MediatorLiveData<List<MenuItem>> = MediatorLiveData()
    val list: LiveData<List<MenuItem>> get() = _list
    val isUserLoggedIn get() = _isUserLoggedIn
    /**
     * Read once at construction; init uses it to choose which use case builds the menu.
     */
    private val menuVersion: Int = context.resources.getInteger(R.integer.menu_configuration_version)

    init {
        viewModelScope.launch {
            // Version 1 uses GetMenuUseCase and version 2 the account-forward use case, which
            // gives a null flow if that use case was not provided; any other value throws inside
            // the launched coroutine.
            val menuFlow: Flow<List<MenuItem>>? = when (menuVersion) {
                1 -> getMenuItems(menuVersion)
                2 -> getAccountForwardMenuUseCase?.invoke(context, menuVersion)
                else -> throw IllegalStateException("Unknown menu version")
            }
            // distinctUntilChanged drops a list equal to the previous one, so observers of list
            // are not notified again for an unchanged menu; launchIn(this) ties the collection to
            // the enclosing coroutine.
            menuFlow?.distinctUntilChanged()?.onEach { menuList ->
                _initialList = menuList
                // Assigning value must happen on the main thread, which viewModelScope's
                // dispatcher provides here.
                _list.value = menuList
            }?.launchIn(this)
        }

        getUser?.invoke()?.onEach {
            _isUserLoggedIn = it != null
        }?.launchIn(viewModelScope)
    }

    fun launchSearch(fragment: NavigationFragment) {
        viewModelScope.launch {
            launchSearchUseCase(fragment)
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            logout?.invoke()
        }
    }

    /**
     * Asks the account-forward use case to reload; does nothing when that use case is null.
     */
    fun onViewShown() {
        getAccountForwardMenuUseCase?.reloadSops()
    }
}
