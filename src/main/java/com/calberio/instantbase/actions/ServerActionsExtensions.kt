/*
 * Handles a click on an Action by starting it through a repository and then recording an analytics
 * tag. The fragment overload packs the fragment's lifecycle scope, navigation, activity, context
 * and optional capabilities into a NavigationBundle, then calls the bundle overload. That overload
 * launches in the bundle's lifecycle scope, may warn the user and wait, then calls processClick.
 */
package com.calberio.instantbase.actions

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.R
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.model.core.data.action.Action
import com.calberio.sdktagmanager.tags.BaseTag
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The outer lazy defers the Koin lookup until first use, and the inner Lazy from inject resolves
 * the repository instance when value is first read.
 */
private val repository: Lazy<ServerActionRepository> by lazy {
    KoinJavaComponent.getKoin().inject<ServerActionRepository>()
}

private fun Action.processClick(
    navigation: NavigationBundle,
    coroutineScope: CoroutineScope,
    context: MixPanelViewContext?,
    callContext: String?,
    metadata: List<BaseTag<*>>?,
    loader: MutableLiveData<Boolean>?,
    successBlock: (suspend () -> Unit)?
) {
    // The action is started before it is tagged, and startAction gets the same lifecycle scope the
    // click was launched in.
    repository.value.startAction(this, coroutineScope, navigation, callContext, loader, successBlock)
    repository.value.tagAction(this, context, metadata)
}

fun Action.onClickEventFromType(
    fragment: NavigationFragment,
    context: MixPanelViewContext?,
    callContext: String? = null,
    metadata: List<BaseTag<*>>? = null,
    loader: MutableLiveData<Boolean>? = null,
    successBlock: (suspend () -> Unit)? = null
) {
    val navigationBundle = NavigationBundle(
        lifecycleCoroutineScope = fragment.lifecycleScope,
        navController = fragment.findNavController(),
        activity = fragment.requireActivity(),
        context = fragment.requireContext(),
        locationPermission = fragment as? RegisterLocationPermission,
        qrCodeScan = fragment as? RegisterMaasQrCodeScan,
        bottomSheetController = fragment.findBottomSheetFlowController(),
        fragment = fragment
    )

    onClickEventFromType(
        navigationBundle,
        context,
        callContext,
        metadata,
        loader,
        successBlock
    )
}

fun Action.onClickEventFromType(
    navigation: NavigationBundle,
    context: MixPanelViewContext?,
    callContext: String? = null,
    metadata: List<BaseTag<*>>? = null,
    loader: MutableLiveData<Boolean>? = null,
    successBlock: (suspend () -> Unit)? = null
) {
    navigation.lifecycleCoroutineScope.launch {
        // The warning needs both conditions: the action must leave the app and the boolean
        // resource must be true; otherwise processClick runs at once.
        if (willLeaveApp && navigation.context.resources.getBoolean(R.bool.display_alert_when_action_will_leave_app)) {
            Toast.makeText(
                navigation.context,
                navigation.context.getString(
                    R.string.action_alert_will_leave_app_message,
                    navigation.context.getString(R.string.app_name)
                ),
                Toast.LENGTH_SHORT
            ).show()
            // The 3000 ms wait suspends inside the lifecycle scope, so if that scope is cancelled
            // during the wait, processClick never runs.
            delay(3000)
        }
        processClick(
            navigation,
            navigation.lifecycleCoroutineScope,
            context,
            callContext,
            metadata,
            loader,
            successBlock
        )
    }
}
