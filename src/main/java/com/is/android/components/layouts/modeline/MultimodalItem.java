/*
 * Describes one segment of a multimodal trip, built through its Builder from a mode, a line with
 * its disruption, an operator id, or a ridesharing user with a request. MultimodalFlowLayout asks
 * it for views: getLineInfoView gives the line badge, and getIconView gives a mode icon when there
 * is no operator, otherwise an operator icon, otherwise the user's avatar. The avatar is loaded
 * through a Coil request with a circular border whose colour follows the request's status.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import coil.request.ImageRequest;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.components.view.OperatorIconView;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.tools.Tools;

import unnamed.ComposeStringHelpers;

public class MultimodalItem {

    private Request request;
    private User user;
    private Line line;
    private Modes mode;
    private Disruption disruption;
    private String operatorId;

    /**
     * Copies the builder's fields once; later builder calls do not change this item.
     */
    public MultimodalItem(Builder builder) {
        this.mode = builder.mode;
        this.line = builder.line;
        this.user = builder.user;
        this.request = builder.request;
        this.disruption = builder.disruption;
        this.operatorId = builder.operatorId;
    }

    public Line getLine() {
        return this.line;
    }

    public void setLine(final Line aLine) {
        this.line = aLine;
    }

    public Modes getMode() {
        return this.mode;
    }

    public Request getRequest() {
        return request;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Returns null when there is no line, and MultimodalFlowLayout then adds nothing.
     */
    public LineInfoLayout getLineInfoView(Context context) {
        if (this.line != null) {
            LineInfoLayout lineInfoLayout = new LineInfoLayout(context);
            lineInfoLayout.build(line, disruption);
            return lineInfoLayout;
        }
        return null;
    }

    /**
     * The branch order sets precedence: an operator wins over a mode, and the user avatar is used
     * only when there is neither.
     */
    public ImageView getIconView(Context context, Request request) {
        if (TextUtils.isEmpty(operatorId) && this.mode != null) {
            ModeIconView iconView = new ModeIconView(context);
            iconView.build(mode);
            return iconView;
        } else if (!TextUtils.isEmpty(operatorId)) {
            OperatorIconView view = new OperatorIconView(context);
            // Built from the id alone, without the operator map that ModesLinesFlowLayout passes.
            view.build(operatorId);
            return view;
        } else if (user != null) {
            ImageView imageView = new ImageView(context);
            // The network primary colour is kept when there is no request or when the status
            // matches none of the cases below.
            int computedColor = Tools.color(com.calberio.design.R.color.networkPrimaryColor);
            if (request != null) {
                String status = request.getStatus();
                // Accepted, picked-up and completed statuses give green, canceled and refused give
                // red, and pending gives orange; a null status makes this switch throw
                // NullPointerException.
                switch (status) {
                    case "ACCEPTED":
                        computedColor = Tools.color(R.color.light_green);
                        break;
                    case "CANCELED":
                        computedColor = Tools.color(com.calberio.design.R.color.is_red);
                        break;
                    case "REFUSED":
                        computedColor = Tools.color(com.calberio.design.R.color.is_red);
                        break;
                    case "PENDING":
                        computedColor = Tools.color(com.calberio.design.R.color.is_orange);
                        break;
                    case "PASSENGER_PICKED_UP":
                        computedColor = Tools.color(R.color.light_green);
                        break;
                    case "DRIVER_PICKED_UP":
                        computedColor = Tools.color(R.color.light_green);
                        break;
                    case "BOTH_PICKED_UP":
                        computedColor = Tools.color(R.color.light_green);
                        break;
                    case "COMPLETED":
                        computedColor = Tools.color(R.color.light_green);
                        break;
                }
            }

            // Add the request to load and display the image
            ImageRequest imageRequest = new ImageRequest.Builder(imageView.getContext())
                    .data(user.getImageUrl())
                    .size((int) Tools.convertDpToPixel(30, context), (int) Tools.convertDpToPixel(30, context))
                    .transformations(new CoilCircleBorderTransformation(computedColor))
                    .target(imageView)
                    .build();

            ComposeStringHelpers.enqueueImage(imageRequest, imageRequest);
            // The view is returned right after the request is enqueued; this method sets no
            // drawable on it itself.
            return imageView;
        }

        // Null when there is no operator, no mode and no user; MultimodalFlowLayout.addIconView
        // ignores a null view.
        return null;
    }

    public boolean hasUser() {
        return user != null;
    }

    public boolean hasOperatorId() {
        // An empty id counts as no operator, matching the test in getIconView.
        return !TextUtils.isEmpty(operatorId);
    }

    /**
     * Every field is optional; any that is not set stays null in the built item.
     */
    public static class Builder {

        private Request request;
        private User user;
        private Line line;
        private Modes mode;
        private Disruption disruption;
        private String operatorId;
        private String text;

        public Builder operatorId(String operatorId) {
            this.operatorId = operatorId;
            return this;
        }

        public Builder request(Request request) {
            this.request = request;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public Builder line(Line line) {
            this.line = line;
            return this;
        }

        public Builder mode(Modes mode) {
            this.mode = mode;
            return this;
        }

        public Builder disruption(Disruption disruption) {
            this.disruption = disruption;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * The builder can be reused, and each build() creates a new item from its current values.
         */
        public MultimodalItem build() {
            return new MultimodalItem(this);
        }
    }
}
