/*
 * Wraps the contact_us_popup_window layout: a LinearLayout root with a close image button, a send
 * button and two text views. bind finds close_button, send_button, textView2 and textView3 in that
 * order and throws a NullPointerException naming the first one absent. inflate creates the tree
 * and delegates to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code contact_us_popup_window.xml}.
 *
 * @see ContactUsPopupWindowBinding#bind(View)
 * @see ContactUsPopupWindowBinding#inflate(LayoutInflater)
 * @see ContactUsPopupWindowBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class ContactUsPopupWindowBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot. The view given to bind must be a
   * LinearLayout, or the cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the specified id: {@code close_button}
   *
   * @see ContactUsPopupWindowBinding#bind(View)
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * The view with the specified id: {@code send_button}
   *
   * @see ContactUsPopupWindowBinding#bind(View)
   */
  @NonNull
  public final Button sendButton;

  /**
   * The view with the specified id: {@code textView2}
   *
   * @see ContactUsPopupWindowBinding#bind(View)
   */
  @NonNull
  public final TextView textView2;

  /**
   * The view with the specified id: {@code textView3}
   *
   * @see ContactUsPopupWindowBinding#bind(View)
   */
  @NonNull
  public final TextView textView3;

  /**
   * This constructor is private, so every instance comes from bind with all four views already
   * found non-null.
   */
  private ContactUsPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button sendButton, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ContactUsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root rather than the
    // parent. Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_us_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsPopupWindowBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. It stays set when a lookup breaks out, so the error reports that
    // view.
    int id;
    // Only a break leaves this block without returning, since its last statement returns the
    // binding.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ContactUsPopupWindowBinding((LinearLayout) rootView, closeButton, sendButton,
          textView2, textView3);
    }
    // Example: a layout lacking textView3 passes the first three lookups and leaves the block with
    // id equal to R.id.textView3, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
