/*
 * Holds one user's profile, login credentials, community membership, vehicles, social login and
 * access token, and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, because a
 * Parcel stores values by position and not by name. Community membership is stored both as a
 * single id and as a list of ids; getCommunityId falls back from the first to the second, and the
 * comma-joined string methods convert the list to and from text. The token pair can come from a
 * registration response or be set directly, and hasToken looks only at the access token.
 */
package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArraySet;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.communities.Community;
import com.calberio.instantbase.model.requests.user.RegisterUserRequest;
import com.calberio.instantbase.model.requests.user.UserUpdateRequest;
import com.calberio.instantbase.model.responses.RegisterUserResponse;
import com.calberio.model.authentication.data.user.TransitPassesItinerary;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class User implements Parcelable {
    /**
     * Android calls this to rebuild a User from a Parcel; it delegates to the Parcel constructor
     * below.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    private String email;
    private long id;
    private String username;
    private String lastname;
    private String alias;
    private String firstname;
    private String phone;
    private String country;
    private String address;
    private String city;
    private String addressDetail;
    private String postalCode;
    private Gender gender;
    private UserPreferences preferences;

    private String password;
    private String birthdate;

    private boolean hasWallet;

    /**
     * Takes precedence over communityIds in getCommunityId whenever it is non-null, even if it is
     * an empty string.
     */
    private String communityId;
    private List<String> communityIds;


    private List<Community> communities;
    private String imageUrl;
    private int databaseId;


    private List<Vehicle> vehicles;

    private List<TransitPasses> transitPasses;
    private String tokenType;
    private String accessToken;


    private SocialLogin socialLogin;
    private byte[] image;
    private RegisterUserResponse tokenResponse;

    private List<Attachment> attachments;

    /**
     * Not written to the Parcel, so after a round trip this is a new empty set.
     */
    private Set<TransitPassesItinerary> transitPassesItineraries;

    /**
     * Starts the lists and sets empty so their getters return non-null values; communities and the
     * text fields stay null.
     */
    public User() {
        preferences = new UserPreferences();
        communityIds = new ArrayList<>();
        vehicles = new ArrayList<>();
        transitPasses = new ArrayList<>();
        attachments = new ArrayList<>();
        transitPassesItineraries = new ArraySet<>();
    }

    /**
     * Each read mirrors the matching write in writeToParcel, so a field added to one method must
     * be added at the same position in the other.
     */
    public User(Parcel in) {
        id = in.readLong();
        lastname = in.readString();
        username = in.readString();
        alias = in.readString();
        firstname = in.readString();
        birthdate = in.readString();
        email = in.readString();
        password = in.readString();
        phone = in.readString();
        int tmpGender = in.readInt();
        // -1 is the marker for a null gender; any other value is an ordinal, so reordering the
        // Gender constants would change how existing parcels decode.
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        address = in.readString();
        addressDetail = in.readString();
        postalCode = in.readString();
        city = in.readString();
        country = in.readString();
        // A boolean travels as one byte, and any nonzero value reads back as true.
        hasWallet = in.readByte() != 0;
        imageUrl = in.readString();
        databaseId = in.readInt();

        communityId = in.readString();
        communityIds = in.createStringArrayList();
        communities = in.createTypedArrayList(Community.CREATOR);
        socialLogin = in.readParcelable(SocialLogin.class.getClassLoader());

        image = in.createByteArray();
        tokenType = in.readString();
        accessToken = in.readString();
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
        preferences = in.readParcelable(UserPreferences.class.getClassLoader());
        transitPasses = in.createTypedArrayList(TransitPasses.CREATOR);
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        tokenResponse = in.readParcelable(RegisterUserResponse.class.getClassLoader());
        // Reset here because the set is not part of the parcelled data.
        transitPassesItineraries = new ArraySet<>();
    }

    /**
     * The token pair is copied only when the response is non-null. Unlike the no-arg constructor,
     * this one does not create the lists, so vehicles, communityIds and the others remain null.
     */
    public User(RegisterUserRequest body, RegisterUserResponse tokenResponse) {
        if (tokenResponse != null) {
            this.tokenType = tokenResponse.getToken_type();
            this.accessToken = tokenResponse.getAccess_token();
        }
        this.gender = body.getGender();
        this.phone = body.getPhone();
        this.firstname = body.getFirstname();
        this.lastname = body.getLastname();
        this.birthdate = body.getBirthdate();
        this.email = body.getEmail();
        this.password = body.getPassword();
        this.imageUrl = body.getImageUrl();
        this.socialLogin = body.getSocialLogin();
    }

    /**
     * Fills fixed sample contact fields on a user built by the no-arg constructor, so every other
     * field keeps that constructor's defaults.
     */
    public static User dummyUser() {
        User user = new User();
        user.setFirstname("Teston");
        user.setLastname("Test");
        user.setAddress("144 rue boulevard Gambetta");
        user.setCity("Nice");
        user.setEmail("test@test.fr");
        user.setPhone("0644334455");
        user.setPostalcode("06000");

        return user;
    }

    /**
     * Text fields are set to empty strings instead of null; getImageUrl still reports the empty
     * image URL as null.
     */
    public static User emptyUser() {
        User user = new User();
        user.setFirstname("");
        user.setLastname("");
        user.setAlias("");
        user.setImageUrl("");
        user.setEmail("");
        return user;
    }

    /**
     * A null body leaves any existing token untouched, unlike the two-argument overload.
     */
    public void setToken(RegisterUserResponse body) {
        if (body != null) {
            this.tokenType = body.getToken_type();
            this.accessToken = body.getAccess_token();
        }
    }

    /**
     * Accepts nulls, so setToken(null, null) clears the token and makes hasToken return false.
     */
    public void setToken(String type, String token) {
        this.tokenType = type;
        this.accessToken = token;
    }

    public void update(UserUpdateRequest updateRequest) {
        throw null;
    }

    public String getName() {
        // Java string concatenation prints a null part as the text "null": firstname "Ann" with a
        // null lastname gives "Ann null".
        return this.firstname + " " + this.lastname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBirthdate() {
        return birthdate;
    }


    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public boolean isHasWallet() {
        return hasWallet;
    }

    public void setHasWallet(boolean hasWallet) {
        this.hasWallet = hasWallet;
    }


    public String getImageUrl() {
        // Null and empty both come back as null, so callers only need a null check.
        if (imageUrl != null) {
            if (imageUrl.isEmpty())
                return null;
            else
                return imageUrl;
        }
        return null;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public String getTokenType() {
        return tokenType;
    }

    public UserRating getRatingUser() {
        return null;
    }

    public String getCountry() {
        return country;
    }

    public List<String> getCommunityIds() {
        // The fallback list is new and not stored, so adding to it does not change this user.
        if (communityIds != null) {
            return communityIds;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * @return the single community id, or the first of the community ids when none is set.
     */
    public String getCommunityId() {
        // With communityId null and communityIds ["12", "34"], this returns "12"; with both null,
        // or an empty list, it returns null.
        if (communityId == null && communityIds != null && !communityIds.isEmpty()) {
            return communityIds.get(0);
        }
        return communityId;
    }

    public String getCommunityIdsAsString() {
        // Inverse of setCommunityIdsFromString: ["12", "34"] becomes "12,34".
        return StringTools.join(communityIds, ",");
    }

    public void setCommunityIdsFromString(String communityIdsString) {

        // Null or empty input leaves both communityIds and communityId unchanged.
        if (!TextUtils.isEmpty(communityIdsString)) {
            // String.split drops trailing empty strings, so "12,34," gives ["12", "34"] and ","
            // gives an empty list.
            communityIds = new ArrayList<>(Arrays.asList(communityIdsString.split(",")));
            // Needed because split can return no elements: for "," the list is empty and
            // communityId keeps its old value.
            if (!communityIds.isEmpty()) {
                communityId = communityIds.get(0);
            }
        }
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalcode(String postCode) {
        this.postalCode = postCode;
    }

    public String getPostalcode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean hasToken() {
        // Only the access token is checked; a token type without an access token still counts as
        // no token.
        return (accessToken != null);
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public void setSocialLogin(SocialLogin socialLogin) {
        this.socialLogin = socialLogin;
    }

    public boolean hasCommunity() {
        // Goes through getCommunityId, so a user with only a list of ids counts as having a
        // community unless the chosen id is empty.
        return (getCommunityId() != null && !getCommunityId().equals(""));
    }

    @JsonProperty(value = "vehicles")
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public boolean hasVehicles() {
        // A null or empty vehicle list both give false.
        return (getVehicles() != null && !getVehicles().isEmpty());
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(lastname);
        dest.writeString(username);
        dest.writeString(alias);
        dest.writeString(firstname);
        dest.writeString(birthdate);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(phone);
        // Writes -1 for a null gender, which the Parcel constructor turns back into null.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeString(postalCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeByte((byte) (hasWallet ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeInt(databaseId);

        dest.writeString(communityId);
        // A null list is written as null and read back as null by the create methods, so a round
        // trip keeps null collections null.
        dest.writeStringList(communityIds);
        dest.writeTypedList(communities);

        dest.writeParcelable(socialLogin, flags);

        dest.writeByteArray(image);
        dest.writeString(tokenType);
        dest.writeString(accessToken);
        dest.writeTypedList(vehicles);
        dest.writeParcelable(preferences, flags);
        dest.writeTypedList(transitPasses);
        dest.writeTypedList(attachments);
        dest.writeParcelable(tokenResponse, flags);
    }

    public Set<TransitPassesItinerary> getTransitPassesItineraries() {
        return transitPassesItineraries;
    }

    public void setTransitPassesItineraries(Set<TransitPassesItinerary> transitPassesItineraries) {
        this.transitPassesItineraries = transitPassesItineraries;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    public int getDatabaseId() {
        return databaseId;
    }

    /**
     * Replaces the whole list with the given id. The communityId field is not touched, so if it is
     * already set, getCommunityId keeps returning that older value.
     */
    public void addFirstCommunity(String communityId) {
        if (communityIds == null) {
            communityIds = new ArrayList<>();
        } else {
            communityIds.clear();
        }
        communityIds.add(communityId);
    }

    /**
     * The ordinals of these constants are the parcelled form of a user's gender.
     */
    public enum Gender {
        MALE,
        FEMALE,
        UNKNOWN
    }

    /**
     * Social sign-in details for a user: the provider, its token and the user's id there,
     * parcelled as three strings in that order.
     */
    public static class SocialLogin implements Parcelable {
        public static final Creator<SocialLogin> CREATOR = new Creator<SocialLogin>() {
            @Override
            public SocialLogin createFromParcel(Parcel in) {
                return new SocialLogin(in);
            }

            @Override
            public SocialLogin[] newArray(int size) {
                return new SocialLogin[size];
            }
        };
        public String provider;
        public String token;
        public String userId;

        public SocialLogin() {
        }

        public SocialLogin(String provider, String token, String userId) {
            this.provider = provider;
            this.token = token;
            this.userId = userId;
        }

        /**
         * Reads the strings in the same order writeToParcel writes them.
         */
        public SocialLogin(Parcel in) {
            provider = in.readString();
            token = in.readString();
            userId = in.readString();
        }

        public String getProvider() {
            return provider;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(provider);
            dest.writeString(token);
            dest.writeString(userId);
        }
    }
}
