/*
 * Builds the list of developer feature toggles shown in settings. Each switch gets its checked and
 * editable flags from a state code. Toggling a switch writes the negated boolean to shared
 * preferences and republishes the list. Two featureState overloads produce that code: one reads a
 * boolean resource that a stored preference can override, the other reads a build-config integer.
 * The init block appends headers and switches in display order, taking ids from a counter, then
 * publishes the whole list once through the LiveData. Entries backed by resources looked up by
 * name appear only when that resource exists.
 */
package com.calberio.menu.settings.general

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.core.R
import com.calberio.core.util.Feature
import com.calberio.core.util.features.Search
import com.calberio.core.util.getAppBuildConfigInt
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.getIdentifier
import com.`is`.android.sharedextensions.replace

// Feature states: the switch is checked for forced or settable-enabled, editable only when settable.
private const val IS_UNKNOWN_STATUS = 0
private const val IS_SETTABLE_DISABLE = 1
private const val IS_FORCED_ENABLE = 2
private const val IS_SETTABLE_ENABLE = 3

/**
 * prefs is read while the list is built and written by every switch callback; context is only used
 * during init and is not kept as a property.
 */
class FeaturesViewModel(context: Context, private val prefs: SharedPreferences) : ViewModel() {

    /**
     * Counter behind getListId. Ids follow insertion order, and the callbacks find the row to
     * update by id, so ids must stay unique within this list.
     */
    private var _listId = 0
    /**
     * Holds the current list; switch callbacks publish a new list with a toggled copy rather than
     * mutating the existing item.
     */
    private var _list: MutableLiveData<List<SettingsItem>> = MutableLiveData()
    val list: LiveData<List<SettingsItem>>
        get() = _list

