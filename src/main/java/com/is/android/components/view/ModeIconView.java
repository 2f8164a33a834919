/*
 * Image view that shows a transport mode as a circular drawable: build fetches it from
 * ModesKt.getDrawableCircle, and the constructors only forward to the superclass.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;

public class ModeIconView extends AppCompatImageView {


  public ModeIconView(Context context) {
    super(context);
  }

  public ModeIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ModeIconView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  public void build(Modes modes) {
    setImageDrawable(ModesKt.getDrawableCircle(modes, getContext()));
  }
}
