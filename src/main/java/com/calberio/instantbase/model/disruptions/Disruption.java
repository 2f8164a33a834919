/*
 * Models a service disruption that can be filled by Gson, copied from another Disruption or from
 * the core transport Disruption, and sent through an Android Parcel. Its text comes either from a
 * single message string or, when that is empty, from a list of DisruptionMessage parts that
 * getMessage joins. The Parcel constructor and writeToParcel share one fixed field order, so both
 * must change together.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calberio.model.core.data.schedules.DisruptionPattern;

import java.util.ArrayList;
import java.util.List;

public class Disruption implements Parcelable {
    @SerializedName("id")
    private String id;
    private String operatorid;
    @SerializedName("title")
    private String title;
    /**
     * Consulted by getMessage only when message is null or empty.
     */
    private List<DisruptionMessage> messages = new ArrayList<>();
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "applicationPatterns")
    private List<DisruptionPattern> patterns = new ArrayList<>();
    @SerializedName(value = "category")
    private String category;
    @SerializedName(value = "criticity")
    private String criticity;
    private String issued;
    private String url;

    public static final Creator<Disruption> CREATOR = new Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel in) {
            return new Disruption(in);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
        }
    };

    public Disruption() {
    }

    public Disruption(Parcel in) {
        // Reads in the same order writeToParcel writes: seven strings, then the message list, the
        // single message, and the patterns.
        id = in.readString();
        operatorid = in.readString();
        title = in.readString();
        category = in.readString();
        criticity = in.readString();
        issued = in.readString();
        url = in.readString();
        messages = in.createTypedArrayList(DisruptionMessage.CREATOR);
        message = in.readString();
        patterns = in.createTypedArrayList(DisruptionPattern.CREATOR);
    }

    public Disruption(Disruption disruption) {
        // Copies through the other object's getters. The patterns list is the same list object, so
        // changes through either instance show in both. message receives the already-joined text
        // from getMessage.
        this.id = disruption.getId();
        this.operatorid = disruption.getOperatorid();
        this.title = disruption.getTitle();
        this.category = disruption.getCategory();
        this.criticity = disruption.getCriticity();
        this.issued = disruption.getIssued();
        this.url = disruption.getUrl();
        this.message = disruption.getMessage();
        this.patterns = disruption.getPatterns();
    }

    public Disruption(com.calberio.model.core.data.transport.Disruption disruption) {
        // issued and operatorid are not taken from the source and are set to empty strings rather
        // than left null.
        this.id = disruption.getId();
        this.title = disruption.getTitle();
        this.category = disruption.getCategory();
        this.criticity = disruption.getCriticity();
        this.url = disruption.getUrl();
        this.message = disruption.getMessage();
        this.issued = "";
        this.operatorid = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public String getCriticity() {
        return criticity;
    }

    public String getId() {
        return id;
    }

    public String getIssued() {
        return issued;
    }

    public String getMessage() {
        // A non-empty message wins. Otherwise the parts are joined with an HTML break plus
        // newline, so texts A and B give A<br>, a newline, then B. An empty list returns an empty
        // string. While the text built so far is null or empty, the next part replaces it instead
        // of being appended, so a null first part followed by B gives just B.
        if (message != null && !message.isEmpty()) {
            return message;
        } else {
            String fullMessage = "";
            for (DisruptionMessage m : messages) {
                if (fullMessage == null || fullMessage.isEmpty()) {
                    fullMessage = m.getText();
                } else {
                    fullMessage = String.format("%s<br>\n%s", fullMessage, m.getText());
                }
            }
            return fullMessage;
        }
    }

    public List<DisruptionMessage> getMessages() {
        return messages;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public List<DisruptionPattern> getPatterns() {
        return patterns;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCriticity(String criticity) {
        this.criticity = criticity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setMessages(List<DisruptionMessage> messages) {
        this.messages = messages;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setPatterns(List<DisruptionPattern> patterns) {
        this.patterns = patterns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(operatorid);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(criticity);
        dest.writeString(issued);
        dest.writeString(url);
        dest.writeTypedList(messages);
        dest.writeString(message);
        dest.writeTypedList(patterns);
    }
}
