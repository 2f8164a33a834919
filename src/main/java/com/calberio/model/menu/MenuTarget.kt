package com.calberio.model.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdktagmanager.tags.ISTag
import kotlin.reflect.KClass

/**
 * Menu item target, allowing different [Action] depending on the [fragmentNavigation] or [activityNavigation] content
 *
 * @property imageUrl server path when the image is loaded from an url
 * @property imageResId local icon resource
 * @property navigationId ID from the navigation graph
 * @property title displayed name in the menu
 * @property action menu item [Action]
 * @property fragmentNavigation target defining what to show on the [Action.NAVIGATE]
 * @property fragmentRedirector [FeatureRedirector] for the navigation between features
 * @property activityNavigation activity target
 * @property activityRedirector [ActivityRedirector] for the navigation between features
 * @property notificationCount System notification count for badging
 */
data class MenuTarget(@IdRes val navigationId: Int? = null,
                      val imageResId: ImageResource?,
                      val imageUrl: String? = null,
                      val title: StringResource,
                      val action: Action,
                      val tag: String?,
                      val tagProperties: List<ISTag<*>> = emptyList(),
                      val fragmentNavigation: FragmentNavigation? = null,
                      val fragmentRedirector: FeatureRedirector? = null,
                      val activityNavigation: ActivityNavigation? = null,
                      val activityRedirector: ActivityRedirector? = null,
                      val intentNavigation: IntentNavigation? = null,
                      val requestCode: Int? = null,
                      var notificationCount: Int = 0) {

    /**
     * List of possible menu item actions
     */
    enum class Action {
        /**
         * No specific action
         */
        NONE,
        /**
         * Navigate to a [Fragment] from the given [FragmentNavigation]
         */
        NAVIGATE,
        /**
         * Open Contact [Intent]
         */
        CONTACT,
        /**
         * Open Call [Intent]
         */
        CALL,
        /**
         * LogOut from the Application
         */
        LOGOUT,
        /**
         * Open Rate App dialog
         */
        RATING,
        /**
         * Show the Terms Of Use
         */
        TERMS_OF_USE,
        /**
         * Show the Privacy Policy
         */
        PRIVACY_POLICY,

        /**
         * Unlike NAVIGATE, no FragmentNavigation or other MenuTarget field is documented as this
         * action's target. Any added constants keep existing ordinals unchanged only if appended
         * after this point, since reordering shifts ordinal() and compareTo results.
         */
        ROUTE,

        /**
         * The trailing comma lets new constants be appended here without editing this line.
         * Entries are compared by identity, so renaming one breaks valueOf lookups that use the
         * old name.
         */
        LANGUAGES,
    }

    /**
     * Fragment target to be shown for [Action.NAVIGATE]
     * @param fragment a KClass of [Fragment]
     * @param bundle Bundle input to the [Fragment]
     */
    data class FragmentNavigation(val fragment: KClass<out Fragment>,
                                  val bundle: Bundle? = null)

    /**
     * Activity target
     * @param activity a KClass of [Activity]
     * @param bundle Bundle input to the [Activity], optionally empty
     * @param requestCode optional request code
     */
    data class ActivityNavigation(val activity: KClass<out Activity>,
                                  val bundle: Bundle? = null,
                                  val requestCode: Int? = null)

    /**
     * Intent target
     * @param intent Intent responsible of navigation
     * @param bundle Bundle input to the [Intent], optionally empty
     *
     * @see [Activity]
     * @see [Intent]
     */
    data class IntentNavigation(val intent: Intent,
                                val bundle: Bundle? = null)
}
