/*
 * Models a signed-in user as one of two closed variants: a plain profile, or a ride-sharing
 * profile that adds vehicles, rating, notification choices and similar fields. Each variant and
 * each nested value class writes its own equals, hashCode and toString over every constructor
 * value, so instances compare by content rather than by reference. Nested values feed the outer
 * comparison: RideSharing's equals calls the equals of its vehicles, rating, social login and
 * notifications in turn. The two variants never compare equal to each other, even with the same
 * id, because each equals first checks for its own subclass.
 */
package com.calberio.model.authentication.data.user

/**
 * Because the class is sealed, its subclasses are fixed here, so a when over UserInfo can cover
 * Default and RideSharing without an else branch.
 */
sealed class UserInfo {

    class Default(
        val id: Long,
        val lastName: String,
        val firstName: String,
        val email: String,
        val phone: String?,
        val imageUrl: String?,
        val birthdate: String?,
        val address: UserAdress?,
        val preferences: UserPreferences?,
        val transitPassesItinerary: Set<TransitPassesItinerary>,
    ) : UserInfo() {
        /**
         * Built once at construction from the first name, a single space, then the last name: "Jo"
         * and "Smith" give "Jo Smith", and an empty first name leaves a leading space. It is
         * derived from two compared fields, so equals, hashCode and toString leave it out.
         */
        val fullName = "$firstName $lastName"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only a Default can match here, so a RideSharing with identical shared fields is
            // still unequal.
            if (other !is Default) return false

            if (id != other.id) return false
            if (lastName != other.lastName) return false
            if (firstName != other.firstName) return false
            if (email != other.email) return false
            if (phone != other.phone) return false
            if (imageUrl != other.imageUrl) return false
            if (birthdate != other.birthdate) return false
            if (address != other.address) return false
            if (preferences != other.preferences) return false
            // Set equality ignores element order, so the same itineraries match in any iteration
            // order.
            if (transitPassesItinerary != other.transitPassesItinerary) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are mixed in the same order and set as in equals, so equal instances hash
            // alike. Each step multiplies by 31 and adds the next field's hash, a null counts as
            // 0, and Int overflow simply wraps.
            var result = id.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (birthdate?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (preferences?.hashCode() ?: 0)
            result = 31 * result + transitPassesItinerary.hashCode()
            return result
        }

        override fun toString(): String {
            return "Default(id=$id, lastName=$lastName, firstName=$firstName, email=$email, phone=$phone, imageUrl=$imageUrl, birthdate=$birthdate, address=$address, preferences=$preferences, transitPassesItinerary=$transitPassesItinerary)"
        }
    }

    /**
     * The private ride-sharing fields cannot be read from outside, yet they still take part in
     * equals, hashCode and toString. Of the ride-sharing fields, only communityId is public.
     */
    class RideSharing(
        val id: Long,
        val lastName: String,
        val firstName: String,
        val email: String,
        val phone: String?,
        val imageUrl: String?,
        val preferences: UserPreferences?,
        val address: UserAdress?,

        // specific to ride sharing
        private val alias: String?,
        private val hasWallet: Boolean,
        private val birthDate: String?,
        private val vehicles: List<Vehicle>,
        private val rating: UserRating,
        private val socialLogin: UserSocialLogin?,
        private val acceptSmokers: Boolean,
        private val notifications: Notifications?,
        val communityId: String?
    ) : UserInfo() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RideSharing) return false

            if (id != other.id) return false
            if (lastName != other.lastName) return false
            if (firstName != other.firstName) return false
            if (email != other.email) return false
            if (phone != other.phone) return false
            if (imageUrl != other.imageUrl) return false
            if (preferences != other.preferences) return false
            if (address != other.address) return false
            if (alias != other.alias) return false
            if (hasWallet != other.hasWallet) return false
            if (birthDate != other.birthDate) return false
            // List equality depends on order, so the same vehicles listed in a different order
            // make two profiles unequal.
            if (vehicles != other.vehicles) return false
            if (rating != other.rating) return false
            if (socialLogin != other.socialLogin) return false
            if (acceptSmokers != other.acceptSmokers) return false
            if (notifications != other.notifications) return false
            if (communityId != other.communityId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (preferences?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (alias?.hashCode() ?: 0)
            // A Boolean adds 1 or 0, following the same 31-multiplier step as the other fields.
            result = 31 * result + (if (hasWallet) 1 else 0)
            result = 31 * result + (birthDate?.hashCode() ?: 0)
            result = 31 * result + vehicles.hashCode()
            result = 31 * result + rating.hashCode()
            result = 31 * result + (socialLogin?.hashCode() ?: 0)
            result = 31 * result + (if (acceptSmokers) 1 else 0)
            result = 31 * result + (notifications?.hashCode() ?: 0)
            result = 31 * result + (communityId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RideSharing(id=$id, lastName=$lastName, firstName=$firstName, email=$email, phone=$phone, imageUrl=$imageUrl, preferences=$preferences, address=$address, alias=$alias, hasWallet=$hasWallet, birthDate=$birthDate, vehicles=$vehicles, rating=$rating, socialLogin=$socialLogin, acceptSmokers=$acceptSmokers, notifications=$notifications, communityId=$communityId)"
        }

        /**
         * Records the sms and email notification choices as a small value compared field by field.
         */
        class Notifications(
            private val sms: Boolean,
            private val email: Boolean,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Notifications) return false

                if (sms != other.sms) return false
                if (email != other.email) return false

                return true
            }

            override fun hashCode(): Int {
                // sms=true with email=false hashes to 1*31+0 = 31, while sms=false with email=true
                // gives 0*31+1 = 1, so the swapped settings do not collide.
                var result = if (sms) 1 else 0
                result = 31 * result + (if (email) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "Notifications(sms=$sms, email=$email)"
            }
        }

        class UserSocialLogin(private val provider: String?) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserSocialLogin) return false

                if (provider != other.provider) return false

                return true
            }

            override fun hashCode(): Int {
                // A null provider hashes to 0, and equals treats two null providers as equal.
                return provider?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "UserSocialLogin(provider=$provider)"
            }

        }

        /**
         * Sum, count and rate are each nullable and compared independently; rate is stored as
         * given and is not computed from sum and count.
         */
        class UserRating(
            private val sum: Int?,
            private val count: Int?,
            private val rate: Float?
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserRating) return false

                if (sum != other.sum) return false
                if (count != other.count) return false
                // compared as objects, not with IEEE float semantics
                if (rate as Any? != other.rate as Any?) return false

                return true
            }

            override fun hashCode(): Int {
                // A null sum or count hashes like 0, so null and 0 collide in hashCode, while
                // equals still tells them apart.
                var result = sum ?: 0
                result = 31 * result + (count ?: 0)
                // Float's hashCode uses the bit pattern, which agrees with the boxed comparison in
                // equals: two NaN rates match and hash alike, while 0.0f and -0.0f differ in both.
                result = 31 * result + (rate?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "UserRating(sum=$sum, count=$count, rate=$rate)"
            }
        }
    }
}
