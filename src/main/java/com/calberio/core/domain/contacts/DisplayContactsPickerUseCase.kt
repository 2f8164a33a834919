/*
 * Builds the list of contact methods for the current app language and lets the user pick one.
 * invoke gets the filtered contacts from GetContactsUseCase and turns each one into a
 * BottomSheetMenuItem whose click runs onContactMethodClicked. With no items it shows a toast,
 * with one item it runs that item directly, and with more it opens a BottomSheetMenu.
 * onContactMethodClicked records an analytics event through tagMenuContact and then hands off to
 * the phone, Messenger or email use case, or opens a URL itself.
 */
package com.calberio.core.domain.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.sharedextensions.isPackageInstalled

class DisplayContactsPickerUseCase(
    private val getContacts: GetContactsUseCase,
    private val startPhoneCall: StartPhoneCallUseCase,
    private val startFacebookMessenger: StartFacebookMessengerUseCase,
    private val startSendEmail: StartSendContactEmailUseCase,
    private val tagManager: SDKTagManager
) {

    /**
     * Dispatches on the contact type, and each branch tracks an event before starting its action.
     * Types other than the four listed do nothing, so their menu items have no effect when tapped.
     */
    private fun onContactMethodClicked(activity: FragmentActivity, method: AppNetwork.Contact) {
        Timber.i("Contact method clicked: ${method.value}")
        when (method.type) {
            AppNetwork.ContactType.EMAIL -> {
                tagMenuContact(Events.CONTACT_EMAIL.value)
                // The -1 resource id has no string, so the email body gets no check text, only the
                // separators and device info.
                startSendEmail(activity, -1, method.value)
            }
            AppNetwork.ContactType.PHONE -> {
                tagMenuContact(Events.CONTACT_WEBVIEW.value)
                startPhoneCall(activity, method.value)
            }
            AppNetwork.ContactType.MESSENGER -> {
                tagMenuContact(Events.CONTACT_FACEBOOK.value)
                // Whether that package is installed decides if the intent is bound to it or left
                // to any app that handles the link.
                startFacebookMessenger(activity, activity.isPackageInstalled("com.facebook.orca"), method.value)
            }
            AppNetwork.ContactType.URL -> {
                tagMenuContact(Events.CONTACT_WEBVIEW.value)
                // A URL that no installed app can open is only logged, so the tap does nothing
                // visible.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(method.value)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
            else -> {}
        }
    }

    /**
     * Sends one MENU_CONTACT event whose CONTACT_TYPE extra carries the given event value.
     */
    private fun tagMenuContact(type: String) {
        tagManager.track(Events.MENU_CONTACT.value) {
            mixpanel {
                setExtras(listOf(BaseTag(Events.CONTACT_TYPE.value, type)))
            }
        }
    }

    operator fun invoke(activity: FragmentActivity) {
        Timber.i("Displaying contacts picker")
        val resources = activity.resources
        val contacts = getContacts(activity)
        val bottomMenuItems = mutableListOf<BottomSheetMenuItem>()

        for (method in contacts) {
            // getIdentifier returns 0 when labelKey names no string resource. That 0, or any
            // exception, leaves the title null, so the type-based default label below is used.
            val contactTitle = runCatching {
                resources.getIdentifier(method.labelKey, "string", activity.packageName)
            }.getOrNull().takeIf { it != 0 }
            val contactValue = method.name.takeIf { it?.isNotEmpty() == true }
            // Types outside these four still get a menu item, just with no icon.
            val icon = when (method.type) {
                AppNetwork.ContactType.EMAIL -> R.drawable.ic_email_black_24dp
                AppNetwork.ContactType.PHONE -> R.drawable.ic_phone_black_24dp
                AppNetwork.ContactType.MESSENGER -> R.drawable.ic_fb_messenger
                AppNetwork.ContactType.URL -> R.drawable.ic_earth_white_24dp
                else -> null
            }
            bottomMenuItems.add(
                BottomSheetMenuItem(
                    icon = icon,
                    label = contactTitle ?: when (method.type) {
                        AppNetwork.ContactType.EMAIL -> R.string.menu_contact_mail
                        AppNetwork.ContactType.PHONE -> R.string.contact_by_phone
                        else -> R.string.menu_item_contact_us
                    },
                    color = DesignR.color.black,
                    // the item shows one line: the value stands in for the label when there is one
                    overrideLabel = contactValue
                ) {
                    onContactMethodClicked(activity, method)
                })
        }
        // For example, a single PHONE contact gives one item, so the dialer opens with no sheet,
        // while zero contacts only show the toast.
        if (bottomMenuItems.isEmpty()) {
            // no contact available
            Toast.makeText(activity, R.string.settings_contacts_empty, Toast.LENGTH_SHORT).show()
        } else if (bottomMenuItems.size == 1) {
            // shortcut when there's only one method of contact
            // no need to display a bottom sheet menu
            bottomMenuItems.first().interaction()
        } else {
            BottomSheetMenu.show(activity, bottomMenuItems)
        }
    }
}
