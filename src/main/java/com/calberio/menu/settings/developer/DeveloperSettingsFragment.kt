/*
 * Shows a developer settings screen: the view model's list of settings items is rendered by a
 * recycler view adapter, and taps come back as one-shot events observed in registerUI. Each event
 * opens a dialog, navigates to a debug screen, copies text, toggles debugging, or posts a test
 * notification. The two server dialogs write their choice back through updateListItem, so the list
 * shows the new URL, and then call switchEnvironment. The list observer writes to adapter, so
 * adapter must be assigned before the first list value arrives.
 */
package com.calberio.menu.settings.developer

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.tools.AlertBuilder
import com.calberio.design.tools.alert
import com.calberio.menu.R
import com.calberio.menu.databinding.SettingsFragmentBinding
import com.calberio.menu.settings.general.FeaturesFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.copyToClipboard
import com.`is`.android.sharedextensions.getIdentifier
import com.`is`.android.sharedextensions.toBitmap
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.launchActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calberio.log.Timber
import java.util.Date

@Keep
class DeveloperSettingsFragment :
    CoreFragment<SettingsFragmentBinding, DeveloperSettingsViewModel>() {

    override val viewModel: DeveloperSettingsViewModel by viewModel()

    /**
     * Assigned in onViewCreated and read by the list observer.
     */
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun hasToolbar() = ToolbarOptions(
        title = getString(com.calberio.core.R.string.settings)
    )

    /**
     * Returns null when the fragment has no activity. Otherwise it builds a single-choice list
     * whose labels are the map keys and whose checked row is serverUrlItem.value. A picked index
     * is read back from the values list at the same position, so index 1 selects the second value.
     * This relies on keys and values of the same map iterating in matching order. A value of -1,
     * as written by the custom URL dialog, matches none of the rows.
     */
    private fun getServerUrlPickerAlertDialog(serverUrlItem: SettingsItem.Value<Int>): AlertBuilder<DialogInterface>? {
        activity?.let {
            return alert(it, null) {
                setTitleResource(com.calberio.core.R.string.pref_server)

                singleChoiceItems(viewModel.serverAddressesHashMap.keys.toList(), serverUrlItem.value) { dialog, index ->
                    val url = viewModel.serverAddressesHashMap.values.toList()[index]
                    // The item is updated before the switch so the list keeps the chosen index and
                    // shows its URL as the title.
                    viewModel.updateListItem(serverUrlItem.copy(value = index, valueTitle = url))
                    viewModel.switchEnvironment(url, requireActivity())
                    dialog.dismiss()
                }

                negativeButton(android.R.string.cancel) {
                    // nothing to do
                }
            }
        } ?: run {
            return null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showServerUrlAlertDialog() {
        // The view is inflated without a parent because the dialog hosts it.
        val customView = LayoutInflater.from(requireContext()).inflate(R.layout.settings_server_url_dialog, null, false)
        val urlField = customView.findViewById<TextInputEditText>(R.id.url)

        val alertDialog = alert(requireContext()) {
            setTitleResource(com.calberio.core.R.string.change_base_url)
            this.customView = customView
            // The empty handlers only create the buttons; their real listeners are attached after
            // show.
            positiveButton(android.R.string.ok) { }
            negativeButton(android.R.string.cancel) { }
        }.build()

        // Show has to come before getButton, because an AlertDialog's buttons exist only once it
        // is shown.
        alertDialog.show()
        val keyboardTools = KeyboardTools(this)
        urlField.post {
            keyboardTools.showKeyboard(urlField)
            urlField.setText("https://")
            urlField.setSelection(8)
        }

        // Replacing the listener stops the button from dismissing on its own, so the keyboard is
        // hidden first and dismiss is called explicitly.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener {
                keyboardTools.hideKeyboard(customView.findFocus())
                alertDialog.dismiss()
            }

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener {
                keyboardTools.hideKeyboard(customView.findFocus())

                var serverUrl = urlField.text.toString()
                // A trailing slash is added when missing, so "abc" becomes "abc/" while "abc/"
                // stays unchanged.
                if (!serverUrl.endsWith("/")) {
                    serverUrl += "/"
                }

                // The environment item gets value -1 so no preset is marked in the picker, and its
                // title becomes the typed URL. If the item is absent, nothing in the list changes
                // but the environment still switches.
                viewModel.list.value
                    ?.firstOrNull { it.id == "select_environment_server" }
                    ?.let { it as SettingsItem.Value<Int> }
                    ?.let { switchUrlItem ->
                        viewModel.updateListItem(
                            switchUrlItem.copy(value = -1, valueTitle = serverUrl)
                        )
                    }

                viewModel.switchEnvironment(serverUrl, requireActivity())

                alertDialog.dismiss()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
    }

    /**
     * The inflated binding is stored in the base class's binding property, which onViewCreated and
     * the observers read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        val viewBinding = SettingsFragmentBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * Declared as an extension on the view model, so its LiveData and event members are referenced
     * directly.
     */
    override fun DeveloperSettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner) { list ->
            adapter.items = list
        }

        serverSpinnerClicked.observeEvent(viewLifecycleOwner) { event ->
            getServerUrlPickerAlertDialog(event)?.show()
        }

        serverUrlClicked.observeEvent(viewLifecycleOwner) {
            showServerUrlAlertDialog()
        }

        featuresClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(FeaturesFragment())
        }

        animDemoClicked.observeEvent(viewLifecycleOwner) {
            // These destinations are given as fully qualified class names in strings, so the
            // compiler does not check them.
            findNavController().navigateToFeatureFragment("com.calberio.instantbase.settings.animations.AnimDebugFragment")
        }

        composeThemePickerClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.calberio.design.compose.debug.ComposeThemePickerDebugFragment")
        }

        composeShowkaseClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.calberio.design.compose.showkase.ShowkaseFragment")
        }

        // Null content is ignored. The toast uses the same token-copied message whatever text was
        // copied.
        copyToClipboard.observeEvent(viewLifecycleOwner) { content ->
            content?.let {
                context?.copyToClipboard(content)
                context?.let { context ->
                    Toast.makeText(context, com.calberio.core.R.string.pref_fcm_token_copied, Toast.LENGTH_SHORT)
                        .apply { show() }
                }
            }
        }

        // The event destructures into two components, and only the first, the checked state, is
        // used.
        requestTurnOnTagAdaptersDebug.observeEvent(viewLifecycleOwner) { (checked, _) ->
            Timber.d("tag manager debugging set to $checked")
            tagManager.initDebug(requireActivity(), checked)
        }

        batchDebug.observeEvent(viewLifecycleOwner) { batchSDK ->
            batchSDK.displayDebugView(requireContext())
        }

        requestShowAppOnboarding.observeEvent(viewLifecycleOwner) {
            findNavController().launchActivity("com.is.android.views.base.activities.GenericAppUpdateActivity")
        }

        requestShowClusteringConfiguration.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.calberio.homearoundme.ui.aroundme.clusteringconfig.ClusteringConfigurationFragment")
        }

        sendTestNotification.observeEvent(viewLifecycleOwner) {
            // The channel is built on every tap. On Android 8 and later the system keeps an
            // existing channel for the same id rather than creating a second one.
            val channelId = "test-notification"

            val channel = NotificationChannelCompat.Builder(
                channelId,
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
                .setName("Test notifications")
                .setDescription("Notifications used to verify the behavior and appearance of notifications")
                .build()

            // The large icon is the launcher mipmap, looked up by name and scaled to 96 by 96.
            // Both non-null assertions throw if the resource is missing.
            val notification = NotificationCompat.Builder(requireContext(), channel.id)
                .setSmallIcon(com.calberio.design.R.drawable.notification_icon)
                .setLargeIcon(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        requireContext().getIdentifier("ic_launcher", "mipmap")!!
                    )!!.toBitmap(96, 96)
                )
                .setContentTitle("Test Notification")
                .setContentText("Displaying text in there to see what's up")
                .setColor(ContextCompat.getColor(requireContext(), com.calberio.design.R.color.networkPrimaryColor))
                .setWhen(Date().time)
                .build()

            val notificationManager = NotificationManagerCompat.from(requireContext())
            notificationManager.createNotificationChannel(channel)
            // The fixed id 100 makes each new test notification replace the previous one instead
            // of stacking.
            notificationManager.notify(100, notification)
        }
    }
}
