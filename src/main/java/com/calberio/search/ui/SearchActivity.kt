package com.calberio.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.features.Search
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.observeEvent
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The place search: a text field over the list of favorite, recent and found places. The picked
 * place goes back to whoever started the search, through [Search.searchListener], or as the
 * activity result when started from [Search.SearchForPoiContract].
 */
class SearchActivity : AppCompatActivity() {

    private val viewModel: SearchViewModel by stateViewModel(state = { intent.extras ?: bundleOf() })

    private val fromContract: Boolean
        get() = intent.getBooleanExtra("intent-from-contract", false)

    /** The place of the last origin or destination event, the one a closing view reports. */
    private var lastPicked: SearchItem? = null

    private lateinit var searchEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity)

        searchEditText = ActivityCompat.requireViewById(this, R.id.searchEditText)
        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.searchRecyclerView)
        val progress = ActivityCompat.requireViewById<ProgressBar>(this, R.id.progress)
        val message = ActivityCompat.requireViewById<TextView>(this, R.id.message)
        val toolbarTitle = ActivityCompat.requireViewById<TextView>(this, R.id.toolbarTitle)

        // A title passed by the caller replaces the hint line above the field.
        intent.getIntExtra("intent-title-res", 0).takeIf { it != 0 }?.let {
            toolbarTitle.setText(it)
            toolbarTitle.isVisible = true
        }

        val adapter = searchAdapter(
            this,
            onClick = viewModel::onSearchItemClick,
            onRecentItemMenuClick = viewModel::addToFavoriteDestination,
            onDeleteFavoriteItemMenuClick = { viewModel.deleteFavoriteItem(it) },
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        ActivityCompat.requireViewById<ImageButton>(this, R.id.backButton).setOnClickListener { cancel() }
        ActivityCompat.requireViewById<ImageButton>(this, R.id.clearButton).setOnClickListener(SearchClickListener(this, null, 3))
        searchEditText.doOnTextChanged { text, _, _, _ ->
            // Text set back by the view model (an empty field after a reset) is not a new search.
            if (searchEditText.hasFocus()) viewModel.onTextChanged(text ?: "")
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancel()
        })

        viewModel.searchList.observe(this) { adapter.items = it }
        viewModel.isLoading.observe(this) { progress.isVisible = it == true }
        viewModel.searchEditTextResHint.observe(this) { searchEditText.setHint(it) }
        viewModel.searchEditText.observe(this) {
            if (searchEditText.text.toString() != it) searchEditText.setText(it)
        }
        viewModel.sameOriginDestinationError.observe(this) { message.isVisible = it == true }
        viewModel.errorEvent.observeEvent(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        viewModel.originEvent.observeEvent(this) {
            viewModel.setOrigin(it)
            lastPicked = it
        }
        viewModel.destinationEvent.observeEvent(this) {
            viewModel.setDestination(it)
            lastPicked = it
        }
        // In BOTH mode the destination is picked first; the field then asks for the origin.
        viewModel.animateToOrigin.observeEvent(this) { viewModel.updateSearchMode(CurrentSearchMode.ORIGIN) }
        viewModel.requestFavoriteNameDialog.observeEvent(this, ::askFavoriteName)
        viewModel.closeViewEvent.observeEvent(this) { deliverAndFinish() }
    }

    /**
     * The picked place goes to the listener as a single place, and, when both ends are known, as
     * the origin and destination pair; an origin given before the search (the user's position) is
     * not sent, so the destination stands in both halves of the pair.
     */
    private fun deliverAndFinish() {
        val picked = lastPicked ?: return finish()
        if (fromContract) {
            setResult(200, picked.toContractResult())
            finish()
            return
        }
        val listener = Search.searchListener
        listener?.onPoiSelected(picked.toPoi())
        val to: Poi? = viewModel.destination?.toPoi() ?: intent.getParcelableExtra("intent-destination-poi")
        if (to != null) {
            val from: Poi = viewModel.origin?.toPoi() ?: viewModel.originPoi ?: to
            listener?.onFromToSelected(Pair(from, to))
        }
        finish()
    }

    /**
     * Adding a favorite asks for its name; the icon comes from the caller, STAR when none was given.
     */
    private fun askFavoriteName(place: SearchItem.Place) {
        val input = EditText(this).apply { setText(place.name) }
        AlertDialog.Builder(this)
            .setTitle(R.string.search_favorite_name)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    val icon = viewModel.favoriteType ?: FavoritePlace.Icon.STAR
                    when (val result = viewModel.addFavoritePlace(place, icon, input.text.toString())) {
                        is Result.Success -> {
                            lastPicked = place
                            deliverAndFinish()
                        }
                        is Result.Error -> Toast.makeText(
                            this@SearchActivity, result.localizedMessage, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            .show()
    }

    companion object {
        /** The clear button's click, handed on by [SearchClickListener]. */
        @JvmStatic
        fun handleClick(activity: SearchActivity, view: View) = activity.viewModel.onClearButtonClick()
    }

    private fun cancel() {
        if (fromContract) setResult(Activity.RESULT_CANCELED)
        Search.searchListener?.onSearchCancelled()
        finish()
    }
}

/**
 * Builds the result Intent from the item's point; overridenName, when not null, replaces the point
 * name, all else comes from it.
 */
private fun SearchItem.toContractResult(overridenName: String? = null): Intent {
    val poi = toPoi()
    return Intent().apply {
        putExtra("name", overridenName ?: poi.name)
        putExtra("city", poi.city)
        putExtra("postalCode", poi.postalCode)
        putExtra("type", poi.type)
        putExtra("address", poi.address)
        putExtra("latitude", poi.latLng.latitude)
        putExtra("longitude", poi.latLng.longitude)
        putExtra("id", poi.id)
    }
}
