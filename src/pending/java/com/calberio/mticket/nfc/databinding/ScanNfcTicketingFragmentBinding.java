package com.calberio.mticket.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.calberio.mticket.nfc.R;
import com.calberio.mticket.nfc.ui.ScanHandler;
import com.calberio.mticket.nfc.ui.ScanNfcTicketingViewModel;

/**
 * Binding for scan_nfc_ticketing_fragment: the message, and the retry and close buttons wired to
 * the handler; while a lifecycle owner and a view model are set, an unread tag shows the error and
 * the retry button.
 */
public final class ScanNfcTicketingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanNfcMessage;

  @NonNull
  public final Button scanNfcRetry;

  @NonNull
  public final Button scanNfcClose;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private ScanNfcTicketingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanNfcMessage, @NonNull Button scanNfcRetry,
      @NonNull Button scanNfcClose) {
    this.rootView = rootView;
    this.scanNfcMessage = scanNfcMessage;
    this.scanNfcRetry = scanNfcRetry;
    this.scanNfcClose = scanNfcClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    lifecycleOwner = owner;
  }

  public void setViewModel(@Nullable ScanNfcTicketingViewModel viewModel) {
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    viewModel.getReadError().observe(lifecycleOwner, error -> {
      boolean failed = Boolean.TRUE.equals(error);
      scanNfcMessage.setText(failed ? R.string.scan_nfc_error : R.string.scan_nfc_title);
      scanNfcRetry.setVisibility(failed ? View.VISIBLE : View.GONE);
    });
  }

  public void setHandler(@Nullable ScanHandler handler) {
    scanNfcClose.setOnClickListener(handler == null ? null : handler.getClose());
    scanNfcRetry.setOnClickListener(handler == null ? null : handler.getRetry());
  }

  @NonNull
  public static ScanNfcTicketingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_nfc_ticketing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanNfcTicketingFragmentBinding bind(@NonNull View rootView) {
    return new ScanNfcTicketingFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.scan_nfc_message), rootView.findViewById(R.id.scan_nfc_retry),
        rootView.findViewById(R.id.scan_nfc_close));
  }
}
