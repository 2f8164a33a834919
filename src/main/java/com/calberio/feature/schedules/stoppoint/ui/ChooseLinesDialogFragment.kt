/*
 * Reads the stop's lines and the ids already favourite from the arguments built by newInstance,
 * keeps the checked ids as Compose state seeded from those favourites, and lists one row per line
 * between a title item and an OK button. Ticking a row only changes that state; nothing leaves the
 * sheet until OK calls sendResult.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.calberio.design.compose.ui.ComposeBottomSheetFragment
import com.ncapdevi.fragnav.findBottomSheetFlowController

/**
 * Lets the user pick which lines of a stop are favourites. On OK, the ids of the checked lines are
 * sent through the activity's fragment manager under "get_lines_to_favorite" (key
 * "favorited_lines") and the sheet closes; closing it otherwise sends nothing.
 */
class ChooseLinesDialogFragment : ComposeBottomSheetFragment() {

    /**
     * Lazy, so the arguments are read on first use during composition; a missing list becomes
     * empty and shows no rows, while missing arguments make requireArguments throw.
     */
    private val lines: List<LineChooserItem> by lazy {
        requireArguments().getParcelableArrayList<LineChooserItem>(ARG_LINES).orEmpty()
    }

    private val initiallyChecked: List<String> by lazy {
        requireArguments().getStringArrayList(ARG_FAVORITES).orEmpty()
    }

    @Composable
    override fun SetContent() {
        // A set, so duplicate favourite ids collapse; ids that match none of the lines are kept
        // here but never sent.
        val checked = remember { mutableStateOf(initiallyChecked.toSet()) }
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            item(content = ComposableSingletonsChooseLinesDialogFragment.lambda1)
            // Rows are keyed by line id, which must be unique within the list.
            items(lines, key = { it.id }) { line ->
                val isChecked = line.id in checked.value
                // isChecked is the value seen at composition; after a toggle the state change
                // recomposes the row with the new value, e.g. {"a"} plus "b" gives {"a", "b"}.
                val toggle = {
                    checked.value = if (isChecked) checked.value - line.id else checked.value + line.id
                }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = toggle),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Row and checkbox call the same toggle, so either one flips the line exactly
                    // once.
                    Checkbox(checked = isChecked, onCheckedChange = { toggle() })
                    Text("${line.number} ${line.name}")
                }
            }
            item {
                // The result follows the order of lines, not of clicks: with lines A, B, C and C
                // then A ticked, it is [A, C].
                Button(
                    onClick = { sendResult(lines.map { it.id }.filter { it in checked.value }) },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    content = ComposableSingletonsChooseLinesDialogFragment.lambda2
                )
            }
        }
    }

    /**
     * Posted on the activity's fragment manager, so only a listener registered there for the
     * request key receives it; the sheet closes afterwards.
     */
    private fun sendResult(favoritedLines: List<String>) {
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to ArrayList(favoritedLines))
        )
        findBottomSheetFlowController().close()
    }

    companion object {
        private const val ARG_LINES = "lines"
        private const val ARG_FAVORITES = "favorites"
        private const val REQUEST_KEY = "get_lines_to_favorite"
        private const val RESULT_KEY = "favorited_lines"

        /**
         * Lists are copied into ArrayLists because the bundle is read back with
         * getParcelableArrayList and getStringArrayList.
         */
        fun newInstance(lines: List<LineChooserItem>, favoriteLineIds: List<String>) =
            ChooseLinesDialogFragment().apply {
                arguments = bundleOf(
                    ARG_LINES to ArrayList(lines),
                    ARG_FAVORITES to ArrayList(favoriteLineIds)
                )
            }
    }
}