    init {
        val settings: MutableList<SettingsItem> = mutableListOf()

        settings.add(
            SettingsItem.Header(
                id = getListId(),
                title = StringResource("Home -")
            )
        )

        // Feature entries use the build-config overload of featureState, so a flag of 2 yields a
        // checked switch the user cannot change.
        settings.add(
            createFeatureItem(
                "HomeAroundMe",
                "Vue comportant des cards dans un volet et des POI \"autour de moi\"",
                featureState(context, Feature.HomeAroundMe),
                Feature.HomeAroundMe.preferenceName
            )
        )
        // Resource-backed entries use the bool resource's full name as the preference key, so the
        // switch writes the same key that featureState reads back.
        settings.add(
            createFeatureItem(
                "Long click on map",
                "Permet de partir ou d'aller à un point et de le mettre en favori",
                featureState(context, R.bool.pref_proximity_map_long_click),
                context.resources.getResourceName(R.bool.pref_proximity_map_long_click)
            )
        )
        settings.add(
            createFeatureItem(
                "HomeClusterAroundMe",
                "Clustering du \"autour de moi\" avec un affichage des POI en fonction du niveau de zoom de l'utilisateur",
                featureState(context, Feature.HomeAroundMe.MapCluster),
                Feature.HomeAroundMe.MapCluster.preferenceName
            )
        )
        settings.add(
            createFeatureItem(
                context.getString(R.string.pref_debug_clustering_zoom),
                "Permet d'afficher ou pas une fenêtre d'informations liées au clustering sur la map",
                featureState(context, R.bool.pref_clustering_zoom_level),
                context.resources.getResourceName(R.bool.pref_clustering_zoom_level)
            )
        )
        settings.add(
            createFeatureItem(
                "Proximity v2",
                "Nouveau \"autour de moi\" qui ne comprend pas de liste, seulement des POI sur la carte",
                featureState(context, Feature.HomeAroundMe.ProximityV2),
                Feature.HomeAroundMe.ProximityV2.preferenceName
            )
        )
        settings.add(
            createFeatureItem(
                "HomeWidgets",
                "Nouvelle version de la home avec des widgets dopés au redbull !",
                featureState(context, R.bool.pref_home_widgets),
                context.resources.getResourceName(R.bool.pref_home_widgets)
            )
        )
        settings.add(
            createFeatureItem(
                "HomeCardsSettings",
                "Ajout de l'action \"Gérer mes widgets\" sur la liste de la bottom sheet de la home",
                featureState(context, Feature.HomeAroundMe.CardsSettings),
                Feature.HomeAroundMe.CardsSettings.preferenceName
            )
        )
        settings.add(
            createFeatureItem(
                "FavoritePlaces",
                "Lors de l'ajout d'un favoris de place, utilise la nouvelle vue d'ajout",
                featureState(context, Feature.HomeAroundMe.FavoritePlaces),
                Feature.HomeAroundMe.FavoritePlaces.preferenceName
            )
        )
        // getIdentifier yields null when the app has no bool resource of that name, and the entry
        // is then skipped entirely.
        context.getIdentifier("pref_enable_crowdsourcing", "bool")
            ?.let { enableCrowdsourcing ->
                settings.add(
                    createFeatureItem(
                        "Activation du Crowdsourcing",
                        "Affichage du bouton \"Signaler l'affluence\" sur l'écran home",
                        featureState(context, enableCrowdsourcing),
                        context.resources.getResourceName(enableCrowdsourcing)
                    )
                )
            }

        settings.add(
            SettingsItem.Header(
                id = getListId(),
                title = StringResource("Recherche d'itinéraire -")
            )
        )

        settings.add(
            createFeatureItem(
                "Search",
                "Recherche de lieux",
                featureState(context, Search),
                Search.preferenceName
            )
        )
        settings.add(
            createFeatureItem(
                "Search with map",
                "Recherche sur une map depuis la recherche de lieux",
                featureState(context, R.bool.pref_search_map_search),
                context.resources.getResourceName(R.bool.pref_search_map_search)
            )
        )
        settings.add(
            createFeatureItem(
                "Route",
                "Vue de résultat d'une recherche départ-arrivé",
                featureState(context, Feature.Route),
                Feature.Route.preferenceName
            )
        )

        settings.add(
            SettingsItem.Header(
                id = getListId(),
                title = StringResource("Maas -")
            )
        )

        featureState(context, Feature.Maas)

        // Built directly rather than through createFeatureItem: its preference key is a literal,
        // it defaults to unchecked, and it is always editable.
        settings.add(
            SettingsItem.Switch(
                id = getListId(),
                title = "Car form result with map",
                description = "Affichage d'une carte au lieu d'une liste lors de la recherche de véhicule sur le formulaire de voiture dans la fusée",
                checked = prefs.getBoolean("pref_maas_car_result_fragment", false),
                enabled = true,
                onCheck = { sender, _ ->
                    prefs.edit {
                        // sender still carries the state from before the tap, so its negation is
                        // the new value; for example, checked=false stores true.
                        putBoolean("pref_maas_car_result_fragment", !sender.checked)
                    }
                    _list.value = _list.value?.replace(sender.copy(checked = !sender.checked)) { it.id == sender.id }
                }
            )
        )

        settings.add(
            createFeatureItem(
                "Pastilles vehicules maas",
                "Affichage d'une pastille avec le nombre de vehicules disponibles dans l'écran de recherches des vehicules du maas ainsi que d'un filtre gris sur les stations vides",
                featureState(context, R.bool.pref_map_count_badge),
                context.resources.getResourceName(R.bool.pref_map_count_badge)
            )
        )

        // Called in this order after the Maas entries, so the Ticketing header and its ids come
        // before the Authentication section.
        addTicketingFeatures(context, settings)
        addAuthentFeatures(context, settings)

        // Published only after every item is built, so observers never see a partial list; setting
        // LiveData.value must happen on the main thread.
        _list.value = settings
    }

    private fun addAuthentFeatures(
        context: Context,
        settings: MutableList<SettingsItem>
    ) {
        settings.add(
            SettingsItem.Header(
                id = getListId(),
                title = StringResource("Authentication")
            )
        )

        // The bool comes from another module's R class, and its full resource name serves as the
        // preference key.
        settings.add(
            createFeatureItem(
                name = "Activation de keycloak en webview",
                description = "Activation de la gestion de compte keycloak",
                featureIntValue = featureState(
                    context,
                    com.calberio.repository.core.R.bool.has_keycloak_authent
                ),
                prefName = context.resources.getResourceName(com.calberio.repository.core.R.bool.has_keycloak_authent)
            )
        )
    }

