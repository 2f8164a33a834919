package com.calberio.repository.core.data.network

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.LayoutTabModesResponse
import com.calberio.webservice.core.data.layouts.ProximityResponse
import com.calberio.webservice.core.data.layouts.toProximityType
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.Locale
import java.util.UnknownFormatConversionException

fun AppNetworkResponse.Contact.toAppContact() = runCatching {
    if (value == null) return@runCatching null
    AppNetwork.Contact(
        labelKey = labelKey,
        value = value!!,
        name = name!!,
        order = order,
        type = when (type.lowercase(Locale.getDefault())) {
            "url" -> AppNetwork.ContactType.URL
            "messenger" -> AppNetwork.ContactType.MESSENGER
            "email" -> AppNetwork.ContactType.EMAIL
            "phone" -> AppNetwork.ContactType.PHONE
            else -> AppNetwork.ContactType.DEFAULT
        },
        lang = lang.orEmpty(),
    )
}.onFailure { e -> Timber.parser("AppNetwork::Contact", this, e) }

// Entries that fail to parse are logged and skipped instead of failing the whole network.
internal fun AppNetworkResponse.toAppNetwork() = runCatching {
    AppNetwork(
        id = id,
        name = name!!,
        contact = contact,
        contacts = contacts?.mapNotNull { it.toAppContact().getOrNull() }.orEmpty(),
        timezone = timezone ?: "Europe/Paris",
        center = LatLng(lat, lon),
        bounds = runCatching {
            LatLngBounds(
                southwest = LatLng(bounds!!.southeastlat, bounds.northwestlon),
                northeast = LatLng(bounds.northwestlat, bounds.southeastlon),
            )
        }.onFailure { e -> Timber.parser("AppNetwork::Bounds", this, e) }.getOrThrow(),
        layouts = AppNetwork.Layouts(
            disruption = layouts.disruption
                .mapNotNull {
                    try {
                        AppNetwork.Layouts.Disruption.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            homePanel = layouts.homePanel
                .mapNotNull {
                    try {
                        HomePanels.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itineraryResultLayout = layouts.itineraryResultLayout
                .mapNotNull {
                    try {
                        RouteTabs.Itinerary.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itineraryResultLayoutTabModes = layouts.itineraryResultLayoutTabModes
                .mapNotNull {
                    try {
                        RouteTabs(
                            tabName = RouteTabs.Itinerary.valueOf(it.tabName!!),
                            modes = it.modes.mapNotNull { m ->
                                try {
                                    Modes.fromEnumNullable(m)
                                } catch (e: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", m, Exception(e))
                                    null
                                }
                            },
                        )
                    } catch (e: Exception) {
                        Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itineraryOptions = layouts.itineraryOptions
                .mapNotNull {
                    try {
                        AppNetwork.Layouts.ItineraryOption.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            moving = layouts.moving,
            proximities =  layouts.proximities
                .mapNotNull {
                    try {
                        ProximityFilters(
                            category = ProximityFilters.Category.valueOf(it.category!!),
                            types = it.types.mapNotNull { type ->
                                try {
                                    type.toProximityType(it.modes)
                                } catch (e: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", type, Exception(e))
                                    null
                                }
                            },
                        )
                    } catch (e: Exception) {
                        Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            schedule = layouts.schedule,
            displayTab = layouts.displayTab ?: true,
            useSectionsInPlacesSearch = layouts.useSectionsInPlacesSearch ?: true,
            networkMapsTabNames = layouts.networkMapsTabNames,
            banners = "BANNERS" in layouts.homePanel,
            attendance = "CROWDSOURCING_ATTENDANCE" in layouts.homePanel,
        ),
        modes = modes.mapNotNull {
            try {
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        operators = operators.mapNotNull {
            try {
                it.toOperator()
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        operatorsMap = operators.mapNotNull {
            try {
                it.toOperator()
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.map { it.id to it }.toMap(),
        options = options.mapNotNull {
            try {
                when (it.datatype) {
                    1 -> AppNetwork.Option.IntOption(
                        id = it.id!!,
                        value = it.valueint1,
                    )

                    2 -> AppNetwork.Option.StringOption(
                        id = it.id!!,
                        value = it.valuechar1!!,
                    )

                    else -> throw UnknownFormatConversionException("Option must be Int or String")
                }
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Option::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        externalGuidanceModes = externalGuidanceModes.orEmpty().mapNotNull { mode ->
            try {
                when (mode) {
                    Modes.KICKSCOOTER.mode -> listOf(Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER)
                    Modes.BIKE.mode -> listOf(Modes.BIKE, Modes.BIKESHARING)
                    Modes.CAR.mode -> listOf(Modes.CAR, Modes.CARSHARING, Modes.CARRENTAL, Modes.FREEFLOATINGCAR)
                    "PT" -> Modes.PUBLIC_TRANSPORT_MODES
                    else -> listOfNotNull(Modes.fromEnumNullable(mode))
                }
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", mode, Exception(e))
                null
            }
        }.flatten(),
        maps = maps.mapNotNull {
            try {
                AppNetwork.NetworkMap(it.id!!, it.name!!, it.url!!)
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.PlanInfo::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        disruptions = AppNetwork.DisruptionsConfig(
            boardConfig = disruptions?.board?.let {
                runCatching {
                    AppNetwork.DisruptionsConfig.BoardConfig(
                        maxPriority = it.maxPriority!!,
                    )
                }.getOrNull()
            },
        ),
    )
}.onFailure { e -> Timber.parser("AppNetwork", this, e) }

fun AppNetworkResponse.Operator.toOperator() = AppNetwork.Operator(
    id = id!!,
    name = name!!,
    urlLogo = (logoUrl.setNullIfBlank() ?: whiteLogo.setNullIfBlank())!!,
    primaryColor = primaryColor.setNullIfBlank(),
    modes = listOfNotNull(Modes.fromEnumNullable(mode)),
    gtuUrl = gtuUrl,
    isZoned = isZoned ?: false,
)
