/*
 * Binds the views of the fragment_profile_create layout to typed, non-null fields so calling code
 * can reach them without looking up IDs itself. Both inflate overloads end in bind, which looks up
 * each of the 33 child views by ID in a fixed order and passes them to the private constructor. If
 * any lookup returns null, the lookups stop at that ID and bind throws an exception naming it, so
 * a binding object only exists when every view was found. The root must be a LinearLayout, because
 * bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.garlato.navitia.ui.bookticket.R;

/**
 * Holds no state beyond the views captured at bind time; each field is final and refers to a view
 * inside the inflated hierarchy, so the binding should not outlive that hierarchy.
 */
public final class FragmentProfileCreateBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the Material auto-complete view, so the lookup in bind fails with a
     * ClassCastException if the layout gives this ID a different view class.
     */
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteTextViewProfileCreateRoadName;

    /**
     * The only Button in the binding; any click handling is attached by the caller, not here.
     */
    @NonNull
    public final Button buttonProfileCreateProfile;

    /**
     * Seven EditText fields follow, for address supplement, city, first name, last name, number,
     * phone and zip code; each is looked up separately.
     */
    @NonNull
    public final EditText editTextProfileCreateAddressSupplement;

    @NonNull
    public final EditText editTextProfileCreateCity;

    @NonNull
    public final EditText editTextProfileCreateFirstName;

    @NonNull
    public final EditText editTextProfileCreateLastName;

    @NonNull
    public final EditText editTextProfileCreateNumber;

    @NonNull
    public final EditText editTextProfileCreatePhone;

    @NonNull
    public final EditText editTextProfileCreateZipCode;

    /**
     * The two civility radio buttons are bound as fields of their own, alongside the group that
     * holds them, so callers can check either button directly or read the group's checked ID.
     */
    @NonNull
    public final RadioButton radioButtonProfileCreateCivilityMr;

    @NonNull
    public final RadioButton radioButtonProfileCreateCivilityMrs;

    /**
     * Looked up after both of its radio buttons, so if the group and a button are both missing,
     * the button's ID is the one reported.
     */
    @NonNull
    public final RadioGroup radioGroupProfileCreateCivility;

    /**
     * A SwitchMaterial, so the layout must declare this ID with that class or a subclass of it.
     */
    @NonNull
    public final SwitchMaterial switchMaterialProfileCreateCertification;

    /**
     * Four TextInputLayout fields follow; the road name has both a layout and the auto-complete
     * view above, bound as two separate fields.
     */
    @NonNull
    public final TextInputLayout textInputLayoutProfileCreateBisTer;

    @NonNull
    public final TextInputLayout textInputLayoutProfileCreateCountry;

    @NonNull
    public final TextInputLayout textInputLayoutProfileCreateRoadName;

    @NonNull
    public final TextInputLayout textInputLayoutProfileCreateStreetType;

    /**
     * Sixteen plain TextView fields follow, looked up in alphabetical order of their IDs, which
     * sets which missing one is reported first.
     */
    @NonNull
    public final TextView textViewProfileCreateAddressSupplement;

    @NonNull
    public final TextView textViewProfileCreateBirthday;

    @NonNull
    public final TextView textViewProfileCreateBirthdayDay;

    @NonNull
    public final TextView textViewProfileCreateBirthdayMonth;

    @NonNull
    public final TextView textViewProfileCreateBirthdayYear;

    @NonNull
    public final TextView textViewProfileCreateBisTer;

    @NonNull
    public final TextView textViewProfileCreateCity;

    @NonNull
    public final TextView textViewProfileCreateCivility;

    @NonNull
    public final TextView textViewProfileCreateCountry;

    @NonNull
    public final TextView textViewProfileCreateFirstName;

    @NonNull
    public final TextView textViewProfileCreateLastName;

    @NonNull
    public final TextView textViewProfileCreateNumber;

    @NonNull
    public final TextView textViewProfileCreatePhone;

    @NonNull
    public final TextView textViewProfileCreateRoadName;

    @NonNull
    public final TextView textViewProfileCreateStreetType;

    @NonNull
    public final TextView textViewProfileCreateZipCode;

    /**
     * Private, so bind is the only way to obtain an instance, and it passes only views it has
     * already checked for null. Many neighbouring parameters share a type, so swapping two
     * EditText or two TextView arguments still compiles while wiring the wrong view to a field.
     */
    private FragmentProfileCreateBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialAutoCompleteTextView autoCompleteTextViewProfileCreateRoadName,
            @NonNull Button buttonProfileCreateProfile,
            @NonNull EditText editTextProfileCreateAddressSupplement,
            @NonNull EditText editTextProfileCreateCity,
            @NonNull EditText editTextProfileCreateFirstName,
            @NonNull EditText editTextProfileCreateLastName,
            @NonNull EditText editTextProfileCreateNumber,
            @NonNull EditText editTextProfileCreatePhone,
            @NonNull EditText editTextProfileCreateZipCode,
            @NonNull RadioButton radioButtonProfileCreateCivilityMr,
            @NonNull RadioButton radioButtonProfileCreateCivilityMrs,
            @NonNull RadioGroup radioGroupProfileCreateCivility,
            @NonNull SwitchMaterial switchMaterialProfileCreateCertification,
            @NonNull TextInputLayout textInputLayoutProfileCreateBisTer,
            @NonNull TextInputLayout textInputLayoutProfileCreateCountry,
            @NonNull TextInputLayout textInputLayoutProfileCreateRoadName,
            @NonNull TextInputLayout textInputLayoutProfileCreateStreetType,
            @NonNull TextView textViewProfileCreateAddressSupplement,
            @NonNull TextView textViewProfileCreateBirthday,
            @NonNull TextView textViewProfileCreateBirthdayDay,
            @NonNull TextView textViewProfileCreateBirthdayMonth,
            @NonNull TextView textViewProfileCreateBirthdayYear,
            @NonNull TextView textViewProfileCreateBisTer,
            @NonNull TextView textViewProfileCreateCity,
            @NonNull TextView textViewProfileCreateCivility,
            @NonNull TextView textViewProfileCreateCountry,
            @NonNull TextView textViewProfileCreateFirstName,
            @NonNull TextView textViewProfileCreateLastName,
            @NonNull TextView textViewProfileCreateNumber,
            @NonNull TextView textViewProfileCreatePhone,
            @NonNull TextView textViewProfileCreateRoadName,
            @NonNull TextView textViewProfileCreateStreetType,
            @NonNull TextView textViewProfileCreateZipCode) {
        // Each argument is stored unchanged; nothing is copied and no view is modified.
        this.rootView = rootView;
        this.autoCompleteTextViewProfileCreateRoadName = autoCompleteTextViewProfileCreateRoadName;
        this.buttonProfileCreateProfile = buttonProfileCreateProfile;
        this.editTextProfileCreateAddressSupplement = editTextProfileCreateAddressSupplement;
        this.editTextProfileCreateCity = editTextProfileCreateCity;
        this.editTextProfileCreateFirstName = editTextProfileCreateFirstName;
        this.editTextProfileCreateLastName = editTextProfileCreateLastName;
        this.editTextProfileCreateNumber = editTextProfileCreateNumber;
        this.editTextProfileCreatePhone = editTextProfileCreatePhone;
        this.editTextProfileCreateZipCode = editTextProfileCreateZipCode;
        this.radioButtonProfileCreateCivilityMr = radioButtonProfileCreateCivilityMr;
        this.radioButtonProfileCreateCivilityMrs = radioButtonProfileCreateCivilityMrs;
        this.radioGroupProfileCreateCivility = radioGroupProfileCreateCivility;
        this.switchMaterialProfileCreateCertification = switchMaterialProfileCreateCertification;
        this.textInputLayoutProfileCreateBisTer = textInputLayoutProfileCreateBisTer;
        this.textInputLayoutProfileCreateCountry = textInputLayoutProfileCreateCountry;
        this.textInputLayoutProfileCreateRoadName = textInputLayoutProfileCreateRoadName;
        this.textInputLayoutProfileCreateStreetType = textInputLayoutProfileCreateStreetType;
        this.textViewProfileCreateAddressSupplement = textViewProfileCreateAddressSupplement;
        this.textViewProfileCreateBirthday = textViewProfileCreateBirthday;
        this.textViewProfileCreateBirthdayDay = textViewProfileCreateBirthdayDay;
        this.textViewProfileCreateBirthdayMonth = textViewProfileCreateBirthdayMonth;
        this.textViewProfileCreateBirthdayYear = textViewProfileCreateBirthdayYear;
        this.textViewProfileCreateBisTer = textViewProfileCreateBisTer;
        this.textViewProfileCreateCity = textViewProfileCreateCity;
        this.textViewProfileCreateCivility = textViewProfileCreateCivility;
        this.textViewProfileCreateCountry = textViewProfileCreateCountry;
        this.textViewProfileCreateFirstName = textViewProfileCreateFirstName;
        this.textViewProfileCreateLastName = textViewProfileCreateLastName;
        this.textViewProfileCreateNumber = textViewProfileCreateNumber;
        this.textViewProfileCreatePhone = textViewProfileCreatePhone;
        this.textViewProfileCreateRoadName = textViewProfileCreateRoadName;
        this.textViewProfileCreateStreetType = textViewProfileCreateStreetType;
        this.textViewProfileCreateZipCode = textViewProfileCreateZipCode;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View the
     * interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's root is inflated with no parent to build its layout
     * params from, and nothing is attached.
     */
    @NonNull
    public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater even when nothing is attached, which lets the root get
     * layout params that suit that parent.
     */
    @NonNull
    public static FragmentProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens below, so the return value of
        // inflate is the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_profile_create, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to the parent before bind runs, so if bind then throws for a missing
        // ID, the root stays attached to the parent.
        return bind(root);
    }

    /**
     * Builds a binding from a view that has already been inflated, for example one a fragment
     * received elsewhere; rootView must be the layout's root LinearLayout.
     */
    @NonNull
    public static FragmentProfileCreateBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the last ID tried is still in scope after a
        // break, where it names the missing view.
        int id;
        // Every null check breaks out of this block, so the normal path ends in the return at its
        // end, and only a failed lookup reaches the code after it.
        missingId: {
            // Each step stores the ID first and then looks it up, so id always holds the ID of the
            // view that failed.
            id = R.id.auto_complete_text_view_profile_create_road_name;
            // The lookup searches the views under rootView; a view with this ID of another class
            // makes the assignment throw a ClassCastException instead of going to the null check.
            MaterialAutoCompleteTextView autoCompleteTextViewProfileCreateRoadName = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextViewProfileCreateRoadName == null) {
                break missingId;
            }

            // Lookups stop at the first null. For example, if both the city and the phone edit
            // texts are missing, the city ID is reported because it is checked first, and the
            // phone is never looked up.
            id = R.id.button_profile_create_profile;
            Button buttonProfileCreateProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileCreateProfile == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_address_supplement;
            EditText editTextProfileCreateAddressSupplement = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateAddressSupplement == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_city;
            EditText editTextProfileCreateCity = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateCity == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_first_name;
            EditText editTextProfileCreateFirstName = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateFirstName == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_last_name;
            EditText editTextProfileCreateLastName = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateLastName == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_number;
            EditText editTextProfileCreateNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateNumber == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_phone;
            EditText editTextProfileCreatePhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreatePhone == null) {
                break missingId;
            }

            id = R.id.edit_text_profile_create_zip_code;
            EditText editTextProfileCreateZipCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextProfileCreateZipCode == null) {
                break missingId;
            }

            // The Mr button is checked before the Mrs button, and both before their group.
            id = R.id.radio_button_profile_create_civility_mr;
            RadioButton radioButtonProfileCreateCivilityMr = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonProfileCreateCivilityMr == null) {
                break missingId;
            }

            id = R.id.radio_button_profile_create_civility_mrs;
            RadioButton radioButtonProfileCreateCivilityMrs = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonProfileCreateCivilityMrs == null) {
                break missingId;
            }

            id = R.id.radio_group_profile_create_civility;
            RadioGroup radioGroupProfileCreateCivility = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupProfileCreateCivility == null) {
                break missingId;
            }

            // A missing switch is reported by its own ID, even though the radio group and buttons
            // before it were found.
            id = R.id.switch_material_profile_create_certification;
            SwitchMaterial switchMaterialProfileCreateCertification = ViewBindings.findChildViewById(rootView, id);
            if (switchMaterialProfileCreateCertification == null) {
                break missingId;
            }

            // The text input layouts are checked in the order bis ter, country, road name, street
            // type.
            id = R.id.text_input_layout_profile_create_bis_ter;
            TextInputLayout textInputLayoutProfileCreateBisTer = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutProfileCreateBisTer == null) {
                break missingId;
            }

            id = R.id.text_input_layout_profile_create_country;
            TextInputLayout textInputLayoutProfileCreateCountry = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutProfileCreateCountry == null) {
                break missingId;
            }

            id = R.id.text_input_layout_profile_create_road_name;
            TextInputLayout textInputLayoutProfileCreateRoadName = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutProfileCreateRoadName == null) {
                break missingId;
            }

            id = R.id.text_input_layout_profile_create_street_type;
            TextInputLayout textInputLayoutProfileCreateStreetType = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutProfileCreateStreetType == null) {
                break missingId;
            }

            // From here on every remaining lookup is a TextView; if the layout has one of these
            // IDs on a non-TextView, the assignment fails with a ClassCastException.
            id = R.id.text_view_profile_create_address_supplement;
            TextView textViewProfileCreateAddressSupplement = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateAddressSupplement == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_birthday;
            TextView textViewProfileCreateBirthday = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateBirthday == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_birthday_day;
            TextView textViewProfileCreateBirthdayDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateBirthdayDay == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_birthday_month;
            TextView textViewProfileCreateBirthdayMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateBirthdayMonth == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_birthday_year;
            TextView textViewProfileCreateBirthdayYear = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateBirthdayYear == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_bis_ter;
            TextView textViewProfileCreateBisTer = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateBisTer == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_city;
            TextView textViewProfileCreateCity = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateCity == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_civility;
            TextView textViewProfileCreateCivility = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateCivility == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_country;
            TextView textViewProfileCreateCountry = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateCountry == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_first_name;
            TextView textViewProfileCreateFirstName = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateFirstName == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_last_name;
            TextView textViewProfileCreateLastName = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateLastName == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_number;
            TextView textViewProfileCreateNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateNumber == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_phone;
            TextView textViewProfileCreatePhone = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreatePhone == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_road_name;
            TextView textViewProfileCreateRoadName = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateRoadName == null) {
                break missingId;
            }

            id = R.id.text_view_profile_create_street_type;
            TextView textViewProfileCreateStreetType = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateStreetType == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 33 views were found, so no
            // constructor argument is null.
            id = R.id.text_view_profile_create_zip_code;
            TextView textViewProfileCreateZipCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileCreateZipCode == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout, and that
            // happens only after every child lookup has passed.
            return new FragmentProfileCreateBinding((LinearLayout) rootView,
                    autoCompleteTextViewProfileCreateRoadName, buttonProfileCreateProfile,
                    editTextProfileCreateAddressSupplement, editTextProfileCreateCity,
                    editTextProfileCreateFirstName, editTextProfileCreateLastName,
                    editTextProfileCreateNumber, editTextProfileCreatePhone,
                    editTextProfileCreateZipCode, radioButtonProfileCreateCivilityMr,
                    radioButtonProfileCreateCivilityMrs, radioGroupProfileCreateCivility,
                    switchMaterialProfileCreateCertification, textInputLayoutProfileCreateBisTer,
                    textInputLayoutProfileCreateCountry, textInputLayoutProfileCreateRoadName,
                    textInputLayoutProfileCreateStreetType, textViewProfileCreateAddressSupplement,
                    textViewProfileCreateBirthday, textViewProfileCreateBirthdayDay,
                    textViewProfileCreateBirthdayMonth, textViewProfileCreateBirthdayYear,
                    textViewProfileCreateBisTer, textViewProfileCreateCity,
                    textViewProfileCreateCivility, textViewProfileCreateCountry,
                    textViewProfileCreateFirstName, textViewProfileCreateLastName,
                    textViewProfileCreateNumber, textViewProfileCreatePhone,
                    textViewProfileCreateRoadName, textViewProfileCreateStreetType,
                    textViewProfileCreateZipCode);
        }
        // Reached only through a break, with id set to the first missing view; the resource name
        // makes the message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
