/*
 * Wires the favorite toggle button on an around-me detail view. setFavorite draws the initial icon
 * and installs a click listener that shares one mutable flag with every click. Each click runs
 * favoriteClick in a main-thread coroutine, which calls the add callback when the flag is false
 * and the delete callback when it is true. On success the flag is flipped and updateFavoriteIcon
 * redraws the button. Failures end in an alert from displayError or in a toast.
 */
package com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders

import android.view.View
import android.widget.Toast
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.design.R as DesignR
import com.calberio.design.ui.paulAlert
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.homearoundme.R as HomeAroundMeR
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.data.commons.TooManyBikeStationFavorites
import com.calberio.sdk.data.commons.TooManyFavorites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Builds an error alert with the fixed favorite-error title and the given message, both resolved
 * against the view's context; its single OK button only dismisses it.
 */
private fun displayError(binding: AroundMeDetailViewProviderViewBinding, stringResource: StringResource) {
    paulAlert(binding.root.context, { error(binding.root.context) }, {
        title.text = root.context.getString(R.string.dialog_favorite_place_error_title)
        body.text = stringResource.getString(root.context)
    }) {
        positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
    }.show()
}

fun AroundMeDetailViewProviderViewBinding.setFavorite(
    isEnabled: Boolean,
    onAddClick: suspend () -> Result<FavoriteResult>,
    onDeleteClick: suspend () -> Result<Unit>,
    lifecycleScope: CoroutineScope
) {
    // The flag is boxed in a Ref.BooleanRef so that the listener and each coroutine it launches
    // read and write the same value across clicks; a captured Boolean parameter could not be
    // reassigned.
    val favoriteEnabled = Ref.BooleanRef().apply { element = isEnabled }

    // The icon is set before any click so that it matches isEnabled from the start.
    updateFavoriteIcon(this, isEnabled)

    addAsAFavoriteButton.setOnClickListener {
        favoriteClick(lifecycleScope, favoriteEnabled, onDeleteClick, onAddClick, this, it)
    }
}

private fun favoriteClick(
    lifecycleScope: CoroutineScope,
    favoriteEnabled: Ref.BooleanRef,
    onDeleteClick: suspend () -> Result<Unit>,
    onAddClick: suspend () -> Result<FavoriteResult>,
    binding: AroundMeDetailViewProviderViewBinding,
    view: View
) {
    // Dispatchers.Main is used because the code touches views, dialogs and toasts after the
    // suspending callbacks return.
    lifecycleScope.launch(Dispatchers.Main) {
        if (!favoriteEnabled.element) {
            when (val result = onAddClick()) {
                is Result.Success -> {
                    // The flag is flipped only on success, so a failed add leaves both the icon
                    // and the next click's branch unchanged.
                    favoriteEnabled.element = !favoriteEnabled.element
                    updateFavoriteIcon(binding, favoriteEnabled.element)

                    // The success alert appears only when the result carries a dialogMessage; when
                    // it is null, only the icon changes.
                    result.data.dialogMessage?.also { dialogMessage ->
                        paulAlert(binding.root.context, { success(it) }, {
                            title.text = dialogMessage.title
                            body.text = dialogMessage.description
                        }) {
                            positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
                        }.show()
                    }
                }

                is Result.Error -> {
                    binding.root.context.apply {
                        // The checks run top to bottom, and the exception types win over the HTTP
                        // code. For example, a TooManyFavorites error with code 409 shows the
                        // too-many message, not the already-exists one.
                        val message = when {
                            result.exception is TooManyBikeStationFavorites -> {
                                StringResource(HomeAroundMeR.string.dialog_bike_sharing_station_favorite_added_too_much_error)
                            }

                            result.exception is TooManyFavorites -> {
                                StringResource(R.string.dialog_favorite_place_error_message)
                            }

                            result.code == 409 -> {
                                StringResource(R.string.favorite_already_exist)
                            }

                            else -> {
                                // An unrecognized error is logged, and the user sees its own
                                // message text, or the generic string when that message is null.
                                Timber.w(result.exception)

                                val exceptionMessage = result.exception.message
                                if (exceptionMessage != null) {
                                    StringResource(exceptionMessage)
                                } else {
                                    StringResource(R.string.error_generic)
                                }
                            }
                        }

                        displayError(binding, message)
                    }
                }
            }
        } else {
            when (val result = onDeleteClick()) {
                is Result.Success -> {
                    // As on the add path, the state is toggled only after the delete callback
                    // succeeds.
                    favoriteEnabled.element = !favoriteEnabled.element
                    updateFavoriteIcon(binding, favoriteEnabled.element)

                    Toast.makeText(
                        binding.root.context,
                        R.string.favorite_deleted,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                is Result.Error -> {
                    // Every delete failure shows the same generic toast, whatever the exception
                    // was.
                    Timber.w(result.exception)
                    Toast.makeText(
                        binding.root.context,
                        R.string.error_generic,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
}

/**
 * Maps the flag to the on or off drawable. It is called once at setup and after each successful
 * toggle.
 */
internal fun updateFavoriteIcon(
    binding: AroundMeDetailViewProviderViewBinding,
    enabled: Boolean
) {
    binding.addAsAFavoriteButton.setImageResource(
        if (enabled) {
            DesignR.drawable.ic_add_fav_on
        } else {
            DesignR.drawable.ic_add_fav_off
        }
    )
}
