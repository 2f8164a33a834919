/*
 * Holds one entry for ModesLinesFlowLayout: a free text, a transport mode with an optional
 * operator id, or a mode with a line and its disruption. The two- and three-argument constructors
 * chain through the mode constructor, so they always set the mode first. The operator id has no
 * setter, so it stays as it was given at construction.
 */
package com.is.android.components.layouts.modeline;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;

public class ModeLineItem {
    private Modes mode;
    private Line line;
    private Disruption disruption;
    private String operatorId;
    private String text;

    /**
     * A non-empty text makes ModesLinesFlowLayout draw only a text view for this item and ignore
     * its mode, line and operator.
     */
    public ModeLineItem(String text) {
        this.text = text;
    }

    public ModeLineItem(Modes mode) {
        this.mode = mode;
    }

    public ModeLineItem(Modes mode, String operatorId) {
        this(mode);
        this.operatorId = operatorId;
    }

    /**
     * The line and disruption are passed together to LineInfoLayout.build, so the disruption only
     * shows when a line is set.
     */
    public ModeLineItem(Modes mode, Line line, Disruption disruption) {
        this(mode);
        this.line = line;
        this.disruption = disruption;
    }

    public Disruption getDisruption() {
        return disruption;
    }

    public void setDisruption(Disruption disruption) {
        this.disruption = disruption;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
