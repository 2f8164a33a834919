/*
 * Binds the fragment_book_summary layout, a LinearLayout root with two MaterialButtons, a
 * ScrollView and eight TextViews, into one object of final fields. The inflate overloads create
 * the views and pass the root to bind. bind resolves eleven required ids one after another; any
 * miss ends the search and raises an exception naming that id. The private constructor runs only
 * once all eleven are found, so code using the binding can read any field without a null check.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class FragmentBookSummaryBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout in its return statement. getRoot hands back this same
   * instance with that narrower type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBookSummaryCreateAccount;

  @NonNull
  public final MaterialButton buttonBookSummarySeeTickets;

  /**
   * Found by id like the other children. bind only checks that each id exists somewhere below the
   * root, not that the text views sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView scrollViewBookSummary;

  @NonNull
  public final TextView textViewBookSummaryConfirm;

  @NonNull
  public final TextView textViewBookSummaryCreateAccount;

  @NonNull
  public final TextView textViewBookSummaryMerchantIdentifier;

  /**
   * The title and value views for the merchant identifier and for the transaction reference are
   * separate fields. Removing either one of a pair from the layout makes bind throw.
   */
  @NonNull
  public final TextView textViewBookSummaryMerchantIdentifierTitle;

  @NonNull
  public final TextView textViewBookSummaryTransactionAmount;

  @NonNull
  public final TextView textViewBookSummaryTransactionReference;

  @NonNull
  public final TextView textViewBookSummaryTransactionReferenceTitle;

  @NonNull
  public final TextView textViewBookSummaryUserName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentBookSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBookSummaryCreateAccount,
      @NonNull MaterialButton buttonBookSummarySeeTickets,
      @NonNull ScrollView scrollViewBookSummary, @NonNull TextView textViewBookSummaryConfirm,
      @NonNull TextView textViewBookSummaryCreateAccount,
      @NonNull TextView textViewBookSummaryMerchantIdentifier,
      @NonNull TextView textViewBookSummaryMerchantIdentifierTitle,
      @NonNull TextView textViewBookSummaryTransactionAmount,
      @NonNull TextView textViewBookSummaryTransactionReference,
      @NonNull TextView textViewBookSummaryTransactionReferenceTitle,
      @NonNull TextView textViewBookSummaryUserName) {
    this.rootView = rootView;
    this.buttonBookSummaryCreateAccount = buttonBookSummaryCreateAccount;
    this.buttonBookSummarySeeTickets = buttonBookSummarySeeTickets;
    this.scrollViewBookSummary = scrollViewBookSummary;
    this.textViewBookSummaryConfirm = textViewBookSummaryConfirm;
    this.textViewBookSummaryCreateAccount = textViewBookSummaryCreateAccount;
    this.textViewBookSummaryMerchantIdentifier = textViewBookSummaryMerchantIdentifier;
    this.textViewBookSummaryMerchantIdentifierTitle = textViewBookSummaryMerchantIdentifierTitle;
    this.textViewBookSummaryTransactionAmount = textViewBookSummaryTransactionAmount;
    this.textViewBookSummaryTransactionReference = textViewBookSummaryTransactionReference;
    this.textViewBookSummaryTransactionReferenceTitle = textViewBookSummaryTransactionReferenceTitle;
    this.textViewBookSummaryUserName = textViewBookSummaryUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's own layout_ attributes into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static FragmentBookSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself. With attachToParent true and a null
    // parent, addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_book_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the eleven ids, but the final cast needs a LinearLayout
   * root. That cast runs only after every lookup has passed.
   */
  @NonNull
  public static FragmentBookSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The first failed lookup wins. With both buttons missing, the error names
      // button_book_summary_create_account, because it is tried first and id still holds it at the
      // break.
      id = R.id.button_book_summary_create_account;
      MaterialButton buttonBookSummaryCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSummaryCreateAccount == null) {
        break missingId;
      }

      id = R.id.button_book_summary_see_tickets;
      MaterialButton buttonBookSummarySeeTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSummarySeeTickets == null) {
        break missingId;
      }

      id = R.id.scroll_view_book_summary;
      ScrollView scrollViewBookSummary = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBookSummary == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_confirm;
      TextView textViewBookSummaryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryConfirm == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_create_account;
      TextView textViewBookSummaryCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryCreateAccount == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_merchant_identifier;
      TextView textViewBookSummaryMerchantIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryMerchantIdentifier == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_merchant_identifier_title;
      TextView textViewBookSummaryMerchantIdentifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryMerchantIdentifierTitle == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_transaction_amount;
      TextView textViewBookSummaryTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryTransactionAmount == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_transaction_reference;
      TextView textViewBookSummaryTransactionReference = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryTransactionReference == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_transaction_reference_title;
      TextView textViewBookSummaryTransactionReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryTransactionReferenceTitle == null) {
        break missingId;
      }

      id = R.id.text_view_book_summary_user_name;
      TextView textViewBookSummaryUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSummaryUserName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Most arguments are
      // TextViews, so a swapped pair would still compile but would bind the wrong views.
      return new FragmentBookSummaryBinding((LinearLayout) rootView,
          buttonBookSummaryCreateAccount, buttonBookSummarySeeTickets, scrollViewBookSummary,
          textViewBookSummaryConfirm, textViewBookSummaryCreateAccount,
          textViewBookSummaryMerchantIdentifier, textViewBookSummaryMerchantIdentifierTitle,
          textViewBookSummaryTransactionAmount, textViewBookSummaryTransactionReference,
          textViewBookSummaryTransactionReferenceTitle, textViewBookSummaryUserName);
    }
    // getResourceName turns the int id into a readable full name for the message. It throws
    // Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
