/*
 * Holds typed references to the views of the fragment_profile_proof_add layout so callers can use
 * them without looking each one up. Either inflate overload inflates that layout and passes the
 * root to bind. bind finds twenty-four views below that root by id in a fixed order, then hands
 * them to the private constructor together with the root cast to LinearLayout. Because the
 * constructor is reached only after every lookup has succeeded, an instance never holds a null
 * view. When a lookup fails, bind stops at that id and throws a NullPointerException naming it
 * rather than returning an incomplete binding.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garlato.navitia.ui.bookticket.R;

/**
 * A view binding class for the view [R.layout.fragment_profile_proof_add].
 */
public final class FragmentProfileProofAddBinding implements ViewBinding {

    /**
     * The inflated layout root, kept private and exposed only through getRoot; bind casts whatever
     * view it is given to LinearLayout before it is stored here.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is set once by the constructor from the lookup of the
     * matching id in bind and is never reassigned, so callers may read these fields directly for
     * the binding's lifetime.
     */
    public final MaterialButton buttonProfileProofCaf;

    public final Button buttonProfileProofCreate;

    public final MaterialButton buttonProfileProofId;

    public final MaterialButton buttonProfileProofResidence;

    public final AppCompatImageButton imageButtonProfileProofCafDocument;

    public final AppCompatImageButton imageButtonProfileProofIdDocument1;

    public final AppCompatImageButton imageButtonProfileProofIdDocument2;

    public final AppCompatImageButton imageButtonProfileProofResidenceDocument;

    public final LinearLayout linearLayoutProfileProofCafDocument;

    public final LinearLayout linearLayoutProfileProofIdDocument1;

    public final LinearLayout linearLayoutProfileProofIdDocument2;

    public final LinearLayout linearLayoutProfileProofResidenceDocument;

    public final SwitchMaterial switchMaterialProfileAllowanceCertification;

    public final TextView textViewProfileProofCaf;

    public final TextView textViewProfileProofCafDocument;

    public final TextView textViewProfileProofCafLegend;

    public final TextView textViewProfileProofId;

    public final TextView textViewProfileProofIdDocument1;

    public final TextView textViewProfileProofIdDocument2;

    public final TextView textViewProfileProofIdLegend;

    public final TextView textViewProfileProofResidence;

    public final TextView textViewProfileProofResidenceDocument;

    public final TextView textViewProfileProofResidenceLegend;

    public final TextView textViewProfileProofTitle;

