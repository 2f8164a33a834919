package com.calberio.feature.schedules.common.domain

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.views.withTextColor
import com.calberio.core.utilities.result.Result
import com.calberio.feature.schedules.common.R
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Fragment.onPdfLoadingRequested(
    line: Line,
    markPdfLoading: suspend (Boolean) -> Unit,
    getAvailablePdfMaps: suspend (String) -> Result<List<Maps>>,
    downloadFile: suspend (Context, String, String) -> Result<Uri>,
    sdkTagManager : SDKTagManager
) {
    // Tracking is sent once per request, tagged with the line number and mode, before any loading
    // starts.
    sdkTagManager.track {
        setTags(buildTags {
            extra("line" to line.number)
            extra("category" to line.mode.name)
        })

        val events = Events.SCHEDULES_PDF
        mixpanel(events)
        batch(events)
    }

    // Downloads the chosen PDF and offers to open it once saved
    fun Fragment.onPdfFileClicked(
        downloadFile: suspend (Context, String, String) -> Result<Uri>,
        item: Maps
    ) {
        lifecycleScope.launch {
            // The map label and url are passed to downloadFile, and the Uri it returns is what the
            // "see" action opens.
            val result = downloadFile(requireContext(), item.label, item.url)
            when (result) {
                is Result.Success -> {
                    val uri = result.data
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.file_downloaded),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(com.calberio.core.R.string.see)) {
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        // The read grant lets the receiving viewer open the returned content Uri,
                        // which it could not read on its own.
                        intent.flags =
                            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(intent)
                    }.withTextColor(Color.WHITE).show()
                }

                is Result.Error -> {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(com.calberio.core.R.string.error_generic),
                        Snackbar.LENGTH_LONG
                    ).withTextColor(Color.WHITE).show()
                }
            }
        }
    }

    // The work starts on the default dispatcher, and every UI step switches to Main.immediate. The
    // coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the fragment is
    // destroyed.
    lifecycleScope.launch(Dispatchers.Default) {
        // The loading flag is raised on the main thread before the maps request, so the UI reacts
        // before the result arrives.
        withContext(Dispatchers.Main.immediate) { markPdfLoading(true) }
        // Each entry of a successful result becomes one menu item, and tapping it downloads that
        // map.
        when (val mapsResult = getAvailablePdfMaps(line.id)) {
            is Result.Success -> {
                withContext(Dispatchers.Main.immediate) {
                    BottomSheetMenu.show(
                        requireActivity(),
                        mapsResult.data.map { maps ->
                            BottomSheetMenuItem(
                                label = StringResource(maps.label),
                                clickListener = { onPdfFileClicked(downloadFile,maps) }
                            )
                        }
                    )
                }
            }

            is Result.Error -> {
                // Toast and requireContext must run on the main thread while the fragment is still
                // attached. Any failure shows the same short message.
                withContext(Dispatchers.Main.immediate) {
                    Toast.makeText(requireContext(), R.string.line_pdf_unavailable, Toast.LENGTH_SHORT).apply {
                        show()
                    }
                }
            }
        }
    }

}
