/*
 * Takes an email address for one community and asks the user service, through
 * sendCommunityCodeVerification, to send a code to it. A click first validates the field locally,
 * and only a non-empty, well-formed address reaches sendCode, which builds the waiting message and
 * starts the request. On success, onMailValid is posted to the listener with the email. Error
 * codes 400, 403 and 404 each map to their own message. Community id and name come from the
 * arguments read in onCreate, and the name is shown in a snack when the view is built.
 */
package com.is.android.views.communities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calberio.core.R;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.remote.request.SendCommunityCodeRequest;
import com.is.android.tools.FormTools;
import com.is.android.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityMailValidationFragment extends FieldValidationFragment {

    private String communityName;
    private String communityId;
    private CommunityValidationListener listener;
    /**
     * Bound to the thread that created the fragment; onMailValid is posted through it so it runs
     * after the response callback has returned.
     */
    private final Handler handler = new Handler();

    private void callWSSendMail(String waitingMessage, String email) {
        // Indeterminate dialog with an empty title; each callback path below dismisses it.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "", waitingMessage, true);
        SendCommunityCodeRequest sendCommunityCodeRequest = new SendCommunityCodeRequest();
        sendCommunityCodeRequest.email = email;

        Contents.get().getUserService().sendCommunityCodeVerification(sendCommunityCodeRequest, communityId)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // The reply has no body to read, so a success status alone counts as the
                        // code being sent.
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            // With no listener, nothing follows the dismissal, not even the sent
                            // snack.
                            if (listener != null) {
                                Tools.showSnack(snackbarPosition, R.string.code_sent_mail, 1000);
                                handler.post(() -> {
                                    listener.onMailValid(email);
                                });
                            }
                        } else {
                            dialog.dismiss();
                            // Status codes other than 400, 403 and 404 only close the dialog and
                            // show no message.
                            switch (response.code()) {
                                case 400:
                                    Tools.showSnack(snackbarPosition, R.string.community_error400, 1000);
                                    break;
                                case 403:
                                    Tools.showSnack(snackbarPosition, R.string.community_error403, 1000);
                                    break;
                                case 404:
                                    Tools.showSnack(snackbarPosition, R.string.community_error404, 1000);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Timber.w(t);
                        dialog.dismiss();
                        // Transport failures reuse the code-checking error text.
                        Tools.showSnack(snackbarPosition, R.string.error_checking_code, 1000);
                    }
                });
    }

    private void sendCode() {
        validateField.setError(null);
        String email = validateField.getText().toString();
        // The send_code_mail text is used as a format with the email as its one argument, so the
        // typed address appears in the waiting message.
        String targetText = getContext().getResources().getString(R.string.send_code_mail);
        String formatText = String.format(targetText, email);
        callWSSendMail(formatText, email);
    }

    /**
     * Returns true only when the field is non-empty and passes FormTools.isEmailValid; each
     * failing case sets its own error on the field, and a passing value clears it.
     */
    private boolean validEmail(EditText editText) {
        String email = editText.getText().toString();
        boolean cancel = false;

        if (TextUtils.isEmpty(email)) {
            editText.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!FormTools.isEmailValid(email)) {
            editText.setError(getString(R.string.error_invalid_email));
            cancel = true;
        } else {
            editText.setError(null);
        }
        return !cancel;
    }

    /**
     * Arguments must be non-null and carry community_id and community_name, because onCreate reads
     * them without a check.
     */
    public static CommunityMailValidationFragment newInstance(Bundle extras, CommunityValidationListener listener) {
        CommunityMailValidationFragment fragment = new CommunityMailValidationFragment();
        fragment.setListener(listener);
        fragment.setArguments(extras);
        return fragment;
    }

    public void setListener(CommunityValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        communityId = extras.getString("community_id", null);
        communityName = extras.getString("community_name", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        title.setText(R.string.email_validation);
        fieldWrapper.setHint(getString(R.string.pro_prompt_email));
        validateField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Shows the chosen community's name for 2000 ms each time the view is built.
        Tools.showSnack(snackbarPosition, getString(R.string.community_validation_chosen, communityName), 2000);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validEmail(validateField)) {
                    hideKeyboard();
                    sendCode();
                }
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