    /**
     * Private so that the only way to get an instance is through bind, which has already ruled out
     * null for every argument; each argument is stored unchanged.
     */
    private FragmentProfileProofAddBinding(LinearLayout rootView,
            MaterialButton buttonProfileProofCaf, Button buttonProfileProofCreate,
            MaterialButton buttonProfileProofId, MaterialButton buttonProfileProofResidence,
            AppCompatImageButton imageButtonProfileProofCafDocument,
            AppCompatImageButton imageButtonProfileProofIdDocument1,
            AppCompatImageButton imageButtonProfileProofIdDocument2,
            AppCompatImageButton imageButtonProfileProofResidenceDocument,
            LinearLayout linearLayoutProfileProofCafDocument,
            LinearLayout linearLayoutProfileProofIdDocument1,
            LinearLayout linearLayoutProfileProofIdDocument2,
            LinearLayout linearLayoutProfileProofResidenceDocument,
            SwitchMaterial switchMaterialProfileAllowanceCertification,
            TextView textViewProfileProofCaf, TextView textViewProfileProofCafDocument,
            TextView textViewProfileProofCafLegend, TextView textViewProfileProofId,
            TextView textViewProfileProofIdDocument1,
            TextView textViewProfileProofIdDocument2, TextView textViewProfileProofIdLegend,
            TextView textViewProfileProofResidence,
            TextView textViewProfileProofResidenceDocument,
            TextView textViewProfileProofResidenceLegend,
            TextView textViewProfileProofTitle) {
        this.rootView = rootView;
        this.buttonProfileProofCaf = buttonProfileProofCaf;
        this.buttonProfileProofCreate = buttonProfileProofCreate;
        this.buttonProfileProofId = buttonProfileProofId;
        this.buttonProfileProofResidence = buttonProfileProofResidence;
        this.imageButtonProfileProofCafDocument = imageButtonProfileProofCafDocument;
        this.imageButtonProfileProofIdDocument1 = imageButtonProfileProofIdDocument1;
        this.imageButtonProfileProofIdDocument2 = imageButtonProfileProofIdDocument2;
        this.imageButtonProfileProofResidenceDocument = imageButtonProfileProofResidenceDocument;
        this.linearLayoutProfileProofCafDocument = linearLayoutProfileProofCafDocument;
        this.linearLayoutProfileProofIdDocument1 = linearLayoutProfileProofIdDocument1;
        this.linearLayoutProfileProofIdDocument2 = linearLayoutProfileProofIdDocument2;
        this.linearLayoutProfileProofResidenceDocument = linearLayoutProfileProofResidenceDocument;
        this.switchMaterialProfileAllowanceCertification = switchMaterialProfileAllowanceCertification;
        this.textViewProfileProofCaf = textViewProfileProofCaf;
        this.textViewProfileProofCafDocument = textViewProfileProofCafDocument;
        this.textViewProfileProofCafLegend = textViewProfileProofCafLegend;
        this.textViewProfileProofId = textViewProfileProofId;
        this.textViewProfileProofIdDocument1 = textViewProfileProofIdDocument1;
        this.textViewProfileProofIdDocument2 = textViewProfileProofIdDocument2;
        this.textViewProfileProofIdLegend = textViewProfileProofIdLegend;
        this.textViewProfileProofResidence = textViewProfileProofResidence;
        this.textViewProfileProofResidenceDocument = textViewProfileProofResidenceDocument;
        this.textViewProfileProofResidenceLegend = textViewProfileProofResidenceLegend;
        this.textViewProfileProofTitle = textViewProfileProofTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers that need the root as a
     * container get it without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * derived from any container; this form suits callers that place the view themselves.
     */
    public static FragmentProfileProofAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because addView is then called on
     * it directly.
     */
    public static FragmentProfileProofAddBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind expects, instead
        // of the parent it returns when attaching. The parent is still given so LayoutInflater can
        // build layout parameters that fit it.
        View root = inflater.inflate(R.layout.fragment_profile_proof_add, parent, false);
        // Attaching here, after inflation, places the view in the parent the same way attachToRoot
        // true would, while root keeps pointing at the layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation live in bind so callers that inflate on their own can reuse them.
        return bind(root);
    }

    /**
     * rootView must be this layout's top view, a LinearLayout; the ids are searched among its
     * descendants. If the root has every id but is some other type, all lookups pass and the cast
     * at construction then throws a ClassCastException.
     */
    public static FragmentProfileProofAddBinding bind(View rootView) {
        // Each lookup updates id so the error can name the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error code
        // that follows it. Control reaches that code only through a break, because the block
        // otherwise ends in the return.
        missingId: {
            // Assigning id before each lookup keeps it current, so at a break it holds exactly the
            // id that was just searched for.
            id = R.id.button_profile_proof_caf;
            // findChildViewById yields the view with this id under rootView, typed by the
            // assignment, or null when there is none.
            MaterialButton buttonProfileProofCaf = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileProofCaf == null) {
                // Remaining lookups are skipped on the first miss, so only one id is ever
                // reported. For example, if both the switch and the title were absent, the message
                // would name switch_material_profile_allowance_certification, because it is
                // checked first.
                break missingId;
            }

            id = R.id.button_profile_proof_create;
            Button buttonProfileProofCreate = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileProofCreate == null) {
                break missingId;
            }

