/*
 * Gives typed, direct access to the fifteen required children of the fragment_profile_add layout,
 * whose root is a LinearLayout. Either inflate overload builds that layout and forwards its root
 * to bind. bind resolves each child by ID, casts it to its field's type and passes them all to the
 * private constructor, which only stores them. Because bind throws before construction when any
 * child is absent, a binding never holds a null field. getRoot returns the stored root.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

/**
 * Holds only references to views; it creates none itself and keeps no other state.
 */
public final class FragmentProfileAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers reach children such as the birthday and card number inputs
   * without findViewById. They are assigned once and never change.
   */
  @NonNull
  public final MaterialButton buttonProfileAdd;

  @NonNull
  public final EditText editTextProfileAddBirthdayDay;

  @NonNull
  public final EditText editTextProfileAddBirthdayMonth;

  @NonNull
  public final EditText editTextProfileAddBirthdayYear;

  @NonNull
  public final EditText editTextProfileAddCardNumber;

  @NonNull
  public final FrameLayout frameLayoutProfileAddFieldCardNumber;

  @NonNull
  public final ImageButton imageButtonProfileAddCardNumberEraser;

  @NonNull
  public final ImageView imageViewProfileAddCard;

  @NonNull
  public final LinearLayout linearLayoutProfileAddBirthday;

  @NonNull
  public final TextView textViewProfileAddDisclaimer;

  @NonNull
  public final TextView textViewProfileAddErrorMessage;

  @NonNull
  public final TextView textViewProfileAddTitle;

  @NonNull
  public final TextView textViewProfileAddTitleBirthday;

  @NonNull
  public final TextView textViewProfileAddTitleCardNumber;

  @NonNull
  public final View viewProfileAddCardNumberUnderline;

  /**
   * Reachable only from bind. Four parameters are EditText and five are TextView, so reordering
   * the call there would still compile while wiring the wrong views.
   */
  private FragmentProfileAddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonProfileAdd,
      @NonNull EditText editTextProfileAddBirthdayDay,
      @NonNull EditText editTextProfileAddBirthdayMonth,
      @NonNull EditText editTextProfileAddBirthdayYear,
      @NonNull EditText editTextProfileAddCardNumber,
      @NonNull FrameLayout frameLayoutProfileAddFieldCardNumber,
      @NonNull ImageButton imageButtonProfileAddCardNumberEraser,
      @NonNull ImageView imageViewProfileAddCard,
      @NonNull LinearLayout linearLayoutProfileAddBirthday,
      @NonNull TextView textViewProfileAddDisclaimer,
      @NonNull TextView textViewProfileAddErrorMessage, @NonNull TextView textViewProfileAddTitle,
      @NonNull TextView textViewProfileAddTitleBirthday,
      @NonNull TextView textViewProfileAddTitleCardNumber,
      @NonNull View viewProfileAddCardNumberUnderline) {
    this.rootView = rootView;
    this.buttonProfileAdd = buttonProfileAdd;
    this.editTextProfileAddBirthdayDay = editTextProfileAddBirthdayDay;
    this.editTextProfileAddBirthdayMonth = editTextProfileAddBirthdayMonth;
    this.editTextProfileAddBirthdayYear = editTextProfileAddBirthdayYear;
    this.editTextProfileAddCardNumber = editTextProfileAddCardNumber;
    this.frameLayoutProfileAddFieldCardNumber = frameLayoutProfileAddFieldCardNumber;
    this.imageButtonProfileAddCardNumberEraser = imageButtonProfileAddCardNumberEraser;
    this.imageViewProfileAddCard = imageViewProfileAddCard;
    this.linearLayoutProfileAddBirthday = linearLayoutProfileAddBirthday;
    this.textViewProfileAddDisclaimer = textViewProfileAddDisclaimer;
    this.textViewProfileAddErrorMessage = textViewProfileAddErrorMessage;
    this.textViewProfileAddTitle = textViewProfileAddTitle;
    this.textViewProfileAddTitleBirthday = textViewProfileAddTitleBirthday;
    this.textViewProfileAddTitleCardNumber = textViewProfileAddTitleCardNumber;
    this.viewProfileAddCardNumberUnderline = viewProfileAddCardNumberUnderline;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root then lacks parent-derived layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root itself, which bind
    // needs. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_add, parent, false);
    // Attaching is done by addView after inflation, so passing true with a null parent fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, and id keeps the value of
    // that lookup for the error message. The checks run in alphabetical ID order, so a layout
    // missing both the disclaimer and the title text views reports
    // text_view_profile_add_disclaimer.
    missingId: {
      id = R.id.button_profile_add;
      // findChildViewById looks only below rootView. If rootView is not a ViewGroup it returns
      // null at once, so button_profile_add is reported.
      MaterialButton buttonProfileAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileAdd == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_add_birthday_day;
      // A child found under this ID but of another class makes the cast throw ClassCastException,
      // not the missing-view error.
      EditText editTextProfileAddBirthdayDay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileAddBirthdayDay == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_add_birthday_month;
      EditText editTextProfileAddBirthdayMonth = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileAddBirthdayMonth == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_add_birthday_year;
      EditText editTextProfileAddBirthdayYear = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileAddBirthdayYear == null) {
        break missingId;
      }

      id = R.id.edit_text_profile_add_card_number;
      EditText editTextProfileAddCardNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextProfileAddCardNumber == null) {
        break missingId;
      }

      id = R.id.frame_layout_profile_add_field_card_number;
      FrameLayout frameLayoutProfileAddFieldCardNumber = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutProfileAddFieldCardNumber == null) {
        break missingId;
      }

      id = R.id.image_button_profile_add_card_number_eraser;
      ImageButton imageButtonProfileAddCardNumberEraser = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProfileAddCardNumberEraser == null) {
        break missingId;
      }

      id = R.id.image_view_profile_add_card;
      ImageView imageViewProfileAddCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileAddCard == null) {
        break missingId;
      }

      id = R.id.linear_layout_profile_add_birthday;
      LinearLayout linearLayoutProfileAddBirthday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfileAddBirthday == null) {
        break missingId;
      }

      id = R.id.text_view_profile_add_disclaimer;
      TextView textViewProfileAddDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAddDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_view_profile_add_error_message;
      TextView textViewProfileAddErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAddErrorMessage == null) {
        break missingId;
      }

      id = R.id.text_view_profile_add_title;
      TextView textViewProfileAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAddTitle == null) {
        break missingId;
      }

      id = R.id.text_view_profile_add_title_birthday;
      TextView textViewProfileAddTitleBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAddTitleBirthday == null) {
        break missingId;
      }

      id = R.id.text_view_profile_add_title_card_number;
      TextView textViewProfileAddTitleCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileAddTitleCardNumber == null) {
        break missingId;
      }

      id = R.id.view_profile_add_card_number_underline;
      // No cast here, because the field is a plain View; a view of any class with this ID is
      // accepted.
      View viewProfileAddCardNumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileAddCardNumberUnderline == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all fifteen lookups succeed; any other root
      // type throws ClassCastException here.
      return new FragmentProfileAddBinding((LinearLayout) rootView, buttonProfileAdd,
          editTextProfileAddBirthdayDay, editTextProfileAddBirthdayMonth,
          editTextProfileAddBirthdayYear, editTextProfileAddCardNumber,
          frameLayoutProfileAddFieldCardNumber, imageButtonProfileAddCardNumberEraser,
          imageViewProfileAddCard, linearLayoutProfileAddBirthday, textViewProfileAddDisclaimer,
          textViewProfileAddErrorMessage, textViewProfileAddTitle, textViewProfileAddTitleBirthday,
          textViewProfileAddTitleCardNumber, viewProfileAddCardNumberUnderline);
    }
    // getResourceName expands the ID into its package:id/entry name. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break above, so the message names the first missing
    // child in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
