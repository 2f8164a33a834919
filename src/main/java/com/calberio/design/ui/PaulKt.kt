/*
 * Builds recoloured animation views and places one in the header of an alert dialog.
 * createLottieAnimation sets the resource, optionally loops, and starts playback. paulAlert
 * inflates the header layout and asks the caller's Paul lambda for a view to add to the header. It
 * then lets buildParent adjust the binding and installs the root as the dialog's custom view. Only
 * after that does it run the caller's AlertBuilder block.
 */
@file:JvmName("PaulKt")

package com.calberio.design.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding
import com.calberio.design.tools.AlertBuilder
import com.calberio.design.tools.alert
import android.view.View

/**
 * When loop is true, a repeatCount of -1 repeats the animation indefinitely. Otherwise it plays
 * once.
 */
fun createLottieAnimation(context: Context, animation: Int, loop: Boolean = false): LottieAnimationView {
    val lottieAnimation = ISLottieAnimationView(context)
    lottieAnimation.setAnimation(animation)
    if (loop) lottieAnimation.repeatCount = -1
    lottieAnimation.playAnimation()
    return lottieAnimation
}

fun Context.paulAlert(
    paulBuilder: Paul.(Context) -> View,
    buildParent: AlertDialogWithAnimHeaderBinding.() -> Unit,
    builder: AlertBuilder<DialogInterface>.() -> Unit
) = alert {
    // The layout is inflated with no parent and without attaching, because the dialog takes
    // ownership of the root.
    val dialogBinding = AlertDialogWithAnimHeaderBinding.inflate(LayoutInflater.from(this@paulAlert), null, false)
    dialogBinding.apply {
        val animation = paulBuilder(Paul, this@paulAlert)
        // Here this.animation is the binding's container view, not the local val of the same name
        // that it receives.
        this.animation.addView(animation)
        buildParent.invoke(this)
        // customView is set before builder() runs, so the caller's block can still replace or
        // alter it.
        customView = dialogBinding.root
    }
    builder()
}

/**
 * The same alert, for callers that pass the context first.
 */
@JvmName("paulAlertOf")
fun paulAlert(
    context: Context,
    paul: Paul.(Context) -> View,
    viewBinding: AlertDialogWithAnimHeaderBinding.() -> Unit,
    builder: AlertBuilder<DialogInterface>.() -> Unit
) = context.paulAlert(paul, viewBinding, builder)
