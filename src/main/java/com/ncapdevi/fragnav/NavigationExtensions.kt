package com.ncapdevi.fragnav

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener

/**
 * The NavController of the activity that hosts this fragment.
 */
fun Fragment.findNavController(): NavController =
    (activity as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")

/**
 * The NavController of this activity, which must implement NavListener.
 */
fun FragmentActivity.findNavController(): NavController =
    (this as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")

fun Fragment.findBottomSheetFlowController(): BottomSheetFlowListener =
    (activity as? BottomSheetFlowListener)
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement BottomSheetFlowListener")

/**
 * Starts the activity of that class name, with the given extras.
 */
fun NavController.launchActivity(className: String, extras: Bundle? = null) {
    val intent = Intent(activity, Class.forName(className))
    extras?.let { intent.putExtras(it) }
    activity.startActivity(intent)
}