    private fun addTicketingFeatures(
        context: Context,
        settings: MutableList<SettingsItem>
    ) {
        settings.add(
            SettingsItem.Header(
                id = getListId(),
                title = StringResource("Ticketing")
            )
        )

        // Both ticketing toggles are optional; with neither resource present, the Ticketing header
        // is still added with no switches under it.
        context.getIdentifier("pref_enable_nl", "bool")
            ?.let { enableNl ->
                settings.add(
                    createFeatureItem(
                        "Activation de NL+",
                        "Affichage du bloc Navigo Liberté + sur l'écran achat pour accéder au parcours",
                        featureState(context, enableNl),
                        context.resources.getResourceName(enableNl)
                    )
                )
            }

        context.getIdentifier("pref_enable_maas_services", "bool")
            ?.let { enableMaasServices ->
                settings.add(
                    createFeatureItem(
                        "Activation du Maas IDFM",
                        "Affichage du bloc \"Autres Services\" sur l'écran d'achat",
                        featureState(context, enableMaasServices),
                        context.resources.getResourceName(enableMaasServices)
                    )
                )
            }
    }

    /**
     * Maps a state code to the switch flags: checked for 2 or 3, editable for 1 or 3. For example,
     * code 1 gives an unchecked editable switch, 2 a checked locked one, and 0 an unchecked locked
     * one.
     */
    private fun createFeatureItem(
        name: String,
        description: String,
        featureIntValue: Int,
        prefName: String,
    ): SettingsItem.Switch =
        SettingsItem.Switch(
            id = getListId(),
            title = name,
            checked = featureIntValue == IS_FORCED_ENABLE || featureIntValue == IS_SETTABLE_ENABLE,
            enabled = featureIntValue == IS_SETTABLE_DISABLE || featureIntValue == IS_SETTABLE_ENABLE,
            description = description,
            onCheck = { sender, _ ->
                prefs.edit {
                    // Stores the flipped value under the prefName the row was created with, so
                    // reopening the screen reads it back through featureState. The list is then
                    // republished with a toggled copy matched by the sender's id, so the next
                    // tap's sender holds the updated state.
                    putBoolean(prefName, !sender.checked)
                }
                _list.value = _list.value?.replace(sender.copy(checked = !sender.checked)) { it.id == sender.id }
            },
        )

    /**
     * Pre-increment, so the first call returns "1"; every header and switch consumes one id.
     */
    private fun getListId(): String = (++_listId).toString()

    /**
     * Always returns a settable state. The preference stored under the resource's full name wins,
     * falling back to the resource's own boolean; for example, a true resource with no stored
     * preference gives 3.
     */
    private fun featureState(context: Context, featureFlag: Int): Int {
        return if (prefs.getBoolean(
                context.resources.getResourceName(featureFlag),
                context.resources.getBoolean(featureFlag)
            )
        ) IS_SETTABLE_ENABLE
        else IS_SETTABLE_DISABLE
    }

    /**
     * Reads an integer build-config attribute named after the feature, passing 2 as the fallback
     * when defaultValue is true and 0 otherwise. Only 1 consults the preference; 2 forces enabled,
     * and any other value maps to the unknown state.
     */
    private fun featureState(
        context: Context,
        feature: Feature.FeatureInfo,
        defaultValue: Boolean = false,
    ): Int {
        return when (
            getAppBuildConfigInt(
                context = context,
                attrName = feature.name,
                defaultValue = if (defaultValue) 2 else 0
            )
        ) {
            0 -> IS_UNKNOWN_STATUS
            1 -> {
                // The key here is feature.preferenceName with false as default, matching the
                // prefName that createFeatureItem writes for Feature entries.
                if (prefs.getBoolean(feature.preferenceName, false)) IS_SETTABLE_ENABLE
                else IS_SETTABLE_DISABLE
            }
            2 -> IS_FORCED_ENABLE
            else -> IS_UNKNOWN_STATUS
        }
    }
}
