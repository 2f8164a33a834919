/*
 * A FrameLayout that inflates its own binding as its child at construction; bindView then fills
 * the title, message and icon from a LinesDisruption. The two-argument constructor lets it be
 * declared in XML layouts.
 */
package com.is.android.views.disruptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.is.android.databinding.LineDisruptionViewBinding;
import com.is.android.domain.disruptions.LinesDisruption;

/**
 * One disruption: its severity icon, its title and its message (HTML, shown in a web view).
 */
public class LineDisruptionLayout extends FrameLayout {

    private final LineDisruptionViewBinding binding;

    public LineDisruptionLayout(@NonNull Context context) {
        this(context, null);
    }

    public LineDisruptionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LineDisruptionViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A general (network wide) disruption concerns no line, so it shows no severity icon.
     */
    public void bindView(LinesDisruption disruption, boolean general) {
        binding.title.setText(disruption.getTitle());
        String message = disruption.getMessage();
        // A null or empty message hides the web view; an empty one is still loaded below, but it
        // stays hidden.
        binding.message.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        if (message != null) {
            // With a null base URL, the message string is rendered as an HTML document decoded as
            // UTF-8.
            binding.message.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
        }
        if (general) {
            binding.warningIcon.setVisibility(View.GONE);
        } else {
            binding.warningIcon.setVisibility(View.VISIBLE);
            // The icon resource is chosen from the disruption by the DisruptionExtKt getDrawable
            // helper.
            binding.warningIcon.setImageResource(DisruptionExtKt.getDrawable(disruption));
        }
    }
}
