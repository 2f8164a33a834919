/*
 * Checks a community code the user types, then sends it with the email and community id through
 * the user service's validateCommunityCode call. On success it shows a snack, stores the returned
 * token for the community in the user manager and posts the listener's onCodeValid. Invalid codes,
 * unknown communities and other failures each get their own snack. Community id, name and email
 * come from the arguments read in onCreate. The title, text field, hint wrapper and check button
 * come from FieldValidationFragment and are set up in onCreateView.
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

import com.google.android.material.snackbar.Snackbar;
import com.calberio.core.R;
import com.calberio.design.tools.DialogsKt;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.remote.request.CheckCommunityCodeRequest;
import com.is.android.data.remote.response.CheckCommunityCodeResponse;
import com.is.android.tools.FormTools;
import com.is.android.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityCodeValidationFragment extends FieldValidationFragment {

    private String email;
    private String communityId;
    private String communityName;
    private CommunityValidationListener listener;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built it;
     * onCodeValid runs through it after the response callback returns.
     */
    private final Handler handler = new Handler();

    private void callWSCheckCode() {
        // Indeterminate dialog with the check-code message; every path through the callbacks
        // dismisses it.
        ProgressDialog dialog = DialogsKt.indeterminateProgressDialog(
                this,
                Integer.valueOf(R.string.process_check_code),
                null,
                null
        );

        CheckCommunityCodeRequest checkCommunityCodeRequest = new CheckCommunityCodeRequest();
        // The code is read from the field when the request is sent, and the email comes from the
        // arguments.
        checkCommunityCodeRequest.code = validateField.getText().toString();
        checkCommunityCodeRequest.email = email;

        Contents.get().getUserService().validateCommunityCode(communityId, checkCommunityCodeRequest)
                .enqueue(new Callback<CheckCommunityCodeResponse>() {
                    @Override
                    public void onResponse(Call<CheckCommunityCodeResponse> call, Response<CheckCommunityCodeResponse> response) {
                        dialog.dismiss();
                        // A 2xx reply with no body takes the error branch: for example, 204 is
                        // neither 400 nor 404, so it goes through onFailure.
                        if (response.isSuccessful() && response.body() != null) {
                            Tools.showSnack(snackbarPosition, R.string.valid_code, Snackbar.LENGTH_SHORT);
                            if (listener != null) {
                                // The token is stored only when a listener is set, and before
                                // onCodeValid is posted.
                                Contents.get().getUserManager().setCommunityCodeRequest(communityId, response.body().token);
                                handler.post(() -> {
                                    listener.onCodeValid();
                                });
                            }
                        } else {
                            switch (response.code()) {
                                case 400:
                                    Tools.showSnack(snackbarPosition, R.string.invalid_code, Snackbar.LENGTH_SHORT);
                                    break;
                                case 404:
                                    Tools.showSnack(snackbarPosition, snackbarPosition.getResources().getString(R.string.community_validation_community_error, communityName), Snackbar.LENGTH_SHORT);
                                    break;
                                default:
                                    // Other status codes reuse the failure path with the response
                                    // message, so they are logged and show the generic checking
                                    // error.
                                    onFailure(call, new Throwable(response.message()));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckCommunityCodeResponse> call, Throwable t) {
                        Timber.w(t);
                        dialog.dismiss();
                        Tools.showSnack(snackbarPosition, R.string.error_checking_code, Snackbar.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Arguments must be non-null and carry community_id, community_name and email, because
     * onCreate reads them without a check.
     */
    public static CommunityCodeValidationFragment newInstance(Bundle extras, CommunityValidationListener listener) {
        CommunityCodeValidationFragment fragment = new CommunityCodeValidationFragment();
        fragment.setListener(listener);
        fragment.setArguments(extras);
        return fragment;
    }

    public void setListener(CommunityValidationListener listener) {
        this.listener = listener;
    }

    private void validCode() {
        String code = validateField.getText().toString();
        boolean cancel = false;

        // Only a non-empty code with a bad format is refused; an empty field still goes to the
        // service.
        if (!TextUtils.isEmpty(code) && !FormTools.isCodeValid(code)) {
            Tools.showSnack(snackbarPosition, R.string.error_invalid_format_code, 1000);
            cancel = true;
        }

        if (!cancel) {
            callWSCheckCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        communityId = extras.getString("community_id", null);
        communityName = extras.getString("community_name", null);
        email = extras.getString("email", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        title.setText(getString(R.string.check_code));
        fieldWrapper.setHint(getString(R.string.code));
        // Text with the password variation, so the code is masked as it is typed.
        validateField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click hides the keyboard, then runs the format check, which may start the
                // request.
                hideKeyboard();
                validCode();
            }
        });
        return root;
    }
}
