/*
 * Wraps the default_profile_card layout in one object whose fields give typed access to the card's
 * title, icons, text rows, visibility groups and edit button. A caller either calls inflate, which
 * builds the layout and hands the new root to bind, or calls bind directly on a view already built
 * from that layout. bind looks up each child by ID in a fixed order, stops at the first one it
 * cannot find and throws, so an instance exists only when all thirteen children were found and the
 * root is a MaterialCardView.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.authentication.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class DefaultProfileCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to MaterialCardView so
   * callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * address, email and phone are ConstraintLayout Groups; a Group's visibility applies to the
   * views it references, so a whole row can be shown or hidden with one call.
   */
  @NonNull
  public final Group address;

  @NonNull
  public final Group email;

  /**
   * The two guidelines are layout anchors that other views are constrained to; they hold no
   * content.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView icAddress;

  @NonNull
  public final AppCompatImageView icEmail;

  @NonNull
  public final AppCompatImageView icPhone;

  @NonNull
  public final AppCompatImageButton ivProfileEdit;

  @NonNull
  public final Group phone;

  @NonNull
  public final TextView titleInfoProfil;

  @NonNull
  public final AppCompatTextView txtItemAddress;

  @NonNull
  public final AppCompatTextView txtItemEmail;

  @NonNull
  public final AppCompatTextView txtItemPhone;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private DefaultProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull Group address,
      @NonNull Group email, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView icAddress, @NonNull AppCompatImageView icEmail,
      @NonNull AppCompatImageView icPhone, @NonNull AppCompatImageButton ivProfileEdit,
      @NonNull Group phone, @NonNull TextView titleInfoProfil,
      @NonNull AppCompatTextView txtItemAddress, @NonNull AppCompatTextView txtItemEmail,
      @NonNull AppCompatTextView txtItemPhone) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icAddress = icAddress;
    this.icEmail = icEmail;
    this.icPhone = icPhone;
    this.ivProfileEdit = ivProfileEdit;
    this.phone = phone;
    this.titleInfoProfil = titleInfoProfil;
    this.txtItemAddress = txtItemAddress;
    this.txtItemEmail = txtItemEmail;
    this.txtItemPhone = txtItemPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static DefaultProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // from the layout's root attributes without adding the view; attaching, if wanted, is done
    // separately below.
    View root = inflater.inflate(R.layout.default_profile_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DefaultProfileCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Every break jumps past the return to the error code after the block; the block itself can
    // only end by returning, so the code after it runs only when a lookup failed.
    missingId: {
      // Example: if address and email are found but guidelineEnd is absent, id still holds
      // R.id.guidelineEnd at the break, the message names that resource, and the ten later lookups
      // never run.
      id = R.id.address;
      Group address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      Group email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_address;
      AppCompatImageView icAddress = ViewBindings.findChildViewById(rootView, id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_email;
      AppCompatImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      AppCompatImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      AppCompatImageButton ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.phone;
      Group phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_info_profil;
      TextView titleInfoProfil = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoProfil == null) {
        break missingId;
      }

      id = R.id.txt_item_address;
      AppCompatTextView txtItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAddress == null) {
        break missingId;
      }

      id = R.id.txt_item_email;
      AppCompatTextView txtItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEmail == null) {
        break missingId;
      }

      id = R.id.txt_item_phone;
      AppCompatTextView txtItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; a view with all thirteen children but
      // another root type passes every lookup and fails here with ClassCastException.
      return new DefaultProfileCardBinding((MaterialCardView) rootView, address, email,
          guidelineEnd, guidelineStart, icAddress, icEmail, icPhone, ivProfileEdit, phone,
          titleInfoProfil, txtItemAddress, txtItemEmail, txtItemPhone);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partially filled binding: either all views are present or this
    // exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
