/*
 * Routes one click to one of five handlers, picked by the integer function code, so one listener
 * class serves store dev settings, developer settings, around-me detail and ride-share refusal
 * buttons. The five untyped arguments are cast in order, arg5 first, to the chosen handler's
 * parameter types, and the clicked view goes last. Callers must therefore pass the arguments in
 * the order that handler expects.
 */
package app.click

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import com.calberio.feature.storeweb.settings.StoreDevSettingsProvider
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.onAroundMeDetailClick
import com.calberio.instantbase.model.ridesharing.Request
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.menu.settings.developer.DeveloperSettingsFragment
import com.calberio.sdk.tools.KeyboardTools
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.userjourneys.navigation.DynamicRideShareReceiver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are stored as Any, so a wrong type for the chosen code only fails, with
 * ClassCastException, when the click happens.
 */
class DispatchingClickListener(
    val arg5: Any,
    val arg4: Any,
    val arg3: Any,
    val arg2: Any,
    val arg1: Any,
    val function: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 3 pick fixed handlers. Any other value, negatives included, falls through to
        // refusing a plain Request, so 4 and 99 behave alike.
        when (function) {
            0 -> StoreDevSettingsProvider.onInputDialogClick(
                arg5 as KeyboardTools,
                arg4 as View,
                arg3 as TextInputEditText,
                arg2 as StoreDevSettingsProvider,
                arg1 as AlertDialog,
                v
            )
            1 -> onAroundMeDetailClick(
                arg5 as CoroutineScope,
                arg4 as Ref.BooleanRef,
                arg3 as Function1<*, *>,
                arg2 as Function1<*, *>,
                arg1 as AroundMeDetailViewProviderViewBinding,
                v
            )
            2 -> DeveloperSettingsFragment.onInputDialogClick(
                arg5 as KeyboardTools,
                arg4 as View,
                arg3 as TextInputEditText,
                arg2 as DeveloperSettingsFragment,
                arg1 as AlertDialog,
                v
            )
            // This branch and the else branch take the same receiver, message type, popup and
            // String arguments. They differ only in whether arg2 is a UserJourney or a Request.
            3 -> DynamicRideShareReceiver.refuseJourneyRequest(
                arg5 as DynamicRideShareReceiver,
                arg4 as FcmMessageType,
                arg3 as PopupWindow,
                arg2 as UserJourney,
                arg1 as String,
                v
            )
            else -> DynamicRideShareReceiver.refuseRequest(
                arg5 as DynamicRideShareReceiver,
                arg4 as FcmMessageType,
                arg3 as PopupWindow,
                arg2 as Request,
                arg1 as String,
                v
            )
        }
    }
}
