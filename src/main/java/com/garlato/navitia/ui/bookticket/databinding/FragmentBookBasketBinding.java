/*
 * Holds every view of the basket form as a final field, looked up once, so callers reach the views
 * without findViewById. Instances come only from bind, called directly or through either inflate
 * overload. bind checks the 31 views one by one in a fixed order and throws a NullPointerException
 * naming the first missing id. A layout lacking any of these views therefore fails when it is
 * bound, not on first use. getRoot returns the ConstraintLayout that the lookups started from.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlato.navitia.ui.bookticket.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_book_basket.xml.
 */
public final class FragmentBookBasketBinding implements ViewBinding {
  /**
   * This is the view bind searched from and the one getRoot returns. bind casts it, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pay button. The binding sets no listener on it or on any other view.
   */
  @NonNull
  public final MaterialButton buttonBookBasketPay;

  /**
   * Address supplement input. Each EditText field must be an EditText or a subclass in the layout,
   * or bind fails on the cast.
   */
  @NonNull
  public final EditText editTextBookBasketAddressSupplement;

  @NonNull
  public final EditText editTextBookBasketCity;

  /**
   * Email input. imageButtonBasketEmailClear is a separate field, and the binding does not link
   * the two.
   */
  @NonNull
  public final EditText editTextBookBasketEmail;

  /**
   * First-name input. It is distinct from textViewBookBasketFirstName, the TextView with the same
   * stem under its own id.
   */
  @NonNull
  public final EditText editTextBookBasketFirstName;

  @NonNull
  public final EditText editTextBookBasketLastName;

  /**
   * Input under edit_text_book_basket_number. Its content is read through getText by the code
   * using the binding, never here.
   */
  @NonNull
  public final EditText editTextBookBasketNumber;

  @NonNull
  public final EditText editTextBookBasketPostalCode;

  @NonNull
  public final EditText editTextBookBasketRoadName;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group groupBookBasketAnonymous;

  /**
   * Button under image_button_basket_email_clear. Its id has no book segment, unlike most ids
   * here.
   */
  @NonNull
  public final ImageButton imageButtonBasketEmailClear;

  /**
   * First of the two civility choices. Which of the pair is checked is read from each
   * RadioButton's isChecked.
   */
  @NonNull
  public final RadioButton radioButtonBookBasketCivilityMr;

  @NonNull
  public final RadioButton radioButtonBookBasketCivilityMrs;

  /**
   * Basket list. The binding sets no adapter or layout manager, so nothing shows until the using
   * code sets them.
   */
  @NonNull
  public final RecyclerView recyclerViewBookBasketList;

  /**
   * A switch whose state is read through isChecked. The binding does not set it.
   */
  @NonNull
  public final SwitchCompat switchCompatBookBasketSaveAddress;

  /**
   * Terms switch. textViewBookBasketTermsAndConditionsError is a separate TextView under its own
   * id.
   */
  @NonNull
  public final SwitchCompat switchCompatBookBasketTermsAndConditions;

  /**
   * Total text. Its id starts with text_basket rather than text_view_book_basket, so searches by
   * that prefix miss it.
   */
  @NonNull
  public final TextView textBasketTotal;

  /**
   * A TextInputLayout, not an EditText. Its input comes from getEditText, which returns null when
   * the layout holds none.
   */
  @NonNull
  public final TextInputLayout textInputLayoutBookBasketBisTer;

  /**
   * Same kind of wrapper as textInputLayoutBookBasketBisTer, and its text is reached the same way.
   */
  @NonNull
  public final TextInputLayout textInputLayoutBookBasketStreetType;

  @NonNull
  public final TextView textViewBookBasketCity;

  @NonNull
  public final TextView textViewBookBasketEmail;

  @NonNull
  public final TextView textViewBookBasketFirstName;

  @NonNull
  public final TextView textViewBookBasketLastName;

  @NonNull
  public final TextView textViewBookBasketPostalCode;

  @NonNull
  public final TextView textViewBookBasketRoadName;

  /**
   * Street type TextView, distinct from textInputLayoutBookBasketStreetType, which wraps the
   * input.
   */
  @NonNull
  public final TextView textViewBookBasketStreetType;

  @NonNull
  public final TextView textViewBookBasketTermsAndConditions;

  /**
   * Error TextView for the terms. The binding does not set its visibility.
   */
  @NonNull
  public final TextView textViewBookBasketTermsAndConditionsError;

  @NonNull
  public final TextView textViewBookBasketTotalTitle;

  /**
   * TextView under text_view_book_basket_user_name. The binding holds it like the others whether
   * or not it is shown.
   */
  @NonNull
  public final TextView textViewBookBasketUserName;

  /**
   * Last field and last lookup in bind. The fields, the constructor and bind follow the same
   * order, which must be kept in step when a view is added.
   */
  @NonNull
  public final TextView textViewBookBasketVat;

