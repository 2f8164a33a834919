/*
 * Shows a search screen for lines and stop areas. The fragment collects four view-model state
 * flows: search text, history, loading and results. It draws a custom toolbar with a back button
 * and a search field, and hands the state and two callbacks to LineSearchScreen. Each edit in
 * ToolbarSearchField goes to the view model through setSearch. Clicking a result records it in
 * history, hides the keyboard and opens a line or stop-area fragment; the more action offers
 * deleting that result from history.
 */
package com.calberio.feature.schedules.linesearch

import androidx.compose.material.ExperimentalMaterialApi
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.core.feature.Schedules
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.getInstantColors
import com.calberio.design.compose.util.toolbarSurface
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@Keep
internal class LineSearchFragment : ComposeFragment() {

    private val viewModel: LineSearchVM by viewModel()

    /**
     * Returns null because the toolbar is drawn inside the Compose topBar below, with its own back
     * button and search field.
     */
    override fun hasToolbar(): ToolbarOptions? = null

    @Composable
    override fun SetContent() {
        // Each collectAsState recomposes SetContent on every emission. Search is passed both to
        // the toolbar field as its starting text and to the screen as currentSearch.
        val search by viewModel.search.collectAsState()
        val history by viewModel.history.collectAsState()
        val loading by viewModel.loading.collectAsState()
        val results by viewModel.results.collectAsState()
        Scaffold(
            topBar = {
                val focusRequester = remember { FocusRequester() }
                Surface(
                    modifier = Modifier
                        .shadow(4.dp)
                        .background(MaterialTheme.getInstantColors().toolbarSurface)
                        .statusBarsPadding()
                ) {
                    // Top alignment lines the 36dp back icon up with the top of the 42dp search
                    // field instead of centring them against each other.
                    Row(
                        modifier = Modifier.background(MaterialTheme.getInstantColors().toolbarSurface),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Back pops this fragment off the navigation stack; it does not clear the
                        // search or history first.
                        IconButton(
                            onClick = { findNavController().popBack() },
                            content = {
                                CompositionLocalProvider(
                                    LocalContentColor provides MaterialTheme.colors.onSecondary,
                                    content = {
                                        Icon(
                                            modifier = Modifier
                                                .height(36.dp)
                                                .width(36.dp),
                                            painter = painterResource(id = R.drawable.ic_arrow_back_default),
                                            contentDescription = "",
                                        )
                                    }
                                )
                            }
                        )
                        // The field reports every change through setSearch. Search is only read
                        // when the field's state is first remembered, so later emissions of
                        // viewModel.search do not overwrite what the user is typing.
                        ToolbarSearchField(search, { viewModel.setSearch(it) }, Modifier
                            .fillMaxWidth()
                            .padding(end = 32.dp)
                            .focusRequester(focusRequester)
                        )
                    }
                    // SideEffect runs after each applied composition of this surface, when the
                    // focusRequester modifier is already attached to the field. The field
                    // therefore gets focus when the screen opens, and the request repeats whenever
                    // this scope recomposes.
                    SideEffect {
                        focusRequester.requestFocus()
                    }
                }
            },
            content = {
                LineSearchScreen(
                    loading = loading,
                    currentSearch = search,
                    history = history,
                    searchResults = results,
                    onSearchResultClicked = ::onSearchResultClicked,
                    onMoreClicked = ::displayBottomSheetOptions,
                    modifier = Modifier.padding(it)
                )
            }
        )

    }

    /**
     * Builds a one-item menu whose only action deletes the given result from history. The result
     * is captured in the lambda, so the item acts on the row that was long-pressed or tapped, not
     * on the current list.
     */
    private fun displayBottomSheetOptions(searchResult: SearchResult) {
        BottomSheetMenu.show(requireActivity(), buildList<BottomSheetMenuItem> {
            add(BottomSheetMenuItem(
                label = R.string.delete,
                interaction = { viewModel.deleteFromHistory(searchResult) }
            ))
        })
    }

    /**
     * Order matters: the result is recorded in history before the keyboard is hidden and before
     * navigation replaces this screen.
     */
    private fun onSearchResultClicked(searchResult: SearchResult) {
        viewModel.markInHistory(searchResult)
        KeyboardTools.hideKeyboard(requireActivity())
        when(searchResult) {
            is SearchResult.Line -> {
                // The destination is given as a fully qualified class name string, with arguments
                // built from the line id. Moving or renaming that class breaks this call without a
                // compile error; the same holds for the stop-area branch.
                findNavController().navigateToFeatureFragment("com.calberio.feature.schedules.line.ui.LineFragment", Schedules.Line.lineFragmentArgs(searchResult.line.id))
            }
            is SearchResult.StopArea -> {
                findNavController().navigateToFeatureFragment("com.calberio.feature.schedules.stoparea.StopAreaFragment", Schedules.StopArea.stopAreaArgs(searchResult.stopArea.id))
            }
            // Headers take no clicks.
            is SearchResult.Header -> Unit
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ToolbarSearchField(initialSearch: String?, onSearchChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    // Remembered without a key, so initialSearch is used only on first composition. The cursor
    // starts at the end of that text: an initial search of "12" gives the selection TextRange(2),
    // and null becomes an empty field with the cursor at 0.
    var searchValue = remember {
        mutableStateOf(
            TextFieldValue(
                initialSearch.orEmpty(),
                TextRange(initialSearch.orEmpty().length)
            )
        )
    }
    // Clear button, only shown while the field holds text
    var trailingIcon: @Composable () -> Unit = {
        if (searchValue.value.text.isNotEmpty()) {
            // Clearing resets both text and cursor. It also reports "" upward so the view model's
            // search matches the now empty field.
            IconButton(
                onClick = {
                    searchValue.value = TextFieldValue(text = "", selection = TextRange.Zero)
                    onSearchChanged("")
                }
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
    // These colors fill the field's background here and are passed to the decoration box, which
    // uses them for icons and indicator. The fill is black at 60% alpha.
    var colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onPrimary,
        backgroundColor = Color.Black.copy(alpha = 0.6f),
        cursorColor = MaterialTheme.colors.onPrimary,
        placeholderColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.4f)
    )
    // The same interactionSource is given to BasicTextField and the decoration box, so focus and
    // press state seen by the decoration come from the real input field.
    val interactionSource = remember { MutableInteractionSource() }
    // onValueChange stores the new value before forwarding its text. Cursor or selection moves
    // also arrive here, so onSearchChanged can be called with unchanged text. The decoration box
    // must receive the same text as the field, and label and placeholder are empty. Its padding of
    // 6dp on top and 0 at the bottom fits the text inside the fixed 42dp height.
    BasicTextField(
        value = searchValue.value,
        onValueChange = {
            searchValue.value = it
            onSearchChanged(it.text)
        },
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        modifier = modifier
            .background(
                colors.backgroundColor(enabled = true).value,
                MaterialTheme.shapes.small
            )
            .height(42.dp),
        textStyle = LocalTextStyle.current.merge(TextStyle(color = MaterialTheme.colors.onPrimary)),
        cursorBrush = SolidColor(MaterialTheme.colors.onPrimary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchValue.value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                label = {},
                placeholder = {},
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = 6.dp,
                    bottom = 0.dp
                )
            )
        }
    )
}
