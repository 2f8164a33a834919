package com.is.android.views.disruptions.states.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A section title of the traffic board, with an optional icon.
 */
public class DisruptionsStatesSectionAdapterItem implements DisruptionsStatesAdapterInterface {
    @Nullable
    private final Drawable sectionIcon;
    private final String sectionName;

    public DisruptionsStatesSectionAdapterItem(@Nullable Drawable sectionIcon, String sectionName) {
        this.sectionIcon = sectionIcon;
        this.sectionName = sectionName;
    }

    @Nullable
    public Drawable getSectionIcon() {
        return sectionIcon;
    }

    public String getSectionName() {
        return sectionName;
    }
}