  /**
   * Private, so instances come only from bind after all 31 lookups succeeded, and none of these
   * arguments is null.
   */
  private FragmentBookBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBookBasketPay,
      @NonNull EditText editTextBookBasketAddressSupplement,
      @NonNull EditText editTextBookBasketCity,
      @NonNull EditText editTextBookBasketEmail,
      @NonNull EditText editTextBookBasketFirstName,
      @NonNull EditText editTextBookBasketLastName,
      @NonNull EditText editTextBookBasketNumber,
      @NonNull EditText editTextBookBasketPostalCode,
      @NonNull EditText editTextBookBasketRoadName,
      @NonNull Group groupBookBasketAnonymous,
      @NonNull ImageButton imageButtonBasketEmailClear,
      @NonNull RadioButton radioButtonBookBasketCivilityMr,
      @NonNull RadioButton radioButtonBookBasketCivilityMrs,
      @NonNull RecyclerView recyclerViewBookBasketList,
      @NonNull SwitchCompat switchCompatBookBasketSaveAddress,
      @NonNull SwitchCompat switchCompatBookBasketTermsAndConditions,
      @NonNull TextView textBasketTotal,
      @NonNull TextInputLayout textInputLayoutBookBasketBisTer,
      @NonNull TextInputLayout textInputLayoutBookBasketStreetType,
      @NonNull TextView textViewBookBasketCity,
      @NonNull TextView textViewBookBasketEmail,
      @NonNull TextView textViewBookBasketFirstName,
      @NonNull TextView textViewBookBasketLastName,
      @NonNull TextView textViewBookBasketPostalCode,
      @NonNull TextView textViewBookBasketRoadName,
      @NonNull TextView textViewBookBasketStreetType,
      @NonNull TextView textViewBookBasketTermsAndConditions,
      @NonNull TextView textViewBookBasketTermsAndConditionsError,
      @NonNull TextView textViewBookBasketTotalTitle,
      @NonNull TextView textViewBookBasketUserName,
      @NonNull TextView textViewBookBasketVat) {
    // These are plain stores with no checks, because bind has already done the checking.
    this.rootView = rootView;
    this.buttonBookBasketPay = buttonBookBasketPay;
    this.editTextBookBasketAddressSupplement = editTextBookBasketAddressSupplement;
    this.editTextBookBasketCity = editTextBookBasketCity;
    this.editTextBookBasketEmail = editTextBookBasketEmail;
    this.editTextBookBasketFirstName = editTextBookBasketFirstName;
    this.editTextBookBasketLastName = editTextBookBasketLastName;
    this.editTextBookBasketNumber = editTextBookBasketNumber;
    this.editTextBookBasketPostalCode = editTextBookBasketPostalCode;
    this.editTextBookBasketRoadName = editTextBookBasketRoadName;
    this.groupBookBasketAnonymous = groupBookBasketAnonymous;
    this.imageButtonBasketEmailClear = imageButtonBasketEmailClear;
    this.radioButtonBookBasketCivilityMr = radioButtonBookBasketCivilityMr;
    this.radioButtonBookBasketCivilityMrs = radioButtonBookBasketCivilityMrs;
    this.recyclerViewBookBasketList = recyclerViewBookBasketList;
    this.switchCompatBookBasketSaveAddress = switchCompatBookBasketSaveAddress;
    this.switchCompatBookBasketTermsAndConditions = switchCompatBookBasketTermsAndConditions;
    this.textBasketTotal = textBasketTotal;
    this.textInputLayoutBookBasketBisTer = textInputLayoutBookBasketBisTer;
    this.textInputLayoutBookBasketStreetType = textInputLayoutBookBasketStreetType;
    this.textViewBookBasketCity = textViewBookBasketCity;
    this.textViewBookBasketEmail = textViewBookBasketEmail;
    this.textViewBookBasketFirstName = textViewBookBasketFirstName;
    this.textViewBookBasketLastName = textViewBookBasketLastName;
    this.textViewBookBasketPostalCode = textViewBookBasketPostalCode;
    this.textViewBookBasketRoadName = textViewBookBasketRoadName;
    this.textViewBookBasketStreetType = textViewBookBasketStreetType;
    this.textViewBookBasketTermsAndConditions = textViewBookBasketTermsAndConditions;
    this.textViewBookBasketTermsAndConditionsError = textViewBookBasketTermsAndConditionsError;
    this.textViewBookBasketTotalTitle = textViewBookBasketTotalTitle;
    this.textViewBookBasketUserName = textViewBookBasketUserName;
    this.textViewBookBasketVat = textViewBookBasketVat;
  }

  /**
   * Returns the same root that bind received, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBookBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when asked to attach. The parent still supplies the layout
    // params, and attaching by hand below keeps bind working on the layout's own root. Inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_book_basket, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBasketBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break it names the view that was not
    // found.
    int id;
    // Labelled block: a missing view breaks out to the throw after it. The return inside is
    // reached only when all 31 views are found.
    missingId: {
      id = R.id.button_book_basket_pay;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent. A view of another type fails with ClassCastException at this
      // assignment.
      MaterialButton buttonBookBasketPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookBasketPay == null) {
        // Stops at the first absent view, so later ids are not looked up. When several views are
        // missing, the message names only the first one in this order.
        break missingId;
      }

      id = R.id.edit_text_book_basket_address_supplement;
      EditText editTextBookBasketAddressSupplement = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketAddressSupplement == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_city;
      EditText editTextBookBasketCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketCity == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_email;
      EditText editTextBookBasketEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_first_name;
      EditText editTextBookBasketFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_last_name;
      EditText editTextBookBasketLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_number;
      EditText editTextBookBasketNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketNumber == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_postal_code;
      EditText editTextBookBasketPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketPostalCode == null) {
        break missingId;
      }

      id = R.id.edit_text_book_basket_road_name;
      EditText editTextBookBasketRoadName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBookBasketRoadName == null) {
        break missingId;
      }

      // The Group must exist under this id like any view, even though it draws nothing itself.
      id = R.id.group_book_basket_anonymous;
      Group groupBookBasketAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (groupBookBasketAnonymous == null) {
        break missingId;
      }

      id = R.id.image_button_basket_email_clear;
      ImageButton imageButtonBasketEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBasketEmailClear == null) {
        break missingId;
      }

      id = R.id.radio_button_book_basket_civility_mr;
      RadioButton radioButtonBookBasketCivilityMr = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBookBasketCivilityMr == null) {
        break missingId;
      }

      id = R.id.radio_button_book_basket_civility_mrs;
      RadioButton radioButtonBookBasketCivilityMrs = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBookBasketCivilityMrs == null) {
        break missingId;
      }

      id = R.id.recycler_view_book_basket_list;
      RecyclerView recyclerViewBookBasketList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookBasketList == null) {
        break missingId;
      }

      id = R.id.switch_compat_book_basket_save_address;
      SwitchCompat switchCompatBookBasketSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatBookBasketSaveAddress == null) {
        break missingId;
      }

      id = R.id.switch_compat_book_basket_terms_and_conditions;
      SwitchCompat switchCompatBookBasketTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatBookBasketTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_basket_total;
      TextView textBasketTotal = ViewBindings.findChildViewById(rootView, id);
      if (textBasketTotal == null) {
        break missingId;
      }

      // The TextInputLayouts themselves are checked. The EditTexts inside them are not looked up
      // or required.
      id = R.id.text_input_layout_book_basket_bis_ter;
      TextInputLayout textInputLayoutBookBasketBisTer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBookBasketBisTer == null) {
        break missingId;
      }

      id = R.id.text_input_layout_book_basket_street_type;
      TextInputLayout textInputLayoutBookBasketStreetType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBookBasketStreetType == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_city;
      TextView textViewBookBasketCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketCity == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_email;
      TextView textViewBookBasketEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketEmail == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_first_name;
      TextView textViewBookBasketFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketFirstName == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_last_name;
      TextView textViewBookBasketLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketLastName == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_postal_code;
      TextView textViewBookBasketPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketPostalCode == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_road_name;
      TextView textViewBookBasketRoadName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketRoadName == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_street_type;
      TextView textViewBookBasketStreetType = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketStreetType == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_terms_and_conditions;
      TextView textViewBookBasketTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_terms_and_conditions_error;
      TextView textViewBookBasketTermsAndConditionsError = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketTermsAndConditionsError == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_total_title;
      TextView textViewBookBasketTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketTotalTitle == null) {
        break missingId;
      }

      id = R.id.text_view_book_basket_user_name;
      TextView textViewBookBasketUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketUserName == null) {
        break missingId;
      }

      // Last lookup. Passing it means every field has a view.
      id = R.id.text_view_book_basket_vat;
      TextView textViewBookBasketVat = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookBasketVat == null) {
        break missingId;
      }

      // All 31 views were found. The root is cast to ConstraintLayout here, after the lookups, so
      // a wrong root type fails only once every view exists.
      return new FragmentBookBasketBinding((ConstraintLayout) rootView, buttonBookBasketPay, editTextBookBasketAddressSupplement, editTextBookBasketCity, editTextBookBasketEmail, editTextBookBasketFirstName, editTextBookBasketLastName, editTextBookBasketNumber, editTextBookBasketPostalCode, editTextBookBasketRoadName, groupBookBasketAnonymous, imageButtonBasketEmailClear, radioButtonBookBasketCivilityMr, radioButtonBookBasketCivilityMrs, recyclerViewBookBasketList, switchCompatBookBasketSaveAddress, switchCompatBookBasketTermsAndConditions, textBasketTotal, textInputLayoutBookBasketBisTer, textInputLayoutBookBasketStreetType, textViewBookBasketCity, textViewBookBasketEmail, textViewBookBasketFirstName, textViewBookBasketLastName, textViewBookBasketPostalCode, textViewBookBasketRoadName, textViewBookBasketStreetType, textViewBookBasketTermsAndConditions, textViewBookBasketTermsAndConditionsError, textViewBookBasketTotalTitle, textViewBookBasketUserName, textViewBookBasketVat);
    }
    // getResourceName gives the full package:type/entry name, e.g. a message ending in
    // id/text_view_book_basket_vat when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, at the moment the layout is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
