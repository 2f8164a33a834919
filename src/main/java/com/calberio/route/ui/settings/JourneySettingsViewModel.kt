/*
 * Builds and maintains the journey settings screen as one observable list of settings items, and
 * writes the user's changes back to shared preferences or to the stored trip planner. On creation
 * the view model loads the trip planner once. It then merges three flows into the list: general
 * settings built from the layouts configuration, the names of enabled transit subscriptions, and
 * transport-mode switches. Each item carries its own click or toggle callbacks. These callbacks
 * persist the new value and patch the matching item in the current list, or they raise one-shot
 * events that the screen observes to open pickers and dialogs.
 */
package com.calberio.route.ui.settings

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.R
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.feature.interop.auth.ResetUserPasses
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.menu.settings.journey.SaveUserPreferencesWorker
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.keepOnlyData
import com.`is`.android.sharedextensions.onlyEmitData
import com.`is`.android.sharedextensions.replace
import com.`is`.android.sharedextensions.setNullIfBlank
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Several collaborators are nullable; when fetchTransitPasses or layoutsRepository is null, the
 * related flow emits nothing and that part of the screen stays empty or at its default.
 */
class JourneySettingsViewModel(
    private val resources: Resources,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val prefs: SharedPreferences,
    private val journeyModeOptions: GetSettingsModesTripOptionsUseCase,
    private val fetchOptions: FetchJourneyOptionsUseCase,
    private val workManager: WorkManager,
    internal val tokenRepository: TokenRepository,
    private val tagManager: SDKTagManager,
    private val fetchTransitPasses: FetchTransitPasses?,
    private val resetUserPasses: ResetUserPasses?,
    private val layoutsRepository: LayoutsRepository?,
    private val tripPreferences: TripPreferences
) : ViewModel() {

    /**
     * Holds the full list shown on screen; toggle callbacks and setters patch this current value
     * directly rather than rebuilding it from the flows.
     */
    internal val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>>
        get() = _list

    /**
     * Picker requests are wrapped in Event so the screen can handle each one once, even after it
     * re-observes the LiveData.
     */
    private val _walkSpeedClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val walkSpeedClicked: LiveData<Event<SettingsItem.Value<Int>>>
        get() = _walkSpeedClicked

    private val _bikeSpeedClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val bikeSpeedClicked: LiveData<Event<SettingsItem.Value<Int>>>
        get() = _bikeSpeedClicked

    private val _criterionClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val criterionClicked: LiveData<Event<SettingsItem.Value<Int>>>
        get() = _criterionClicked

    private val _modeOperatorClicked = MutableLiveData<Event<SettingsJourneyModeOptions.ModeOption>>()
    val modeOperatorClicked: LiveData<Event<SettingsJourneyModeOptions.ModeOption>>
        get() = _modeOperatorClicked

    internal val _subscriptionsClicked = MutableLiveData<Event<Boolean>>()
    val subscriptionsClicked: LiveData<Event<Boolean>>
        get() = _subscriptionsClicked

    private val _subscriptionsExplanationsClicked = MutableLiveData<Event<Unit>>()
    val subscriptionsExplanationsClicked: LiveData<Event<Unit>>
        get() = _subscriptionsExplanationsClicked

    /**
     * Bike level labels collected from the layouts configuration; addBikeLevel indexes into it by
     * bike profile ordinal, so it must be filled before that call.
     */
    private val bikeOptions = mutableListOf<String>()
    val bikeLevels: List<String>
        get() = bikeOptions

    /**
     * Loaded in init and replaced by updateTripPlanner; every toggle and setter copies from it, so
     * it must be set before any item callback can run.
     */
    private lateinit var tripPlanner: TripPlanner

    init {
        viewModelScope.launch {
            // Assigned before the flows are built, because listenForSettings and
            // listenForJourneyModes read it. A missing stored planner falls back to a default
            // TripPlanner.
            tripPlanner = tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()

            // The onStart seed values let combine emit before every source has produced data;
            // combine waits for one value from each flow, so without them a silent source would
            // keep the list empty.
            val subscriptionsFlow = listenForSubscriptions().onStart { emit("") }        //Subscriptions
            val settingsFlow = listenForSettings(tripPlanner).onStart { emit(emptyList()) } //Settings items
            val journeyOptionsFlow = listenForJourneyModes(tripPlanner).onStart { emit(emptyList()) }       // Journey modes
            // Settings items come first and journey-mode items are appended after them; an empty
            // subscriptions string leaves the subscription item's default description in place.
            combine(settingsFlow, subscriptionsFlow, journeyOptionsFlow) { settings, subscriptions, journeyModes ->
                // Show the enabled subscriptions in the subscription item
                settings.map { item ->
                    if (item is SettingsItem.IconValue && item.id == "subscription-information" && subscriptions.isNotEmpty())
                        // Only the subscription item is copied with the joined pass names as its
                        // description; every other item passes through unchanged.
                        item.copy(description = subscriptions)
                    else item
                } + journeyModes
            }
                .distinctUntilChanged()
                .onEach { _list.value = it }
                .launchIn(this)
        }
    }

    /**
     * Despite its name, the argument is matched as a string against the values array, and the
     * description at the same position is returned. For example, with values ["0","1","2"], an
     * input of 1 finds position 1 and returns the second description.
     */
    fun getWalkSpeedDescriptionFromIndex(walkSpeedValue: Int): String {
        val walkSpeedDescriptions = resources.getStringArray(com.calberio.route.R.array.pref_walk_speed_types)
        val walkSpeedValues = resources.getStringArray(com.calberio.route.R.array.pref_walk_speed_types_values)
        return walkSpeedDescriptions[walkSpeedValues.indexOf(walkSpeedValue.toString())]
    }

    /**
     * User settings
     */

    internal fun addCriterion(list: MutableList<SettingsItem>) {
        //Criterion preferences
        val values = resources.getStringArray(com.calberio.route.R.array.pref_criterion_values)
        // Any exception here, including the !! on a null result, falls back to the
        // default_criterion string.
        val criterionValue = try {
            prefs.getString("pref_criterion", null).setNullIfBlank()!!
        } catch (e: Exception) {
            resources.getString(com.calberio.route.R.string.default_criterion)
        }
        // checkedItem is the position of the stored criterion in the values array, and it selects
        // the label from the parallel pref_criterion array.
        val preferenceValue: String? = values.firstOrNull { it == criterionValue }
        val checkedItem = values.indexOf(preferenceValue)
        val title = resources.getString(R.string.criterion_title)
        val accessibility =
            SettingsItem.Value(
                "criterion",
                title,
                checkedItem,
                resources.getStringArray(com.calberio.route.R.array.pref_criterion)[checkedItem],
                { value -> _criterionClicked.value = Event(value) })
        // The click callback only raises a picker event; the chosen value comes back through
        // setCriterion.
        list.add(accessibility)
    }

    internal fun addWalkDistance(list: MutableList<SettingsItem>) {
        //Walk distance preferences
        val title = resources.getString(R.string.planItinerary_options_walk_distance)
        // Falls back to the default_walk_duration integer resource when no distance has been
        // stored.
        val walkDistance = prefs.getInt(
            "pref_walk_distance",
            resources.getInteger(com.calberio.route.R.integer.default_walk_duration)
        )
        // The slider runs from 50 to 10000 in steps of 50, with "m" as its unit; the callback
        // writes the preference but leaves the list item unchanged.
        val walkItem = SettingsItem.SeekBar(
            "walk-distance",
            title,
            walkDistance,
            50,
            10000,
            50,
            "m",
            { value ->
                prefs.edit { putInt("pref_walk_distance", value) }
            })
        list.add(walkItem)
    }

    internal fun addWalkSpeed(list: MutableList<SettingsItem>, walkProfile: Profile) {
        //Walk speed preferences
        val title = resources.getString(R.string.pref_walk_speed)
        // The profile ordinal serves both as the checked index and as the value whose description
        // is looked up.
        val checkedItem = walkProfile.ordinal
        val value =
            getWalkSpeedDescriptionFromIndex(walkProfile.ordinal)
        val walkSpeed =
            SettingsItem.Value(
                "walk-speed",
                title,
                checkedItem,
                value,
                { value -> _walkSpeedClicked.value = Event(value) })
        list.add(walkSpeed)
    }

    internal fun addBikeLevel(list: MutableList<SettingsItem>, bikeProfile: Profile) {
        //Bike level preferences
        val title = resources.getString(R.string.pref_bike_speed)
        val checkedItem = bikeProfile.ordinal
        // If the configuration produced no bike label at this ordinal, for example when
        // bikeOptions is empty, the method returns without adding a bike item.
        val value =
            bikeOptions.getOrNull(bikeProfile.ordinal) ?: return
        val bikeSpeed =
            SettingsItem.Value(
                "bike-speed",
                title,
                checkedItem,
                value,
                { value -> _bikeSpeedClicked.value = Event(value) })
        list.add(bikeSpeed)
    }

    internal fun addAvoidTolls(list: MutableList<SettingsItem>) {
        //Avoid tolls preference
        val tollsValue = prefs.getBoolean("pref_avoid_tolls", false)
        val tollsTitle = resources.getString(R.string.ad_tolls_avoid)
        // The callback receives the item in its pre-toggle state, so the new value is the negation
        // of switch.checked. The preference is written first, then the item with the matching id
        // is swapped in the list.
        val avoidTollsItem =
            SettingsItem.Switch("avoid-tolls", checked = tollsValue, title = tollsTitle, onCheck = { switch, _ ->
                val newValue = !switch.checked
                prefs.edit {
                    putBoolean("pref_avoid_tolls", newValue)
                }
                _list.value = _list.value?.replace(switch.copy(checked = newValue)) { it.id == "avoid-tolls" }
            })
        list.add(avoidTollsItem)
    }

    internal fun addAvoidScholar(list: MutableList<SettingsItem>) {
        //Avoid scholar trips preference
        val scholar = prefs.getBoolean(
            "pref_use_school_trip",
            resources.getBoolean(R.bool.pref_school_lines_general_value)
        )
        val scholarTitle = resources.getString(R.string.settings_item_school_line)
        val scholarDescription = resources.getString(R.string.settings_item_school_description)
        val scholarChecked = scholar
        // Defaults to the pref_school_lines_general_value resource when unset, and toggles in the
        // same way as the tolls switch.
        val scholarItem = SettingsItem.Switch(
            "avoid-scholar",
            checked = scholarChecked,
            title = scholarTitle,
            description = scholarDescription,
            onCheck = { switch, _ ->
                val newValue = !switch.checked
                prefs.edit { putBoolean("pref_use_school_trip", newValue) }
                _list.value = _list.value?.replace(switch.copy(checked = newValue)) { it.id == "avoid-scholar" }
            })
        list.add(scholarItem)
    }

    internal fun addAccessibility(list: MutableList<SettingsItem>, wheelchairAccessible: Boolean) {
        //Accessibility preferences
        val accessibilityTitle = resources.getString(R.string.pref_wheelchair_title)
        val accessibilityDescription = resources.getString(R.string.pref_wheelchair)
        val accessibilityChecked = wheelchairAccessible
        // Unlike the preference-backed switches, this value lives in the trip planner: the toggle
        // copies tripPlanner with the new flag, persists it, and then updates the list item by id.
        val accessibility = SettingsItem.Switch("accessibility-switch", checked = accessibilityChecked, title = accessibilityTitle, description = accessibilityDescription, onCheck = { switch, _ ->
            val wheelchairAccessible = !switch.checked
            updateTripPlanner(tripPlanner.copy(wheelchairAccessible = wheelchairAccessible))
            updateListItem(switch.copy(checked = wheelchairAccessible))
        })
        list.add(accessibility)
    }

    internal fun addSubscriptionInformation(list: MutableList<SettingsItem>) {
        // Subscriptions
        val subscriptionTitle = resources.getString(R.string.transitpass_my_subscriptions)
        val subscriptionDescription = resources.getString(R.string.transitpass_no_subscription_setup)
        // The first lambda tracks the help event and posts the explanations event; the second
        // tracks the open event and sets the subscriptions event from a coroutine.
        val subscriptionSettingsItem =
            SettingsItem.IconValue("subscription-information",
                subscriptionTitle,
                subscriptionDescription,
                R.drawable.ic_info_outline_black_24dp,
                {
                    tagManager.track(Events.TRANSITPASS_SHOW_HELP.value) { }
                    _subscriptionsExplanationsClicked.postValue(Event(Unit))
                },
                {
                    tagManager.track(Events.TRANSITPASS_OPEN.value) { }
                    viewModelScope.launch { _subscriptionsClicked.value = Event(true) }
                })
        list.add(subscriptionSettingsItem)
    }

    internal fun addJourneyModes(list: MutableList<SettingsItem>, excludedModes: List<Modes>) {
        // Each section is a header followed by its mode items. The distinct id prefixes keep
        // public and other-mode item ids apart in the list.
        val options = journeyModeOptions.invoke(excludedModes)
        list.add(SettingsItem.Header("journey-modes-header", StringResource(R.string.settings_subtitle_public_transport)))
        list.addAll(getModesAndModeOperators(options.publicModes, "journey-modes-public-"))
        list.add(SettingsItem.Header("journey-other-modes-header", StringResource(R.string.settings_subtitle_other_modes)))
        list.addAll(getModesAndModeOperators(options.otherModes,"journey-modes-other-"))
    }

    // Set new value in tripPlanner and update displayed value in the list item
    fun setWalkSpeed(speedId: Int, speedDescription: String) {
        // Does nothing unless a walk-speed Value item is already in the list. speedId indexes
        // Profile.values() directly, so it must be a valid ordinal.
        _list.value?.firstOrNull { it.id == "walk-speed" }?.let { item ->
            (item as? SettingsItem.Value<Int>)?.let {
                val newItem = it.copy(value = speedId, valueTitle = speedDescription)
                updateTripPlanner(tripPlanner.copy(walkProfile = Profile.values()[speedId]))
                updateListItem(newItem)
            }
        }
    }

    /**
     * Follows the same steps as setWalkSpeed, but writes bikeProfile.
     */
    fun setBikeSpeed(speedId: Int, speedDescription: String) {
        _list.value?.firstOrNull { it.id == "bike-speed" }?.let { item ->
            (item as? SettingsItem.Value<Int>)?.let {
                val newItem = it.copy(value = speedId, valueTitle = speedDescription)
                updateTripPlanner(tripPlanner.copy(bikeProfile = Profile.values()[speedId]))
                updateListItem(newItem)
            }
        }
    }

    /**
     * Only the displayed criterion item changes here; this method writes nothing to preferences or
     * to the trip planner.
     */
    fun setCriterion(criterionId: Int, criterionDescription: String) {
        _list.value?.firstOrNull { it.id == "criterion" }?.let { item ->
            (item as? SettingsItem.Value<Int>)?.let {
                val newItem = it.copy(value = criterionId, valueTitle = criterionDescription)
                updateListItem(newItem)
            }
        }
    }

    /**
     * Each call enqueues a new one-time SaveUserPreferencesWorker request.
     */
    fun syncUserPreferences() {
        workManager.enqueue(OneTimeWorkRequest.from(
            SaveUserPreferencesWorker::class.java)
        )
    }

    /**
     * Runs on the io dispatcher. It resets user passes when that use case is provided, removes the
     * preference-backed settings keys, and stores a default TripPlanner. The in-memory tripPlanner
     * field and the list are left as they were.
     */
    suspend fun resetPreferences(): Unit = withContext(dispatcherProvider.io) {
        resetUserPasses?.invoke()
        prefs.edit {
            remove("pref_excluded_operators")
            remove("pref_walk_distance")
            remove("pref_criterion")
            remove("pref_avoid_tolls")
            remove("pref_use_school_trip")
        }
        tripPreferences.setTripPlanner(TripPlanner())
    }

    /**
     * Transit Passes
     */

    internal fun searchEnabled(set: TransitPassSet?): List<String> {
        // Recursively collects the names of enabled items, then those found in nested categories,
        // and skips null names. For example, with enabled item A, disabled item B, and a category
        // holding enabled item C, the result is [A, C].
        if (set == null) return emptyList()
        return set.items.filter { it.enabled }.mapNotNull { it.name } + set.categories.map { searchEnabled(it) }.flatten()
    }

    /**
     * A null value is sent as an empty string user property.
     */
    internal fun tagSubscriptions(subscriptions: String?) {
        tagManager.updateUserProperties(
            mapOf(MixpanelUserProperties.SUBSCRIPTIONS.value to subscriptions.orEmpty()),
            { }
        )
    }

    /**
     * Internal settings functions
     */

    internal fun processBikeLevels(option: List<AppNetwork.Layouts.ItineraryOption>) {
        // mapNotNull is used only for its side effects, and its result is discarded. Labels are
        // appended in option order; for example, [VTT, BIKELEVEL] adds the VTT label followed by
        // the whole bike-speed array. Each call appends again to the existing labels.
        option.mapNotNull {
            when (it) {
                AppNetwork.Layouts.ItineraryOption.VTT -> bikeOptions.add(resources.getString(R.string.bike_speed_vtt))
                AppNetwork.Layouts.ItineraryOption.VAE -> bikeOptions.add(resources.getString(R.string.bike_speed_vae))
                AppNetwork.Layouts.ItineraryOption.BIKELEVEL -> bikeOptions.addAll(resources.getStringArray(com.calberio.route.R.array.pref_bike_speed_types).asList())
                else -> null
            }
        }
    }

    internal fun loadModeOptionsFromConfig(): Boolean {
        // Read from a boolean resource; when it is false, no journey-mode items are shown.
        return resources.getBoolean(com.calberio.route.R.bool.load_journey_options_configuration)
    }

    /**
     * Requests fresh layouts and rebuilds the settings items from each emitted layout. The item
     * order here is the order shown on screen, and the subscription item is added only when a user
     * is connected. With no layouts repository, the flow is empty.
     */
    private fun listenForSettings(tripPlanner: TripPlanner): Flow<List<SettingsItem>> = layoutsRepository?.getLayouts()?.stream(StoreRequest.fresh(Unit))?.onlyEmitData(null)?.mapNotNull {
        val options = it?.itineraryOptions.orEmpty()

        processBikeLevels(options)

        val list = mutableListOf<SettingsItem>()
        if (tokenRepository.hasConnectedUser()) {
            addSubscriptionInformation(list)
        }
        addAvoidScholar(list)
        addAvoidTolls(list)
        addAccessibility(list, tripPlanner.wheelchairAccessible)
        addBikeLevel(list, tripPlanner.bikeProfile)
        addWalkSpeed(list, tripPlanner.walkProfile)
        addWalkDistance(list)
        addCriterion(list)

        list
    } ?: flowOf()

    private fun listenForSubscriptions(): Flow<String> = fetchTransitPasses?.invoke()?.keepOnlyData(Result.error(Exception()))?.map { result ->
        val subscriptions = (result as? Result.Success<TransitPassSet>)?.data?.let { set -> searchEnabled(set).takeIf { list -> list.isNotEmpty() }?.joinToString() }
        tagSubscriptions(subscriptions)
        subscriptions.orEmpty()
    } ?: flowOf()

    /**
     * The fetched map itself is ignored. Each emission only triggers a rebuild of the mode items
     * from the current tripPlanner field's excluded modes, which may differ from those of the
     * planner passed in when the fetch started.
     */
    private fun listenForJourneyModes(tripPlanner: TripPlanner): Flow<List<SettingsItem>> {
        return if (loadModeOptionsFromConfig())
            fetchOptions.invoke(tripPlanner.excludedModes.toSet()).keepOnlyData(emptyMap()).map {
                val list = mutableListOf<SettingsItem>()
                addJourneyModes(list, this.tripPlanner.excludedModes)
                list
            }
        else flowOf(emptyList())
    }

    /**
     * The id combines the section prefix, the mode and "-switch-value". The checked and enabled
     * states both come from modeOption.enabled.
     */
    private fun createSwitchValue(modeOption: SettingsJourneyModeOptions.ModeOption, idPrefix: String): SettingsItem.SwitchValue {
        return SettingsItem.SwitchValue(
            "$idPrefix${modeOption.mode}-switch-value",
            mode = modeOption.mode,
            title = modeOption.mode.getCapitalizedModeName(resources),
            checked = modeOption.enabled,
            enabled = modeOption.enabled,
            value = if (modeOption.showChildren) {
                // The secondary text lists operator names, or submode names when there are no
                // operators; it is set only when showChildren is true.
                modeOption.operators.takeIf { it.isNotEmpty() }?.joinToString { it.name } ?: modeOption.submodes.joinToString {
                    it.getCapitalizedModeName(resources)
                }
            } else null,
            onCheck = { switchValue, _ ->
                val newValue = !switchValue.checked
                if (updateModePref(modeOption.mode, newValue))
                    _list.value = _list.value?.replace(switchValue.copy(checked = newValue)) { item -> item is SettingsItem.SwitchValue && item.mode == switchValue.mode }
            },
            onClick = { _modeOperatorClicked.value = Event(modeOption) },
        )
    }

    /**
     * This is the plain toggle used for modes without visible operators or submodes; it has no
     * click action to a detail screen.
     */
    private fun createSwitch(modeOption: SettingsJourneyModeOptions.ModeOption, idPrefix: String): SettingsItem.Switch {
        return SettingsItem.Switch(
            "$idPrefix${modeOption.mode}-switch",
            mode = modeOption.mode,
            title = modeOption.mode.getCapitalizedModeName(resources),
            checked = modeOption.enabled,
            onCheck = { switch, _ ->
                val newValue = !switch.checked
                if (updateModePref(modeOption.mode, newValue))
                    _list.value = _list.value?.replace(switch.copy(checked = newValue)) { item -> item is SettingsItem.Switch && item.mode == switch.mode }
            },
        )
    }

    internal fun getModesAndModeOperators(journeyModes: List<SettingsJourneyModeOptions.ModeOption>, idPrefix: String = ""): List<SettingsItem> {
        // A switch with a detail value is chosen only when the mode has operators or submodes and
        // showChildren is true; otherwise a plain switch is used.
        return journeyModes.map { if ((it.operators.isNotEmpty() || it.submodes.isNotEmpty()) && it.showChildren) createSwitchValue(it, idPrefix) else createSwitch(it, idPrefix) }
    }

    private fun updateTripPlanner(tripPlanner: TripPlanner) {
        // The field and the stored planner are updated together in one coroutine, so later toggles
        // copy from the latest planner.
        viewModelScope.launch {
            this@JourneySettingsViewModel.tripPlanner = tripPlanner
            tripPreferences.setTripPlanner(tripPlanner)
        }
    }
    private fun updateModePref(mode: Modes, checked: Boolean): Boolean {
        // Checking a mode removes it from the excluded list, and unchecking adds it. The result is
        // always true, so callers always refresh the item.
        val excludedModes = tripPlanner.excludedModes.toMutableList()
        if (checked)
            excludedModes.remove(mode)
        else
            excludedModes.add(mode)

        updateTripPlanner(tripPlanner.copy(excludedModes = excludedModes))
        return true
    }

    private fun updateListItem(item: SettingsItem) {
        // Matches by id, so an item whose id is not already in the list changes nothing, and a
        // null list stays null.
        _list.value = _list.value?.replace(item) { it.id == item.id }
    }

}
