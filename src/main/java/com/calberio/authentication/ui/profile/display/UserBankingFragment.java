/*
 * Shows the user's wallet balance, transaction list and transfer controls, and sends wallet
 * requests to the user service. Each resume calls refresh, which hides both the wallet panel and
 * the create-wallet panel behind the progress bar, then fetches the wallet and the transaction
 * list as two independent asynchronous calls; the wallet reply decides which panel appears. The
 * fixed-amount buttons credit the wallet and open a web page from the returned redirect URL, while
 * the bank form posts an IBAN and BIC and turns 400 error codes into dialogs. Every request is
 * keyed by the legacy user's email, and none is sent while that user is null.
 */
package com.calberio.authentication.ui.profile.display;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.calberio.authentication.R.id;
import com.calberio.authentication.R.layout;
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment;
import com.calberio.core.R.string;
import com.calberio.design.R.color;
import com.calberio.design.tools.DialogsKt;
import com.calberio.instantbase.model.responses.error.ErrorResponse;
import com.calberio.log.Timber;
import com.calberio.model.authentication.data.user.UserInfo;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.domain.payment.wallet.Transaction;
import com.is.android.domain.payment.wallet.Transfer;
import com.is.android.domain.payment.wallet.TransferFundBankAccountRequest;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.payment.wallet.WalletTransfer;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.tools.Tools;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A wallet screen built from views found once in onCreateView and updated later from Retrofit
 * callbacks, so every field below must be set before onResume triggers the first refresh.
 */
public class UserBankingFragment extends NavigationFragment {

    /**
     * Resolved from Koin in onCreate, which runs before onCreateView and onResume read the legacy
     * user from it.
     */
    private UserRepository userRepository;

    /**
     * Kept so that callbacks can show snackbars on it and read or clear the IBAN and BIC fields
     * after the request returns.
     */
    View rootView;

