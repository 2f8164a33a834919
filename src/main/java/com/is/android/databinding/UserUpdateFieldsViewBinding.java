/*
 * Declares the data-binding class for the user_update_fields_view layout. It exposes the layout's
 * name, email, phone, address, birth date, sex and transit views, plus three bindable variables: a
 * UserFields list and two flags. The class is abstract, so the objects returned by inflate and
 * bind are instances of a concrete subclass that implements the three setters. The getters here
 * only read the protected fields. The non-deprecated inflate and bind overloads forward to the
 * deprecated ones with DataBindingUtil's default component, and those call ViewDataBinding's
 * layout-id-based helpers.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserFields;

import java.util.List;

public abstract class UserUpdateFieldsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutCredentials;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final LinearLayout adresseSection;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final TextInputLayout birthDateWrapper;

  @NonNull
  public final LinearLayout birthdaySection;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final TextInputLayout cityWrapper;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icUserPhoto;

  @NonNull
  public final CardView item;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final EditText phoneNumberText;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  @NonNull
  public final EditText postalCodeText;

  @NonNull
  public final TextInputLayout postalCodeWrapper;

  @NonNull
  public final TextInputLayout prenomWrapper;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final EditText transit;

  @NonNull
  public final LinearLayout transitLayout;

  @NonNull
  public final TextInputLayout usernameWrapper;

  /**
   * Starts as null and is assigned only by subclass code, so getFields may return null, matching
   * its Nullable mark.
   */
  protected List<UserFields> mFields;

  /**
   * Starts as false until a subclass setter assigns it.
   */
  protected boolean mHideWhenWebLogin;

  /**
   * Starts as false, like the other flag, and is read back unchanged by getMustHide.
   */
  protected boolean mMustHide;

  /**
   * Stores each view as given and checks none for null. Any such checking happens before this
   * constructor is called. The first three arguments go to ViewDataBinding unchanged.
   */
  public UserUpdateFieldsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LayoutCredentials, EditText addressText, TextInputLayout addressWrapper,
      LinearLayout adresseSection, EditText birthDate, TextInputLayout birthDateWrapper,
      LinearLayout birthdaySection, EditText cityText, TextInputLayout cityWrapper,
      EditText emailText, TextInputLayout emailWrapper, EditText firstName, ImageView icContact,
      ImageView icUserPhoto, CardView item, EditText lastName, LinearLayout nameSection,
      EditText phoneNumberText, TextInputLayout phoneNumberWrapper, EditText postalCodeText,
      TextInputLayout postalCodeWrapper, TextInputLayout prenomWrapper, RadioButton radioFemale,
      RadioButton radioMale, RadioGroup radioSex, EditText transit, LinearLayout transitLayout,
      TextInputLayout usernameWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutCredentials = LayoutCredentials;
    this.addressText = addressText;
    this.addressWrapper = addressWrapper;
    this.adresseSection = adresseSection;
    this.birthDate = birthDate;
    this.birthDateWrapper = birthDateWrapper;
    this.birthdaySection = birthdaySection;
    this.cityText = cityText;
    this.cityWrapper = cityWrapper;
    this.emailText = emailText;
    this.emailWrapper = emailWrapper;
    this.firstName = firstName;
    this.icContact = icContact;
    this.icUserPhoto = icUserPhoto;
    this.item = item;
    this.lastName = lastName;
    this.nameSection = nameSection;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.postalCodeText = postalCodeText;
    this.postalCodeWrapper = postalCodeWrapper;
    this.prenomWrapper = prenomWrapper;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioSex = radioSex;
    this.transit = transit;
    this.transitLayout = transitLayout;
    this.usernameWrapper = usernameWrapper;
  }

  /**
   * Abstract: whether and how the value is stored in mFields, and what the layout does with it, is
   * decided by the implementing subclass.
   */
  public abstract void setFields(@Nullable List<UserFields> fields);

  @Nullable
  public List<UserFields> getFields() {
    return mFields;
  }

  public abstract void setHideWhenWebLogin(boolean hideWhenWebLogin);

  public boolean getHideWhenWebLogin() {
    return mHideWhenWebLogin;
  }

  public abstract void setMustHide(boolean mustHide);

  public boolean getMustHide() {
    return mMustHide;
  }

  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default, possibly null. Null
    // is accepted because the component parameter is Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserUpdateFieldsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight into inflation, with
    // R.layout.user_update_fields_view selecting which binding subclass is created.
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the inflated view has no parent or parent-derived
    // LayoutParams.
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserUpdateFieldsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to this layout, so the view should be the root of an inflated
    // user_update_fields_view. The cast narrows the ViewDataBinding result to this class.
    return (UserUpdateFieldsViewBinding)bind(component, view, R.layout.user_update_fields_view);
  }
}
