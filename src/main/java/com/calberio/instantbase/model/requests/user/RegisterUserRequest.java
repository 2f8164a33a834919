/*
 * Carries the data for a user registration request: name, credentials, contact and address
 * details, preferences, community data, transit passes, attachments and social login. Instances
 * are rebuilt from a Parcel through CREATOR and the Parcel constructor, and are written back with
 * writeToParcel. Both of these must handle the same fields in the same order. Only some fields
 * have getters, and none have setters, so in the shown code field values come only from a Parcel.
 * When Jackson serializes the object, it leaves out every null field.
 */
package com.calberio.instantbase.model.requests.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.calberio.instantbase.model.user.Attachment;
import com.calberio.instantbase.model.user.TransitPasses;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.UserPreferences;

import java.util.List;

/**
 * With NON_NULL, any field still null, such as an unset communityToken, is left out of the JSON
 * instead of being written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RegisterUserRequest implements Parcelable {

    private String lastname;
    private String username;
    private String firstname;
    private String birthdate;
    private String email;
    private String password;
    private String phone;
    private User.Gender gender;
    private String address;
    private String addressDetail;
    private String postalCode;
    private String city;
    private String country;
    private UserPreferences preferences;
    private String imageUrl;
    private String communityId;
    private String communityToken;
    private List<TransitPasses> transitPasses;
    private List<Attachment> attachments;
    private User.SocialLogin socialLogin;

    /**
     * Android calls this to rebuild an instance from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<RegisterUserRequest> CREATOR = new Creator<RegisterUserRequest>() {
        @Override
        public RegisterUserRequest createFromParcel(Parcel in) {
            return new RegisterUserRequest(in);
        }

        @Override
        public RegisterUserRequest[] newArray(int size) {
            return new RegisterUserRequest[size];
        }
    };

    public String getBirthdate() {
        return birthdate;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public User.Gender getGender() {
        return gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public User.SocialLogin getSocialLogin() {
        return socialLogin;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added or
     * moved on only one side, every later field reads the wrong bytes.
     */
    public RegisterUserRequest(Parcel in) {
        lastname = in.readString();
        username = in.readString();
        firstname = in.readString();
        birthdate = in.readString();
        email = in.readString();
        password = in.readString();
        phone = in.readString();
        int tmpGender = in.readInt();
        // Gender arrives as its ordinal, with -1 meaning null. For example, -1 gives null and 0
        // gives the first Gender constant. Reordering the enum constants changes what a stored
        // ordinal decodes to.
        gender = tmpGender == -1 ? null : User.Gender.values()[tmpGender];
        address = in.readString();
        addressDetail = in.readString();
        postalCode = in.readString();
        city = in.readString();
        country = in.readString();
        // Uses UserPreferences' class loader so the nested Parcelable's class can be resolved when
        // it is unparceled.
        preferences = in.readParcelable(UserPreferences.class.getClassLoader());
        imageUrl = in.readString();
        communityId = in.readString();
        communityToken = in.readString();
        // Pairs with writeTypedList; a list written as null comes back null rather than empty.
        transitPasses = in.createTypedArrayList(TransitPasses.CREATOR);
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        socialLogin = in.readParcelable(User.SocialLogin.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastname);
        dest.writeString(username);
        dest.writeString(firstname);
        dest.writeString(birthdate);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(phone);
        // Writes null as -1 so that it can't collide with a real ordinal, which is always 0 or
        // more.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeString(postalCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeParcelable(preferences, flags);
        dest.writeString(imageUrl);
        dest.writeString(communityId);
        dest.writeString(communityToken);
        dest.writeTypedList(transitPasses);
        dest.writeTypedList(attachments);
        dest.writeParcelable(socialLogin, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
