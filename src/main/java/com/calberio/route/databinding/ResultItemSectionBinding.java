/*
 * Declares the views of the section header row, including a header text view, two guidelines and
 * an inner ConstraintLayout. It binds them to a JourneyItem.Section under the variable name
 * section, not data. setSection is left to a concrete subclass, and the inflate overloads build
 * the layout through the data binding library.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemSectionBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final TextView header;

  public final ConstraintLayout sectionRoot;

  public final Guideline startGuideline;

  /**
   * Written only through a subclass's setSection. getSection returns null until that is called.
   */
  protected JourneyItem.Section mSection;

  /**
   * The view parameters are in alphabetical order of field name, which fixes the order in which a
   * subclass must pass its views.
   */
  public ResultItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, TextView header, ConstraintLayout sectionRoot,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.header = header;
    this.sectionRoot = sectionRoot;
    this.startGuideline = startGuideline;
  }

  public abstract void setSection(JourneyItem.Section section);

  @Nullable
  public JourneyItem.Section getSection() {
    return mSection;
  }

  public static ResultItemSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the library maps this layout to a subclass of this binding.
    return (ResultItemSectionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.result_item_section, root, attachToRoot, component);
  }
}
