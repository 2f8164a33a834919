/*
 * Holds typed references to the views of the user_profile_contact_fields_view layout, so callers
 * reach its name, birth date, address, email and phone fields, icons and buttons without repeated
 * id lookups. Both inflate overloads build the layout and pass its root to bind. bind resolves all
 * twenty-three child views by id and calls the private constructor only after every lookup has
 * succeeded, so a finished instance never holds a null view. If an id cannot be found, bind stops
 * at the first missing one in lookup order and throws a NullPointerException naming that resource.
 * getRoot returns the root, which must be a LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserProfileContactFieldsViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view handed to bind, cast to
   * LinearLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name follows the layout id as it stands. bind looks it up as
   * R.id.ButtonFacebook, while snake_case ids become camelCase fields.
   */
  @NonNull
  public final RelativeLayout ButtonFacebook;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final Button cancelUpdate;

  @NonNull
  public final LinearLayout emailContainer;

  /**
   * Bound from id first_name. In the same way, text_item_postalcode becomes textItemPostalcode and
   * iv_profile_edit becomes ivProfileEdit.
   */
  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icAddress;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icMail;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final AppCompatImageView ivProfileEdit;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText textItemAddress;

  @NonNull
  public final EditText textItemCity;

  @NonNull
  public final EditText textItemPostalcode;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleInfoProfil;

  @NonNull
  public final TextView txtItemEmail;

  @NonNull
  public final TextView txtItemPhone;

  @NonNull
  public final Button updateUserButton;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Only bind calls this, once every lookup has returned a view. The argument order must match the
   * call in bind exactly, because several parameters share a type and would be swapped silently.
   */
  private UserProfileContactFieldsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ButtonFacebook, @NonNull LinearLayout addressContainer,
      @NonNull EditText birthDate, @NonNull LinearLayout birthdayContainer,
      @NonNull Button cancelUpdate, @NonNull LinearLayout emailContainer, @NonNull EditText firstName,
      @NonNull ImageView icAddress, @NonNull ImageView icContact, @NonNull ImageView icMail,
      @NonNull ImageView icPhone, @NonNull AppCompatImageView ivProfileEdit,
      @NonNull EditText lastName, @NonNull LinearLayout phoneContainer,
      @NonNull EditText textItemAddress, @NonNull EditText textItemCity,
      @NonNull EditText textItemPostalcode, @NonNull LinearLayout titleArea,
      @NonNull TextView titleInfoProfil, @NonNull TextView txtItemEmail,
      @NonNull TextView txtItemPhone, @NonNull Button updateUserButton,
      @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.ButtonFacebook = ButtonFacebook;
    this.addressContainer = addressContainer;
    this.birthDate = birthDate;
    this.birthdayContainer = birthdayContainer;
    this.cancelUpdate = cancelUpdate;
    this.emailContainer = emailContainer;
    this.firstName = firstName;
    this.icAddress = icAddress;
    this.icContact = icContact;
    this.icMail = icMail;
    this.icPhone = icPhone;
    this.ivProfileEdit = ivProfileEdit;
    this.lastName = lastName;
    this.phoneContainer = phoneContainer;
    this.textItemAddress = textItemAddress;
    this.textItemCity = textItemCity;
    this.textItemPostalcode = textItemPostalcode;
    this.titleArea = titleArea;
    this.titleInfoProfil = titleInfoProfil;
    this.txtItemEmail = txtItemEmail;
    this.txtItemPhone = txtItemPhone;
    this.updateUserButton = updateUserButton;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.user_profile_contact_fields_view, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileContactFieldsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is still the id that failed, and it
    // is read after the labelled block to build the error message.
    int id;
    // Every failed lookup breaks out of this block past the return and falls through to the error
    // path. The return inside is therefore reached only when all views were found.
    missingId: {
      id = R.id.ButtonFacebook;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null on no match, which the check below turns into a break. Its result is cast to the
      // declared type without a check, so a view of another class under this id fails with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout ButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ButtonFacebook == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.birthDate;
      EditText birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.cancelUpdate;
      Button cancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      // The first_name id is checked after emailContainer. If both are missing, the error
      // therefore names emailContainer.
      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.ic_address;
      ImageView icAddress = ViewBindings.findChildViewById(rootView, id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_contact;
      ImageView icContact = ViewBindings.findChildViewById(rootView, id);
      if (icContact == null) {
        break missingId;
      }

      id = R.id.ic_mail;
      ImageView icMail = ViewBindings.findChildViewById(rootView, id);
      if (icMail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      AppCompatImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.text_item_address;
      EditText textItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (textItemAddress == null) {
        break missingId;
      }

      id = R.id.text_item_city;
      EditText textItemCity = ViewBindings.findChildViewById(rootView, id);
      if (textItemCity == null) {
        break missingId;
      }

      id = R.id.text_item_postalcode;
      EditText textItemPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (textItemPostalcode == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.title_info_profil;
      TextView titleInfoProfil = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoProfil == null) {
        break missingId;
      }

      id = R.id.txt_item_email;
      TextView txtItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEmail == null) {
        break missingId;
      }

      id = R.id.txt_item_phone;
      TextView txtItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPhone == null) {
        break missingId;
      }

      id = R.id.updateUserButton;
      Button updateUserButton = ViewBindings.findChildViewById(rootView, id);
      if (updateUserButton == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // All lookups succeeded at this point, and the root is cast to LinearLayout to match the
      // private field's type.
      return new UserProfileContactFieldsViewBinding((LinearLayout) rootView, ButtonFacebook,
          addressContainer, birthDate, birthdayContainer, cancelUpdate, emailContainer, firstName,
          icAddress, icContact, icMail, icPhone, ivProfileEdit, lastName, phoneContainer,
          textItemAddress, textItemCity, textItemPostalcode, titleArea, titleInfoProfil,
          txtItemEmail, txtItemPhone, updateUserButton, usernameContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the readable id instead of a number. It throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding is what lets every public field
    // be declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
