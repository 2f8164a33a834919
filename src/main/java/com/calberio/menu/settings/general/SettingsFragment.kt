/*
 * Shows the general settings list and reacts to what the view model publishes: the language
 * picker, web pages, feature screens, the licences screen and a build info toast. onViewCreated
 * attaches the adapter before asking the view model to load. registerUI ties every observer to the
 * view lifecycle, so nothing is delivered to a destroyed view.
 */
package com.calberio.menu.settings.general

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.menu.R
import com.calberio.menu.databinding.SettingsFragmentBinding
import com.calberio.menu.menu.licences.LicensesFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The general settings screen: the list [SettingsViewModel] builds, and the screens and dialogs
 * its entries open.
 */
@Keep
class SettingsFragment : CoreFragment<SettingsFragmentBinding, SettingsViewModel>() {

    /**
     * Koin supplies the view model, which is kept across configuration changes of this fragment.
     */
    override val viewModel: SettingsViewModel by viewModel()
    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.menu_item_settings))

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<SettingsItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
        // Called after the adapter is attached, so the first list the view model publishes has
        // somewhere to go.
        viewModel.onViewLoaded()
    }

    override fun SettingsViewModel.registerUI() {
        // LiveData delivers only once the view lifecycle is started, which comes after
        // onViewCreated has set the adapter.
        list.observe(viewLifecycleOwner) { adapter.items = it }
        languageClicked.observeEvent(viewLifecycleOwner) { showLanguagePicker(it) }
        _openWebView.observeEvent(viewLifecycleOwner) { (title, url) -> openWebView(title, url) }
        _openCustomFragmentWithName.observeEvent(viewLifecycleOwner) {
            navigateToFeatureFragment(findNavController(), it)
        }
        _licensesClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(LicensesFragment::class, null)
        }
        displayBuildInfo.observeEvent(viewLifecycleOwner) {
            // The installed package's version name and long version code, shown together in the
            // toast.
            val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            Toast.makeText(requireContext(), "${info.versionName} (${info.longVersionCode})", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Lists the configured languages; the chosen index is saved where the locale helper reads it
     * and the activity is recreated in that language.
     */
    private fun showLanguagePicker(item: SettingsItem.Value<Int>) {
        // Language names are built by index from the code array's size. With three codes, indices
        // 0 to 2 are passed to getLocaleLanguage, and item.value preselects one of them.
        val count = resources.getStringArray(R.array.settings_languages_codes).size
        val names = Array(count) { viewModel.getLocaleLanguage(it) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.langage)
            .setSingleChoiceItems(names, item.value) { dialog, index ->
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                    // The index is stored as text, so picking the second language stores "1".
                    putString("pref_app_locale_language", index.toString())
                }
                // The row shows the new choice at once, before the activity is recreated.
                viewModel.updateListItem(item.copy(value = index, valueTitle = names[index]))
                dialog.dismiss()
                activity?.recreate()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openWebView(title: Int, url: String) {
        // The activity is named by a string, so this module needs no compile-time reference to it.
        val intent = Intent().setClassName(requireContext(), "com.is.android.views.base.BaseContentWebViewActivity")
        intent.putExtras(Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(url, title))
        startActivity(intent)
    }
}
