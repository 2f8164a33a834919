/*
 * Hosts the steps that validate membership of one community and reports the outcome to the caller
 * through the result code. The community id, name and rule come from the launching intent. The
 * rule picks the first step: mail validation or code validation. A valid mail leads on to the code
 * step. A valid code returns RESULT_CODE_VALID, while the ignore button or a skip from a fragment
 * returns RESULT_CODE_SKIP.
 */
package com.is.android.views.communities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class CommunityValidationActivity extends BaseActivity implements CommunityValidationListener {

    /**
     * Request code for starting this activity for a result. RESULT_CODE_VALID and RESULT_CODE_SKIP
     * are the two results it sets.
     */
    public static final int CODE_REQUEST = 301;
    public static final int  RESULT_CODE_VALID = 302;
    public static final int  RESULT_CODE_SKIP = 303;
    /**
     * These keys serve both for the intent extras read here and for the fragments' argument
     * bundles.
     */
    public static final String COMMUNITY_ID = "community_id";
    public static final String COMMUNITY_NAME = "community_name";
    public static final String MEMBER_SHIP_RULE = "member_ship_rule";
    public static final String EMAIL = "email";
    private CommunityCodeValidationFragment codeValidationFragment;
    private CommunityMailValidationFragment mailValidationFragment;
    private String membershipRule;
    private String communityId;
    private String communityName;
    private Button ignoreButton;
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before anything else in onCreate, so the fields are already set when the
        // fragments are built below.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_validation_activity);
        Tools.configureToolbar(this, R.id.toolbar);

        // The mail fragment is built on every launch, even when the rule never shows it.
        createMailValidationFragment();

        // A missing, empty or unrecognised rule shows no fragment. Only the toolbar and the ignore
        // button remain.
        if (TextUtils.isEmpty(membershipRule) == false) {
            switch (membershipRule) {
                case "EMAIL_AND_CODE":
                    switchFragment(mailValidationFragment);
                    break;
                case "CODE":
                    // With the code-only rule there is no mail step, so the signed-in user's email
                    // is passed in its place.
                    createCodeValidationFragment(Contents.get().getUserManager().getUser().getEmail());
                    switchFragment(codeValidationFragment);
                    break;
            }
        }
        ignoreButton = findViewById(R.id.ignoreButton);
        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CODE_SKIP);
                finish();
            }
        });
    }

    /**
     * Each call builds a fresh code fragment, so a later valid mail replaces the earlier code
     * step.
     */
    private void createCodeValidationFragment(String mail) {
        Bundle args = new Bundle();
        args.putString(MEMBER_SHIP_RULE, membershipRule);
        args.putString(COMMUNITY_NAME, communityName);
        args.putString(COMMUNITY_ID, communityId);
        args.putString(EMAIL, mail);
        codeValidationFragment = CommunityCodeValidationFragment.newInstance(args, this);
    }

    private void createMailValidationFragment() {
        Bundle args = new Bundle();
        args.putString(MEMBER_SHIP_RULE, membershipRule);
        args.putString(COMMUNITY_NAME, communityName);
        args.putString(COMMUNITY_ID, communityId);
        mailValidationFragment = CommunityMailValidationFragment.newInstance(args, this);
    }

    /**
     * Without extras, all three fields stay null and no step fragment is shown.
     */
    private void readExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            communityId = getIntent().getExtras().getString(COMMUNITY_ID);
            communityName = getIntent().getExtras().getString(COMMUNITY_NAME);
            membershipRule = getIntent().getExtras().getString(MEMBER_SHIP_RULE);
        }
    }

    @Override
    public void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // currentFragment is updated even for null, but in that case the displayed fragment stays
        // unchanged.
        this.currentFragment = fragment;
        if (fragment != null) {
            // replace removes whatever fragment the container held, so only one step shows at a
            // time.
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // when mail validation as successful
    @Override
    public void onMailValid(String email) {
        // The email that passed the mail step goes into the code fragment's arguments.
        createCodeValidationFragment(email);
        switchFragment(codeValidationFragment);
    }

    @Override
    public void onCodeValid() {
        setResult(RESULT_CODE_VALID);
        finish();
    }

    @Override
    public void onSkipValidation() {
        setResult(RESULT_CODE_SKIP);
        finish();
    }

}
