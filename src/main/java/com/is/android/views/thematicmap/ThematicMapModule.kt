/*
 * Registers the GeoServer repository and two view models with Koin; the repository's base Uri
 * comes from a named factory.
 */
package com.`is`.android.views.thematicmap

import android.net.Uri
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.thematicmap.model.ThematicMapRepository
import com.`is`.android.views.thematicmap.ui.ThematicGoogleMapViewModel
import com.`is`.android.views.thematicmap.ui.ThematicMapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val thematicMapModule = module {

	factory { ThematicMapRepository(get(named("thematicServerBaseUrl"))) }
	// Because + binds tighter than ?:, a non-empty override string is parsed as is, while only the
	// fallback address from Parameters gets a trailing slash appended.
	factory(named("thematicServerBaseUrl")) {
		(androidContext().resources.getString(R.string.geoserver_address_override)
			.takeIf { it.isNotEmpty() }
			?: Parameters.getOrConfigureAddress(androidApplication())
			+ "/")
			.let(Uri::parse)
	}

	viewModel { ThematicMapViewModel(get(), get()) }
	viewModel { ThematicGoogleMapViewModel(get(), get(), get()) }

}
