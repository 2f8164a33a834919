/*
 * Implementations, invoked as functions with a Context, return a feature name; its Bundle
 * arguments and FragNav transaction options default to null when omitted.
 */
package com.calberio.model.menu

import android.content.Context
import android.os.Bundle

import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions

interface FeatureRedirector {
    data class FeatureTarget(
        val name: String,
        val args: Bundle? = null,
        val options: FragNavTransactionOptions? = null
    )

    operator fun invoke(appContext: Context): FeatureTarget
}
