/*
 * Koin module that registers a DefaultSDKTagDelegate and an SDKTagManager as singletons. The
 * manager takes six optional SDKTagDelegate definitions, each looked up by string qualifier, so
 * any of them is null when nothing is registered under that name.
 */
@file:JvmName("SDKTagManagerModuleKt")

package com.calberio.sdktagmanager.koin

import android.content.SharedPreferences
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

public val sdkTagManagerModule: Module = module {
	// Needs a SharedPreferences definition in the graph, since Koin's get() throws when none is
	// registered.
	single {
		val preferences: SharedPreferences = get()
		DefaultSDKTagDelegate(androidContext(), preferences)
	}

	single {
		val xiti = getOrNull<SDKTagDelegate>(StringQualifier("XitiDelegate"))
		val xitiExpe = getOrNull<SDKTagDelegate>(StringQualifier("XitiTicketingDelegate"))
		// A failing lookup of these delegates is treated as an absent delegate
		val mixpanel = runCatching { getOrNull<SDKTagDelegate>(StringQualifier("MixpanelDelegate")) }.getOrNull()
		val bi = runCatching { getOrNull<SDKTagDelegate>(StringQualifier("BIDelegate")) }.getOrNull()
		val batch = getOrNull<SDKTagDelegate>(StringQualifier("BatchDelegate"))
		val wootric = getOrNull<SDKTagDelegate>(named("WootricDelegate"))
		// Arguments are positional, so their order must match the constructor's parameters.
		SDKTagManager(xiti, xitiExpe, mixpanel, bi, batch, wootric)
	}
}
