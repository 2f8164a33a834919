/*
 * Produces a binder that styles a MaterialButton from a PrimaryActionInfo. It sets the enabled
 * state, label, tint, exit icon, click handling and coloured shadow. Clicks pass
 * primaryActionLoading to onClickEventFromType as the loader. The enabled check reads the same
 * value, so a button bound during loading starts disabled.
 */
package com.calberio.homearoundme.ui.home

import android.os.Build
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.design.R
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.instantbase.actions.onClickEventFromType
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.visible

internal fun HomeViewModel.primaryActionButtonBinder(primaryActionInfo: PrimaryActionInfo, homeFragment: HomeFragment): (MaterialButton) -> Unit = { button ->
    button.isEnabled = primaryActionInfo.action.enabled && !(this.primaryActionLoading.value ?: false)
    button.setText(primaryActionInfo.action.labelRes)
    button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
    button.backgroundTintList = primaryActionInfo.backgroundTint?.let { backgroundColor ->
        button.context.getCompatColorList(backgroundColor, button.context.getCompatColor(R.color.button_disabled_plain))
    } ?: button.context.getCompatColorList(R.color.networkPrimaryColor)
    if (primaryActionInfo.action.willLeaveApp) {
        button.setIconResource(com.`is`.android.R.drawable.ic_exit_to_app_black_24dp)
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
    } else {
        button.icon = null
    }
    button.setOnClickListener {
        primaryActionInfo.action.onClickEventFromType(
            homeFragment,
            MixPanelViewContext.AROUND,
            loader = homeFragment.viewModel.primaryActionLoading
        )
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        primaryActionInfo.backgroundTint?.let { backgroundColor ->
            button.elevation = homeFragment.dp2px(10).toFloat()
            button.outlineAmbientShadowColor = backgroundColor
            button.outlineSpotShadowColor = backgroundColor
        }
    }
    button.visible(true, 500)
    homeFragment.anchorViewToBottomSheet(homeFragment.binding.detailPrimaryActionButton, homeFragment.binding.detailBottomSheet)
}
