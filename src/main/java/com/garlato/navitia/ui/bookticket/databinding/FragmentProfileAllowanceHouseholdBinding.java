/*
 * Gives typed access to the eleven required children of the fragment_profile_allowance_household
 * layout, among them a radio group with two radio buttons, a material switch and an amount input.
 * The inflate overloads create the tree and call bind on its root. bind finds each child by ID,
 * casts it and forwards all of them to the private constructor. A binding exists only when every
 * lookup succeeded, so its public fields are never null. getRoot exposes the LinearLayout root.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garlato.navitia.ui.bookticket.R;

/**
 * Instances are created only by bind and hold nothing but the root and its child views.
 */
public final class FragmentProfileAllowanceHouseholdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain Button, not MaterialButton, so bind's cast accepts any Button subclass found
   * under this ID.
   */
  @NonNull
  public final Button buttonProfileAllowanceCreate;

  @NonNull
  public final CardView cardViewProfileAllowancePricing;

  @NonNull
  public final EditText editTextProfileAllowanceHouseholdAmount;

  @NonNull
  public final LinearLayout linearLayoutProfileAllowanceHouseholdAmount;

  /**
   * The two radio buttons are bound as fields of their own, alongside their RadioGroup. Each
   * lookup is independent, so bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonProfileAllowancePricingNo;

  @NonNull
  public final RadioButton radioButtonProfileAllowancePricingYes;

  @NonNull
  public final RadioGroup radioGroupProfileAllowancePricing;

  @NonNull
  public final SwitchMaterial switchMaterialProfileAllowanceCertification;

  @NonNull
  public final TextView textViewProfileAllowanceHouseholdAmount;

  @NonNull
  public final TextView textViewProfileAllowancePricing;

  @NonNull
  public final TextView textViewProfileAllowanceTitle;

  /**
   * Private constructor. Its argument order must match bind's call, where same-typed neighbours
   * such as the No and Yes radio buttons would still compile if swapped.
   */
  private FragmentProfileAllowanceHouseholdBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonProfileAllowanceCreate,
      @NonNull CardView cardViewProfileAllowancePricing,
      @NonNull EditText editTextProfileAllowanceHouseholdAmount,
      @NonNull LinearLayout linearLayoutProfileAllowanceHouseholdAmount,
      @NonNull RadioButton radioButtonProfileAllowancePricingNo,
      @NonNull RadioButton radioButtonProfileAllowancePricingYes,
      @NonNull RadioGroup radioGroupProfileAllowancePricing,
      @NonNull SwitchMaterial switchMaterialProfileAllowanceCertification,
      @NonNull TextView textViewProfileAllowanceHouseholdAmount,
      @NonNull TextView textViewProfileAllowancePricing,
      @NonNull TextView textViewProfileAllowanceTitle) {
    this.rootView = rootView;
    this.buttonProfileAllowanceCreate = buttonProfileAllowanceCreate;
    this.cardViewProfileAllowancePricing = cardViewProfileAllowancePricing;
    this.editTextProfileAllowanceHouseholdAmount = editTextProfileAllowanceHouseholdAmount;
    this.linearLayoutProfileAllowanceHouseholdAmount = linearLayoutProfileAllowanceHouseholdAmount;
    this.radioButtonProfileAllowancePricingNo = radioButtonProfileAllowancePricingNo;
    this.radioButtonProfileAllowancePricingYes = radioButtonProfileAllowancePricingYes;
    this.radioGroupProfileAllowancePricing = radioGroupProfileAllowancePricing;
    this.switchMaterialProfileAllowanceCertification = switchMaterialProfileAllowanceCertification;
    this.textViewProfileAllowanceHouseholdAmount = textViewProfileAllowanceHouseholdAmount;
    this.textViewProfileAllowancePricing = textViewProfileAllowancePricing;
    this.textViewProfileAllowanceTitle = textViewProfileAllowanceTitle;
  }

  /**
   * Returns the root typed as LinearLayout, so callers skip a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAllowanceHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAllowanceHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. The parent, when not null,
    // is used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_allowance_household, parent, false);
    // Callers passing true must also pass a parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAllowanceHouseholdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves the block before the return and carries the failing lookup's ID in
    // id. Checks follow alphabetical ID order: if the card view and the title are both absent,
    // card_view_profile_allowance_pricing is the one reported.
    missingId: {
      id = R.id.button_profile_allowance_create;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root always
      // fails on button_profile_allowance_create.
      Button buttonProfileAllowanceCreate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileAllowanceCreate == null) {
        break missingId;
      }

      id = R.id.card_view_profile_allowance_pricing;
      CardView cardViewProfileAllowancePricing = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfileAllowancePricing == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_allowance_household_amount;
      EditText editTextProfileAllowanceHouseholdAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileAllowanceHouseholdAmount == null) {
        break missingId;
      }

      id = R.id.linear_layout_profile_allowance_household_amount;
      LinearLayout linearLayoutProfileAllowanceHouseholdAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfileAllowanceHouseholdAmount == null) {
        break missingId;
      }

      id = R.id.radio_button_profile_allowance_pricing_no;
      RadioButton radioButtonProfileAllowancePricingNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonProfileAllowancePricingNo == null) {
        break missingId;
      }

      id = R.id.radio_button_profile_allowance_pricing_yes;
      RadioButton radioButtonProfileAllowancePricingYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonProfileAllowancePricingYes == null) {
        break missingId;
      }

      id = R.id.radio_group_profile_allowance_pricing;
      RadioGroup radioGroupProfileAllowancePricing = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupProfileAllowancePricing == null) {
        break missingId;
      }

      id = R.id.switch_material_profile_allowance_certification;
      // A view with this ID that is not a SwitchMaterial throws ClassCastException here rather
      // than reaching the missing-view path.
      SwitchMaterial switchMaterialProfileAllowanceCertification = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchMaterialProfileAllowanceCertification == null) {
        break missingId;
      }

      id = R.id.text_view_profile_allowance_household_amount;
      TextView textViewProfileAllowanceHouseholdAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAllowanceHouseholdAmount == null) {
        break missingId;
      }

      id = R.id.text_view_profile_allowance_pricing;
      TextView textViewProfileAllowancePricing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAllowancePricing == null) {
        break missingId;
      }

      id = R.id.text_view_profile_allowance_title;
      TextView textViewProfileAllowanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAllowanceTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than a LinearLayout throws ClassCastException
      // after all eleven children were found.
      return new FragmentProfileAllowanceHouseholdBinding((LinearLayout) rootView,
          buttonProfileAllowanceCreate, cardViewProfileAllowancePricing,
          editTextProfileAllowanceHouseholdAmount, linearLayoutProfileAllowanceHouseholdAmount,
          radioButtonProfileAllowancePricingNo, radioButtonProfileAllowancePricingYes,
          radioGroupProfileAllowancePricing, switchMaterialProfileAllowanceCertification,
          textViewProfileAllowanceHouseholdAmount, textViewProfileAllowancePricing,
          textViewProfileAllowanceTitle);
    }
    // Converts the failed ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