    private TextView creditedFund;
    private TextView creditedFreeFund;
    private TextView titleCredit;
    /**
     * Shown only when the wallet holds money beyond its free amount (see showWallet).
     */
    private View refundLayout;
    private AppCompatButton createWalletButton;
    private LinearLayout paymentsList;
    private View progressBar;
    /**
     * walletView, createWallet and progressBar are switched as a group so that at most one of the
     * two panels is visible when a fetch ends.
     */
    private View walletView;
    private View createWallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls getLegacyUser on this repository.
        userRepository = KoinJavaComponent.get(UserRepository.class);
        setNavigationEventsEnabled(false);
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layout.authentication_profile_banking_fragment, container, false);

        walletView = rootView.findViewById(id.walletView);
        progressBar = rootView.findViewById(id.progressBar);
        // Visible from the start so the screen shows loading until fetchWallet picks a panel.
        progressBar.setVisibility(View.VISIBLE);
        creditedFund = rootView.findViewById(id.creditedFund);
        creditedFreeFund = rootView.findViewById(id.creditedFreeFund);
        refundLayout = rootView.findViewById(id.refund);

        createWallet = rootView.findViewById(id.createWallet);
        createWalletButton = rootView.findViewById(id.createWalletButton);
        createWalletButton.setSupportBackgroundTintList(ColorStateList.valueOf(CompatsKt.getCompatColor(getContext(), color.networkPrimaryColor)));
        paymentsList = rootView.findViewById(id.transactions);

        // The credit buttons capture this user object now; if it is null they get no listener and
        // stay inert for the life of this view.
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user != null) {
            // Amounts are in cents: 1000 is 10 euros, 2000 is 20 and 5000 is 50, and each value is
            // sent unchanged in the Transfer body.
            transferFundOnClick(rootView.findViewById(id.transferFund10), user, 1000);
            transferFundOnClick(rootView.findViewById(id.transferFund20), user, 2000);
            transferFundOnClick(rootView.findViewById(id.transferFund50), user, 5000);
        }
        // Wired even without a user, because transferToBankRequest looks the user up again on each
        // click and returns early when it is null.
        transferToBankOnClick(rootView.findViewById(id.transferButton));

        titleCredit = rootView.findViewById(id.titleCredit);
        titleCredit.setOnClickListener(v -> showWalletInfo(v));

        int primaryColor = Tools.color(color.networkPrimaryColor);
        titleCredit.setTextColor(primaryColor);
        ((TextView) rootView.findViewById(id.titleTransfer)).setTextColor(primaryColor);
        ((TextView) rootView.findViewById(id.titleTransactions)).setTextColor(primaryColor);

        return rootView;
    }

    private void showWalletInfo(View v) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(string.wallet_info_popup_title)
                .setMessage(string.wallet_info_popup_description)
                .setPositiveButton(com.calberio.sdk.R.string.back, null)
                .create()
                .show();
    }

    /**
     * Passes the integer cent amount and the "EUR" currency code to Tools.getPrice; used for both
     * the total and the free amount.
     */
    private String centsToEuros(int cents) {
        return Tools.getPrice("EUR", cents);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment web view or the profile and document
        // screens reloads the balance and transactions.
        refresh();
    }

    /**
     * Resets the visibility first so a stale panel is not shown while the new replies are pending;
     * with no user, the progress bar stays visible and no request is made.
     */
    private void refresh() {
        progressBar.setVisibility(View.VISIBLE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user != null) {
            fetchWallet(user);
            fetchPayments(user);
        }
    }

    /**
     * Only logs failures and shows no snackbar except on 404, so a failed transaction fetch leaves
     * the previous list in place.
     */
    private void fetchPayments(UserInfo.RideSharing user) {
        Contents.get().getUserService()
                .getTransactions(user.getEmail())
                .enqueue(new Callback<List<Transaction>>() {
                    @Override
                    public void onFailure(Call<List<Transaction>> call, Throwable t) {
                        Timber.w(t);
                    }

                    @Override
                    public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
                        if (response.isSuccessful()) {
                            showPayments(response.body());
                        } else if (response.code() == 404) {
                            Tools.showSnack(rootView, string.error, Snackbar.LENGTH_SHORT);
                        } else {
                            // Non-2xx codes other than 404 are routed into onFailure, so they are
                            // only logged.
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                });
    }

    /**
     * Setting the listener here again on each 404 replaces the earlier one instead of stacking
     * listeners.
     */
    private void showCreateWallet() {
        progressBar.setVisibility(View.GONE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.VISIBLE);
        createWalletButton.setOnClickListener(this::createWalletRequest);
    }

    private void fetchWallet(UserInfo.RideSharing user) {
        Contents.get().getUserService()
                .getWallet(user.getEmail())
                .enqueue(new Callback<Wallet>() {
                    @Override
                    public void onFailure(Call<Wallet> call, Throwable t) {
                        Timber.w(t);
                        // The callback can arrive after the fragment is detached; the isAdded
                        // check avoids touching views or resources of a fragment that is gone.
                        if (isAdded()) {
                            Tools.showSnack(getView(), string.error, Snackbar.LENGTH_SHORT);
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                        // Same detach check as onFailure, done before any reply handling.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                showWallet(response.body());
                            } else {
                                // A 2xx reply without a body is treated like a network failure:
                                // snackbar, and the progress bar is hidden.
                                onFailure(call, new Throwable());
                            }
                        } else if (response.code() == 404) {
                            // A 404 means the user has no wallet yet, which is the case that shows
                            // the create-wallet panel.
                            showCreateWallet();
                        } else {
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                });
    }

    private void showPayments(List<Transaction> transactions) {
        // Returns when the fragment has no context, since inflation below needs one.
        if (getContext() == null) return;
        // Cleared first because every refresh appends rows; without it each resume would duplicate
        // the list.
        paymentsList.removeAllViews();
        for (Transaction transaction : transactions) {
            // Inflated with a null parent, so each row takes layout parameters from paymentsList
            // when added.
            View v = LayoutInflater.from(getContext()).inflate(com.is.android.R.layout.profile_banking_payments, null);
            ((TextView) v.findViewById(com.is.android.R.id.text)).setText(transaction.label);
            paymentsList.addView(v);
        }
    }

    private void showWallet(Wallet body) {
        // The refund section shows only when the paid part is positive: amount 1500 and freeAmount
        // 500 give 1000, so it is visible; amount 500 and freeAmount 500 give 0, so it is hidden.
        if (body.amount - body.freeAmount <= 0) {
            refundLayout.setVisibility(View.GONE);
        } else {
            refundLayout.setVisibility(View.VISIBLE);
        }

        creditedFund.setText(centsToEuros(body.amount));
        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when a
        // free amount appears.
        if (body.freeAmount == 0) {
            creditedFreeFund.setVisibility(View.INVISIBLE);
        } else {
            // The string resource takes one formatted argument, the free amount as returned by
            // centsToEuros.
            creditedFreeFund.setText(String.format(getString(string.user_banking_free), centsToEuros(body.freeAmount)));
            creditedFreeFund.setVisibility(View.VISIBLE);
        }
        // Ends the loading state with only the wallet panel visible.
        progressBar.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        walletView.setVisibility(View.VISIBLE);
    }

    private void createWalletRequest(View v) {
        // Read again at click time rather than captured, so a user that has become null cancels
        // the request.
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        Contents.get().getUserService()
                .createWallet(user.getEmail(), Tools.emptyBody())
                .enqueue(new Callback<Wallet>() {
                    @Override
                    public void onFailure(Call<Wallet> call, Throwable t) {
                        Timber.w(t);
                        Tools.showSnack(rootView, string.error, Snackbar.LENGTH_SHORT);
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                        if (response.isSuccessful()) {
                            // On success the whole screen reloads, and fetchWallet should now find
                            // the wallet and swap the create panel for the wallet panel.
                            refresh();
                        } else if (response.code() == 400) {
                            // A 400 here is reported as a missing-address message shown longer
                            // than the generic error.
                            Tools.showSnack(rootView, string.message_create_wallet_address, Snackbar.LENGTH_LONG);
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            // Other codes reuse onFailure, so the generic error snackbar and
                            // hidden progress bar come from one place.
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                });
    }

    @SuppressLint("RestrictedApi")
    private void transferFundOnClick(AppCompatButton button, UserInfo.RideSharing user, int cents) {
        // The tint uses the same network primary color as the create-wallet button and the section
        // titles.
        button.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(color.networkPrimaryColor)));
        // The lambda binds the user and amount given at view creation, so every click credits the
        // same fixed cents for that user.
        button.setOnClickListener((v) -> transferFundRequest(user, cents, v));
    }

    @SuppressLint("RestrictedApi")
    private void transferToBankOnClick(AppCompatButton button) {
        button.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(color.networkPrimaryColor)));
        // The click handler reads the user and the form fields only when pressed, not at wiring
        // time.
        button.setOnClickListener(this::transferToBankRequest);
    }

    private void transferFundRequest(UserInfo.RideSharing user, int cents, View v) {
        // The blocking dialog is shown before the request is sent and must be dismissed on every
        // path, either after navigation or inside onFailure.
        ProgressDialog loading = DialogsKt.indeterminateProgressDialog(this, string.preparing_transfer, null, null);
        Contents.get().getUserService()
                .creditWallet(user.getEmail(), new Transfer(cents))
                .enqueue(new Callback<WalletTransfer>() {
                    @Override
                    public void onFailure(Call<WalletTransfer> call, Throwable t) {
                        Timber.w(t);
                        // When the fragment is detached, nothing is shown and the dialog is not
                        // dismissed here.
                        if (isAdded()) {
                            Tools.showSnack(rootView, string.error, Snackbar.LENGTH_SHORT);
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call<WalletTransfer> call, Response<WalletTransfer> response) {
                        // A successful credit returns a redirect URL that is opened in a web view
                        // to complete payment; a null body is handled as a failure.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Navigation happens before the dialog is dismissed;
                                // response.body() is read twice and both reads give the same
                                // object.
                                findNavController().navigate(TransferFundWebViewFragment.newInstance(response.body().redirectUrl));
                                loading.dismiss();
                            } else {
                                onFailure(call, new Throwable());
                            }
                        } else {
                            // Every non-2xx code is sent through onFailure, which shows the
                            // snackbar and dismisses the dialog.
                            onFailure(call, new Throwable(response.message()));
                        }
                    }
                });
    }

    private void transferToBankRequest(View v) {
        UserInfo.RideSharing user = userRepository.getLegacyUser();
        if (user == null) {
            return;
        }
        // Shown before the form fields are read, and closed in onFailure, on success, or at the
        // start of the 400 branch.
        ProgressDialog loading = DialogsKt.indeterminateProgressDialog(this, string.preparing_transfer, null, null);

        // The IBAN and BIC are sent exactly as typed; this code does not check or trim them.
        String iban = ((EditText) rootView.findViewById(id.iban)).getText().toString();
        String bic = ((EditText) rootView.findViewById(id.bic)).getText().toString();
        TransferFundBankAccountRequest request = new TransferFundBankAccountRequest(iban, bic);

        Contents.get().getUserService()
                .transferFund(user.getEmail(), request)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Timber.w(t);
                        Tools.showSnack(rootView, string.transfer_error, Snackbar.LENGTH_SHORT);
                        loading.dismiss();
                    }

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            ((EditText) rootView.findViewById(id.iban)).setText("");
                            ((EditText) rootView.findViewById(id.bic)).setText("");
                            // The fields are cleared before the confirmation so the same account
                            // is not resubmitted by mistake.
                            Tools.showSnack(rootView, string.transfer_ok, Snackbar.LENGTH_LONG);
                            loading.dismiss();
                        } else {
                            // Starts empty so that the switch below always gets a non-null String;
                            // a switch on a null String would throw.
                            String code = "";
                            try {
                                if (response.errorBody() != null) {
                                    // The error body is parsed as JSON into ErrorResponse only to
                                    // read its code.
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    code = errorResponse.getCode() != null ? errorResponse.getCode() : "";
                                }
                            } catch (Exception e) {
                                // A body that cannot be read or parsed is only logged; code stays
                                // empty and ends in the default case.
                                Timber.e(e);
                            }

                            // Only a 400 reply carries a code that maps to a dialog; every other
                            // failure code gives the generic transfer error.
                            if (response.code() == 400) {

                                //show dialog according to the error
                                loading.dismiss();

                                // Each known code opens its own dialog; an empty or unknown code
                                // falls to the default branch.
                                switch (code) {
                                    // A refused document offers a button that opens the document
                                    // upload screen so the user can send a new one.
                                    case "REFUSED_DOCUMENT":
                                        new MaterialAlertDialogBuilder(getContext())
                                                .setTitle(string.money_transfer_document_required_title)
                                                .setMessage(string.money_transfer_document_refused_description)
                                                .setPositiveButton(string.user_profile_add_document_upload, (dialogInterface, i) -> openEditDocumentScreen())
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create()
                                                .show();
                                        break;
                                    // The code "ANY" uses the same title and upload button as a
                                    // refused document, with the message for a required document.
                                    case "ANY":
                                        new MaterialAlertDialogBuilder(getContext())
                                                .setTitle(string.money_transfer_document_required_title)
                                                .setMessage(string.money_transfer_document_required_description)
                                                .setPositiveButton(string.user_profile_add_document_upload, (dialogInterface, i) -> openEditDocumentScreen())
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create()
                                                .show();
                                        break;
                                    // No upload button here, since a document is already awaiting
                                    // validation; the user can only close the dialog.
                                    case "IN_VALIDATION_DOCUMENT":
                                        new MaterialAlertDialogBuilder(getContext())
                                                .setTitle(string.money_transfer_document_required_title)
                                                .setMessage(string.money_transfer_document_in_validation_description)
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create()
                                                .show();
                                        break;
                                    // A missing address leads to the profile edit screen through
                                    // this fragment's own navigation controller.
                                    case "ADDRESS_REQUIRED":
                                        new MaterialAlertDialogBuilder(getContext())
                                                .setTitle(string.transfer_error)
                                                .setMessage(string.money_transfer_address_required)
                                                .setPositiveButton(string.enter_information, (dialogInterface, i) -> {
                                                    findNavController().navigate(new EditUserProfileFragment());
                                                })
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create()
                                                .show();
                                        break;
                                    default:
                                        // Unknown codes show the generic transfer error through
                                        // onFailure, which also calls dismiss on the already
                                        // dismissed dialog.
                                        onFailure(call, new Throwable(response.message()));
                                }
                            } else {
                                // Non-400 failures take the same path as a network error: log,
                                // snackbar, dismiss.
                                onFailure(call, new Throwable(response.message()));
                            }
                        }
                    }
                });
    }

    /**
     * Navigates through the parent's navigation controller, not this fragment's, so this fragment
     * must be hosted directly inside a UserProfileTabFragment or the cast throws.
     */
    final void openEditDocumentScreen() {
        ((UserProfileTabFragment) getParentFragment())
                .findNavController()
                .navigate(UserDocumentFragment.Companion.newInstance());
    }

}
