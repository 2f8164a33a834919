package com.calberio.feature.schedules.stoppoint.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calberio.core.R
import com.calberio.core.util.getResultFromFragment
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.monadicComprehension
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.feature.schedules.common.data.FilterableLine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private suspend fun Fragment.addToFavoritesSuspending(
    lines: List<FilterableLine>,
    viewModel: StopViewModel,
): Result<Unit> = monadicComprehension {
    var isDismissed = false
    var hasSelection = true
    var isRemove = true

    // With zero or one line no chooser is shown: the single line is added when it is not yet a
    // favorite, otherwise removed. An empty list toggles nothing with isAdded true.
    val (linesIds, isAdded) = if (lines.size <= 1) {
        lines.map { it.line.id } to lines.all { it.line.isFavorite.not() }
    } else {
        val result = getResultFromFragment(
            ChooseLinesDialogFragment.newInstance(
                lines.map { line ->
                    LineChooserItem(
                        id = line.line.id,
                        name = line.line.name,
                        number = line.line.number,
                        mode = line.line.mode,
                        color = line.line.color,
                        iconName = line.line.iconName,
                        commercialModeId = line.line.commercialMode?.id,
                    )
                },
                lines.filter { it.line.isFavorite }.map { it.line.id }
            ),
            requestKey = "get_lines_to_favorite",
            bundleUnmapper = {
                it.getStringArrayList("favorited_lines") ?: listOf("-1")
            },
            true,
            true
        )
        // A null result or the "-1" marker means the chooser was closed without a choice
        isDismissed = result == null || result == listOf("-1")
        // An empty list returned from the chooser means the user deselected every line, which is
        // reported as a removal.
        isRemove = result != null && result.isEmpty()
        hasSelection = !result.isNullOrEmpty()
        val ids = when {
            // On dismissal the currently favorited ids are resent, so the stored favorites stay as
            // they were.
            result == null -> lines.filter { it.line.isFavorite }.map { it.line.id }
            result == listOf("-1") -> lines.filter { it.line.isFavorite }.map { it.line.id }
            else -> result
        }
        // Any non-empty selection is treated as an add; an empty one as a removal of all lines.
        ids to ids.isNotEmpty()
    }

    // Update
    abortOnError(viewModel.toggleFavorite(isAdded, linesIds))

    // Tell the user what changed
    if (!isDismissed) {
        // Feedback is skipped on dismissal; with a single line, isRemove and hasSelection keep
        // their defaults of true.
        when {
            isAdded && hasSelection -> showSuccessDialogSuspending()
            isAdded.not() && isRemove -> Toast.makeText(requireContext(), R.string.favorite_deleted, Toast.LENGTH_SHORT).show()
            else -> {
            }
        }
    }
}.also {
    if (it !is Result.Error) return@also
    // context may be null once the fragment is detached, in which case the error is not shown.
    context?.let { ctx ->
        Toast.makeText(
            ctx,
            com.calberio.feature.schedules.R.string.dialog_favorite_stop_error_message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * checked is not used; the add or remove direction comes from each line's current favorite state.
 */
internal suspend fun Fragment.setStopPointFavoriteStatus(lines: List<FilterableLine>, checked: Boolean, viewModel: StopViewModel) {
    addToFavoritesSuspending(lines, viewModel)
}

suspend fun Fragment.showSuccessDialogSuspending(): Unit = suspendCoroutine { continuation ->
    paulAlert(
        context = requireContext(),
        paul = { Paul.success(it) },
        viewBinding = {
            title.text = getString(com.calberio.feature.schedules.R.string.schedules_favorite_stop_added_title)
            body.text = getString(com.calberio.feature.schedules.R.string.schedules_favorite_stop_added_description)
        },
        builder = {
            positiveButton(android.R.string.ok) {
                it.dismiss()
            }
            onDismissed {
                // The coroutine resumes only here, so the caller stays suspended until the alert
                // is closed by any means, not just the OK button.
                continuation.resume(Unit)
            }
        }
    ).show()
}
