/*
 * Shows a form with a title, one input field and a check button. Public references to those views
 * let other code fill them and read the input. The views are looked up when the fragment's view is
 * created, so every view field is null until onCreateView runs.
 */
package com.is.android.views.communities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public class FieldValidationFragment extends Fragment {
    public RelativeLayout titleContainer;
    public TextView title;
    public TextInputLayout fieldWrapper;
    public EditText validateField;
    public Button checkButton;
    public CoordinatorLayout snackbarPosition;

    public static FieldValidationFragment newInstance(CommunityValidationListener communityValidationListener) {
        FieldValidationFragment fieldValidationFragment = null;
        communityValidationListener.onCodeValid();
        return fieldValidationFragment;
    }

    /**
     * Needs an attached fragment, because the result of getActivity is dereferenced. If the input
     * field has not been created yet, nothing is hidden.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (validateField != null) {
            imm.hideSoftInputFromWindow(validateField.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // view to the container itself.
        View rootView = inflater.inflate(R.layout.field_validation_fragment, container, false);
        titleContainer = rootView.findViewById(R.id.titleContainer);
        title = rootView.findViewById(R.id.title);
        fieldWrapper = rootView.findViewById(R.id.fieldWrapper);
        validateField = rootView.findViewById(R.id.validateField);
        checkButton = rootView.findViewById(R.id.check_button);
        snackbarPosition = rootView.findViewById(R.id.snackbarPosition);
        return rootView;

    }

    /**
     * This is an instance method, so an existing fragment is needed to create another. The bundle
     * becomes the new fragment's arguments.
     */
    public FieldValidationFragment newInstance(Bundle args) {
        FieldValidationFragment fieldValidationFragment = new FieldValidationFragment();
        fieldValidationFragment.setArguments(args);
        return fieldValidationFragment;
    }
}
