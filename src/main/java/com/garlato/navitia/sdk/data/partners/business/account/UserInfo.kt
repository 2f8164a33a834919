package com.garlato.navitia.sdk.data.partners.business.account

/**
 * UserInfo.
 *
 * @property id                     An alphanumeric identifier of the corresponding user identity.
 * @property firstname              The first name of the identity.
 * @property lastname               The last name of the identity.
 * @property email                  The e-mail address of the identity.
 * @property portalTechnicalId      An alphanumeric identifier of the corresponding user identity.
 * @property portalPersonTechnicalId The person technical identifier of the corresponding user identity.
 * @property accountStatus          The account status.
 * @property civility               The civility of the identity.
 * @property country                The country of the identity.
 * @property attributes             The attributes of the identity.
 * @property fullName               User full name.
 *
 * @constructor Create a UserInfo with default values.
 */
class UserInfo internal constructor()
{
    /**
     * Every property starts null and can only be set from inside this module, so callers must
     * handle null.
     */
    var id: String? = null
        internal set

    var firstname: String? = null
        internal set

    var lastname: String? = null
        internal set

    var email: String? = null
        internal set

    var portalTechnicalId: String? = null
        internal set

    var portalPersonTechnicalId: String? = null
        internal set

    var accountStatus: String? = null
        internal set

    var civility: Civility? = null
        internal set

    var country: String? = null
        internal set

    /**
     * Values are untyped; callers have to cast each entry themselves.
     */
    var attributes: Map<String, Any>? = null
        internal set

    /**
     * Each part is trimmed and null counts as empty, then the whole is trimmed again, so "Ann "
     * with null gives "Ann" and two nulls give "".
     */
    val fullName: String
        get() = "${firstname?.trim().orEmpty()} ${lastname?.trim().orEmpty()}".trim()

    /**
     * Lists every stored property, including email, but leaves out the derived fullName.
     */
    override fun toString(): String
    {
        return "UserInfo(id=$id, firstname=$firstname, lastname=$lastname, email=$email" +
            ", portalTechnicalId=$portalTechnicalId, portalPersonTechnicalId=$portalPersonTechnicalId" +
            ", accountStatus=$accountStatus, civility=$civility, country=$country" +
            ", attributes=$attributes)"
    }
}
