/*
 * Image view that loads an operator's logo with a Coil ImageRequest. build looks the operator id
 * up in the given map and, on a hit, queues a request that targets this view and shows an error
 * icon if loading fails.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import coil.request.ImageRequest;

import com.calberio.model.core.data.network.AppNetwork;
import com.is.android.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.ComposeStringHelpers;

public class OperatorIconView extends AppCompatImageView {

  public int drawableRes;

  public OperatorIconView(Context context) {
    super(context);
    // Only this constructor sets -1; the other two leave the field at 0.
    drawableRes = -1;
  }

  public OperatorIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OperatorIconView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void build(String operatorId) {
    build(operatorId, new HashMap<>());
  }

  public void build(String operatorId, Map<String, AppNetwork.Operator> operators) {
    // Nothing is loaded in the layout editor preview.
    if (isInEditMode()) return;

    AppNetwork.Operator operator = operators.get(operatorId);
    // An unknown id, or the one-argument build with its empty map, leaves the current image as it
    // is.
    if (operator == null) return;

    ImageRequest request = new ImageRequest.Builder(getContext())
        .data(operator.getLogoUrl())
        .error(R.drawable.ic_error_black_24dp)
        .target(this)
        .build();

    ComposeStringHelpers.enqueueImage(request, request);
  }
}