            id = R.id.button_profile_proof_id;
            MaterialButton buttonProfileProofId = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileProofId == null) {
                break missingId;
            }

            id = R.id.button_profile_proof_residence;
            MaterialButton buttonProfileProofResidence = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileProofResidence == null) {
                break missingId;
            }

            id = R.id.image_button_profile_proof_caf_document;
            AppCompatImageButton imageButtonProfileProofCafDocument = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonProfileProofCafDocument == null) {
                break missingId;
            }

            id = R.id.image_button_profile_proof_id_document_1;
            AppCompatImageButton imageButtonProfileProofIdDocument1 = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonProfileProofIdDocument1 == null) {
                break missingId;
            }

            id = R.id.image_button_profile_proof_id_document_2;
            AppCompatImageButton imageButtonProfileProofIdDocument2 = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonProfileProofIdDocument2 == null) {
                break missingId;
            }

            id = R.id.image_button_profile_proof_residence_document;
            AppCompatImageButton imageButtonProfileProofResidenceDocument = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonProfileProofResidenceDocument == null) {
                break missingId;
            }

            id = R.id.linear_layout_profile_proof_caf_document;
            LinearLayout linearLayoutProfileProofCafDocument = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutProfileProofCafDocument == null) {
                break missingId;
            }

            id = R.id.linear_layout_profile_proof_id_document_1;
            LinearLayout linearLayoutProfileProofIdDocument1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutProfileProofIdDocument1 == null) {
                break missingId;
            }

            id = R.id.linear_layout_profile_proof_id_document_2;
            LinearLayout linearLayoutProfileProofIdDocument2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutProfileProofIdDocument2 == null) {
                break missingId;
            }

            id = R.id.linear_layout_profile_proof_residence_document;
            LinearLayout linearLayoutProfileProofResidenceDocument = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutProfileProofResidenceDocument == null) {
                break missingId;
            }

            id = R.id.switch_material_profile_allowance_certification;
            SwitchMaterial switchMaterialProfileAllowanceCertification = ViewBindings.findChildViewById(rootView, id);
            if (switchMaterialProfileAllowanceCertification == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_caf;
            TextView textViewProfileProofCaf = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofCaf == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_caf_document;
            TextView textViewProfileProofCafDocument = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofCafDocument == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_caf_legend;
            TextView textViewProfileProofCafLegend = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofCafLegend == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_id;
            TextView textViewProfileProofId = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofId == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_id_document_1;
            TextView textViewProfileProofIdDocument1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofIdDocument1 == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_id_document_2;
            TextView textViewProfileProofIdDocument2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofIdDocument2 == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_id_legend;
            TextView textViewProfileProofIdLegend = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofIdLegend == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_residence;
            TextView textViewProfileProofResidence = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofResidence == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_residence_document;
            TextView textViewProfileProofResidenceDocument = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofResidenceDocument == null) {
                break missingId;
            }

            id = R.id.text_view_profile_proof_residence_legend;
            TextView textViewProfileProofResidenceLegend = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofResidenceLegend == null) {
                break missingId;
            }

            // Last of the twenty-four lookups; reaching the return below means each one found its
            // view.
            id = R.id.text_view_profile_proof_title;
            TextView textViewProfileProofTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileProofTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many neighbours share a type,
            // such as the eleven TextViews, so a swapped pair would still compile but bind the
            // wrong views.
            return new FragmentProfileProofAddBinding((LinearLayout) rootView,
                    buttonProfileProofCaf, buttonProfileProofCreate, buttonProfileProofId,
                    buttonProfileProofResidence, imageButtonProfileProofCafDocument,
                    imageButtonProfileProofIdDocument1, imageButtonProfileProofIdDocument2,
                    imageButtonProfileProofResidenceDocument, linearLayoutProfileProofCafDocument,
                    linearLayoutProfileProofIdDocument1, linearLayoutProfileProofIdDocument2,
                    linearLayoutProfileProofResidenceDocument,
                    switchMaterialProfileAllowanceCertification, textViewProfileProofCaf,
                    textViewProfileProofCafDocument, textViewProfileProofCafLegend,
                    textViewProfileProofId, textViewProfileProofIdDocument1,
                    textViewProfileProofIdDocument2, textViewProfileProofIdLegend,
                    textViewProfileProofResidence, textViewProfileProofResidenceDocument,
                    textViewProfileProofResidenceLegend, textViewProfileProofTitle);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message shows a readable id, such as one ending in id/text_view_profile_proof_title,
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
