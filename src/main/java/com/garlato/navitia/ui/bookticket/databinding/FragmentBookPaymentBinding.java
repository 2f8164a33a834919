/*
 * Wraps the inflated fragment_book_payment layout, a LinearLayout root holding a WebView, and
 * exposes both as final typed fields. The inflate overloads build the view tree and hand it to
 * bind. bind checks for the WebView and either constructs the binding or throws, naming the
 * missing id.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class FragmentBookPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself, not to a child, because bind stores the one cast view in two
   * fields.
   */
  @NonNull
  public final LinearLayout linearLayoutPayment;

  @NonNull
  public final WebView webviewPayment;

  private FragmentBookPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPayment, @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.linearLayoutPayment = linearLayoutPayment;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    LinearLayout linearLayoutPayment = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview_payment;
      // findChildViewById searches the root's descendants but skips the root, so this id would not
      // match if it were set on the LinearLayout itself.
      WebView webviewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webviewPayment == null) {
        break missingId;
      }

      return new FragmentBookPaymentBinding((LinearLayout) rootView, linearLayoutPayment,
          webviewPayment);
    }
    // getResourceName gives the full name, with package, type and entry, so the message ends in
    // id/webview_payment rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
