/*
 * Holds typed references to the views of an edit-profile layout, plus two protected variables, an
 * EditHandler and an EditUserProfileViewModel, for a concrete binding to read during its binding
 * pass. Every view field is public final and set once in the constructor, so callers reach widgets
 * directly without looking them up by id. The views include seven TextInputLayout fields and seven
 * TextInputEditText fields, a save button, picture views, two guidelines, a scroll container and a
 * birthdate warning text. Only setHandler is declared abstract, so the subclass decides what
 * storing a new handler triggers.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.profile.edit.EditHandler;
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel;

public abstract class AuthenticationEditProfileBinding extends ViewDataBinding {

  /**
   * The type is TextInputLayout despite the name; the matching editable field is birthdateText
   * below.
   */
  public final TextInputLayout birthdateInputText;

  public final TextInputEditText birthdateText;

  public final MaterialButton btnEditAccountSave;

  public final TextInputEditText etEditInfoAddress;

  public final TextInputEditText etEditInfoEmail;

  public final TextInputEditText etEditInfoFirstname;

  public final TextInputEditText etEditInfoLastname;

  public final TextInputEditText etEditInfoPassword;

  public final TextInputEditText etEditInfoPhone;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatImageView icoEditPicture;

  public final AppCompatImageView ivEditInfoPicture;

  public final FrameLayout layoutEditInfoPicture;

  public final MaterialCardView loginForm;

  public final ScrollView rootScrollView;

  public final TextInputLayout tilEditInfoAddress;

  public final TextInputLayout tilEditInfoEmail;

  public final TextInputLayout tilEditInfoFirstname;

  public final TextInputLayout tilEditInfoLastname;

  public final TextInputLayout tilEditInfoPassword;

  public final TextInputLayout tilEditInfoPhone;

  public final AppCompatTextView tvEditInfoBirthdateWarning;

  /**
   * Null until a subclass stores a handler; it is protected so the subclass's binding code can
   * read it directly.
   */
  protected EditHandler mHandler;

  /**
   * This class only stores the reference; reading it and reacting to changes is left to the
   * subclass.
   */
  protected EditUserProfileViewModel mViewModel;

  /**
   * The first three arguments pass to ViewDataBinding unchanged, and _localFieldCount sets how
   * many observable sources the subclass may register. The views that follow are stored in the
   * same order as the fields, and none is checked for null, so a null argument leaves a null
   * public field.
   */
  public AuthenticationEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout birthdateInputText, TextInputEditText birthdateText,
      MaterialButton btnEditAccountSave, TextInputEditText etEditInfoAddress,
      TextInputEditText etEditInfoEmail, TextInputEditText etEditInfoFirstname,
      TextInputEditText etEditInfoLastname, TextInputEditText etEditInfoPassword,
      TextInputEditText etEditInfoPhone, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView icoEditPicture, AppCompatImageView ivEditInfoPicture,
      FrameLayout layoutEditInfoPicture, MaterialCardView loginForm, ScrollView rootScrollView,
      TextInputLayout tilEditInfoAddress, TextInputLayout tilEditInfoEmail,
      TextInputLayout tilEditInfoFirstname, TextInputLayout tilEditInfoLastname,
      TextInputLayout tilEditInfoPassword, TextInputLayout tilEditInfoPhone,
      AppCompatTextView tvEditInfoBirthdateWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateInputText = birthdateInputText;
    this.birthdateText = birthdateText;
    this.btnEditAccountSave = btnEditAccountSave;
    this.etEditInfoAddress = etEditInfoAddress;
    this.etEditInfoEmail = etEditInfoEmail;
    this.etEditInfoFirstname = etEditInfoFirstname;
    this.etEditInfoLastname = etEditInfoLastname;
    this.etEditInfoPassword = etEditInfoPassword;
    this.etEditInfoPhone = etEditInfoPhone;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icoEditPicture = icoEditPicture;
    this.ivEditInfoPicture = ivEditInfoPicture;
    this.layoutEditInfoPicture = layoutEditInfoPicture;
    this.loginForm = loginForm;
    this.rootScrollView = rootScrollView;
    this.tilEditInfoAddress = tilEditInfoAddress;
    this.tilEditInfoEmail = tilEditInfoEmail;
    this.tilEditInfoFirstname = tilEditInfoFirstname;
    this.tilEditInfoLastname = tilEditInfoLastname;
    this.tilEditInfoPassword = tilEditInfoPassword;
    this.tilEditInfoPhone = tilEditInfoPhone;
    this.tvEditInfoBirthdateWarning = tvEditInfoBirthdateWarning;
  }

  /**
   * A subclass implements this to supply the EditHandler that the layout's expressions use; this
   * class declares the field but leaves assigning it to the implementation.
   */
  public abstract void setHandler(EditHandler handler);
}
