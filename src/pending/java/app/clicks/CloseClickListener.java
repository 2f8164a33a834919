/*
 * Lets one listener class serve thirty click sites across fragments, layouts, views, a view
 * binding and an activity. Each site builds it with its own object and an integer code, and
 * onClick maps the code to the matching static handler, which receives that object and the clicked
 * view. The two fields are final, so an instance stays tied to one handler for its whole life. The
 * code and the owner's type must agree, because each branch casts `owner` to the exact type its
 * handler expects.
 */
package app.clicks;

import android.view.View;

import com.app.sytral.accessibility.AccessibleAroundMeV2Fragment;
import com.calberio.android.eticketing.ui.evidences.ConfirmAddEvidenceFragment;
import com.calberio.android.eticketing.ui.faqs.InfoFragment;
import com.calberio.android.eticketing.ui.validation.ConfirmValidationFragment;
import com.calberio.authentication.ui.openid.main.OpenIdMainFragment;
import com.calberio.authentication.ui.password.AuthenticationResetPasswordFragment;
import com.calberio.authentication.ui.password.PasswordChangedFragment;
import com.calberio.authentication.ui.profile.address.ChangeAddressFragment;
import com.calberio.authentication.ui.profile.password.UpdatePasswordFragment;
import com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment;
import com.calberio.authentication.ui.register.validate.PhoneFragment;
import com.calberio.feature.schedules.disruptions.detail.single.DisruptionSingleFragment;
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionFragment;
import com.calberio.instantbase.rocket.ui.MaasProRocketHubFragment;
import com.calberio.instantbase.rocket.ui.RocketHubFragment;
import com.calberio.onboarding.databinding.OnBoardingFragmentBinding;
import com.calberio.onboarding.ui.OnBoardingFragment;
import com.calberio.route.ui.multivia.MultiViaFragment;
import com.calberio.route.ui.result.ResultFragment;
import com.calberio.route.ui.settings.JourneySettingsFragment;
import com.calberio.route.ui.settings.OperatorModeSettingsFragment;
import com.calberio.route.ui.subscriptions.SubscriptionsSettingsFragment;
import com.calberio.route.ui.via.ViaFragment;
import com.is.android.components.layouts.NextDepartureFormatLayout;
import com.is.android.components.view.QRActionView;
import com.is.android.components.view.error.ErrorView;
import com.is.android.views.base.activities.GenericAppUpdateActivity;
import com.is.android.views.disruptions.DisruptionsFragment;
import com.is.android.views.disruptions.FavoriteLineDisruptionLayout;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSectionLayout;

// Forwards a click to the static handler selected by `kind`, passing the owner it was built with.
public final class CloseClickListener implements View.OnClickListener {

    /**
     * Its runtime type depends on `kind`: a fragment, a custom layout or view, an activity, or,
     * for code 16, a view binding rather than a fragment.
     */
    public final Object owner;
    /**
     * Codes 0 to 28 each select one handler. Every other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;

    /**
     * Stores both values as given with no type check, so a wrong pairing of owner and code
     * surfaces only on the first click, as a ClassCastException.
     */
    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                // For example, a listener built with code 0 must own an
                // AccessibleAroundMeV2Fragment, or this cast throws when the view is tapped.
                AccessibleAroundMeV2Fragment.onViewClicked((AccessibleAroundMeV2Fragment) owner, view);
                return;
            case 1:
                ConfirmAddEvidenceFragment.onNavigationClick((ConfirmAddEvidenceFragment) owner, view);
                return;
            case 2:
                InfoFragment.onNavigationClick((InfoFragment) owner, view);
                return;
            case 3:
                ConfirmValidationFragment.onCloseClicked((ConfirmValidationFragment) owner, view);
                return;
            case 4:
                OpenIdMainFragment.onLoginClicked((OpenIdMainFragment) owner, view);
                return;
            case 5:
                AuthenticationResetPasswordFragment.onViewClicked((AuthenticationResetPasswordFragment) owner, view);
                return;
            case 6:
                PasswordChangedFragment.onViewClicked((PasswordChangedFragment) owner, view);
                return;
            case 7:
                ChangeAddressFragment.onCancelClick((ChangeAddressFragment) owner, view);
                return;
            case 8:
                UpdatePasswordFragment.onBackClicked((UpdatePasswordFragment) owner, view);
                return;
            case 9:
                UpdatePhoneFragment.onCountryCodeClick((UpdatePhoneFragment) owner, view);
                return;
            case 10:
                PhoneFragment.showCountryPicker((PhoneFragment) owner, view);
                return;
            case 11:
                DisruptionSingleFragment.onNavigationClicked((DisruptionSingleFragment) owner, view);
                return;
            case 12:
                RoadAlertSubscriptionFragment.onViewClicked((RoadAlertSubscriptionFragment) owner, view);
                return;
            case 13:
                // Codes 13 and 14 reach similarly named close handlers on two different hub
                // fragments. They are not interchangeable, because each branch casts to its own
                // fragment type.
                MaasProRocketHubFragment.onCloseButtonClicked((MaasProRocketHubFragment) owner, view);
                return;
            case 14:
                RocketHubFragment.onCloseButtonClicked((RocketHubFragment) owner, view);
                return;
            case 15:
                // Codes 15 and 16 both route to OnBoardingFragment, but to different handlers with
                // different owner types.
                OnBoardingFragment.onViewClicked((OnBoardingFragment) owner, view);
                return;
            case 16:
                // The owner here is the binding object, not the fragment, so code 16 must be
                // constructed with an OnBoardingFragmentBinding.
                OnBoardingFragment.onBindingViewClicked((OnBoardingFragmentBinding) owner, view);
                return;
            case 17:
                MultiViaFragment.onValidateClick((MultiViaFragment) owner, view);
                return;
            case 18:
                ResultFragment.onRefreshClicked((ResultFragment) owner, view);
                return;
            case 19:
                JourneySettingsFragment.onNavigationClick((JourneySettingsFragment) owner, view);
                return;
            case 20:
                OperatorModeSettingsFragment.onMainSwitchClick((OperatorModeSettingsFragment) owner, view);
                return;
            case 21:
                SubscriptionsSettingsFragment.onViewClicked((SubscriptionsSettingsFragment) owner, view);
                return;
            case 22:
                ViaFragment.onValidateClick((ViaFragment) owner, view);
                return;
            case 23:
                NextDepartureFormatLayout.handleFormatClick((NextDepartureFormatLayout) owner, view);
                return;
            case 24:
                QRActionView.onViewClicked((QRActionView) owner, view);
                return;
            case 25:
                // For instance, an ErrorView built with code 25 sends its click to
                // forwardRetryClick.
                ErrorView.forwardRetryClick((ErrorView) owner, view);
                return;
            case 26:
                // The only branch whose owner is an activity rather than a fragment or view.
                GenericAppUpdateActivity.onUpdateClick((GenericAppUpdateActivity) owner, view);
                return;
            case 27:
                DisruptionsFragment.onRetryBridge((DisruptionsFragment) owner, view);
                return;
            case 28:
                FavoriteLineDisruptionLayout.handleClick((FavoriteLineDisruptionLayout) owner, view);
                return;
            default:
                // Reached for any code outside 0 to 28, so an unexpected code still calls this
                // handler and casts the owner to MonitoringDaysSectionLayout.
                MonitoringDaysSectionLayout.handleAddTimeSlotClick((MonitoringDaysSectionLayout) owner, view);
        }
    }
}
