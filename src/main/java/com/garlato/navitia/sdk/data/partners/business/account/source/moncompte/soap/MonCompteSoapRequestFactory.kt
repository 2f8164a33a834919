package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import com.garlato.navitia.sdk.data.partners.core.format
import com.garlato.navitia.sdk.data.partners.core.nowFormatted
import java.util.Date

/**
 * Creates the request to create an internet account on mon compte.
 * @param firstname Account holder firstname.
 * @param lastname Account holder lastname.
 * @param email Account holder email.
 * @param encryptedPassword Account holder password. Attention, must be encrypted.
 * @param siSender To generate the transaction id.
 */
fun generateCreateAccountRequest(
    firstname: String,
    lastname: String,
    email: String,
    encryptedPassword: String,
    civility: String,
    birthdate: Date?,
    siSender: String
): CreateAccountRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0019"
        // The transaction id repeats the flow number and "VAD" prefix set below, so change both
        // together if either changes.
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU01"
        ssaSender = "VAD"
        flowVersion = "02.10"
    }

    // The card asks for a creation and says the holder has no other network.
    val card = Card().apply {
        creation = "1"
        otherNetwork = "0"
    }

    // PERSON
    val person = PhysicalPerson().apply {
        // Every person built in this file uses the same change channel.
        changeChannel = "3"


        // A blank civility leaves the field null, although "civilite" is the only element of
        // PhysicalPerson not marked optional.
        if (civility.isNotBlank()) {
            this.civility = civility
        }

        this.firstname = firstname
        this.lastname = lastname
        // With no birthdate the field stays null and the optional "dateNaissance" element is left
        // out of the request.
        if (birthdate != null) {
            this.birthdate = birthdate.format(true)
        }
        // SMS optin is always off and web account email optin always on for accounts created here.
        optinSms = "0"
        optinEmailInternetAccount = "1"
    }

    // OWNER
    val owner = InternetAccountOwner().apply {
        // The person is nested in an owner, which the account then holds, following the XML
        // element structure.
        physicalPerson = person
    }

    // ACCOUNT
    val account = InternetAccount().apply {
        this.email = email
        internetAccountOwner = owner
        password = encryptedPassword
    }
    // Element order in the XML comes from the @Order annotations on the request classes, not from
    // the order of assignments here.
    return CreateAccountRequest(header, card, account)
}

/**
 * Creates the request to create an anonymous account on mon compte.
 * @param password Account holder password. Attention, must be encrypted.
 * @param siSender To generate the transaction id.
 */
fun generateCreateAnonymousAccount(password: String, siSender: String): CreateAnonymousAccountRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0019"
        transactionId = generateTransactionId(numeroFlow, "VAD")

        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        // The anonymous account uses the technical use case and an older flow version than the
        // named account creation, though the flow number is the same.
        useCase = "TECH"
        ssaSender = "VAD"
        flowVersion = "02.00"
    }

    // Only the password is sent, since an anonymous account has no holder identity.
    val account = InternetAccount().apply {
        this.password = password
    }

    return CreateAnonymousAccountRequest(header, account)
}

/**
 * Creates the request to update the password on mon compte.
 * @param oldPassword Account holder old password. Attention, must be encrypted.
 * @param newPassword Account holder new password. Attention, must be encrypted.
 * @param PortalTechnicalId id of the account we wish to update
 * @param siSender To generate the transaction id.
 */
fun generateUpdatePasswordRequest(
    oldPassword: String,
    newPassword: String,
    PortalTechnicalId: String,
    siSender: String
): UpdatePasswordRequest {
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0024"
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU02"
        ssaSender = "VAD"
        flowVersion = "02.10"
    }

    // Both the old and new passwords go in one account element, keyed by the portal technical id.
    val account = InternetAccount().apply {
        // ID of the account to update
        internetAccountId = PortalTechnicalId
        password = oldPassword
        this.newPassword = newPassword
    }

    return UpdatePasswordRequest(header, account)
}

/**
 * Create the request to reset the password.
 * @param email Account holder email.
 * @param siSender To generate the transaction id.
 */
fun generateResetPasswordRequest(email: String, siSender: String): ResetPasswordRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0005"
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU01"
        ssaSender = "VAD"
        flowVersion = "01.00"
    }

    // ACCOUNT
    val account = InternetAccount().apply {
        // Only the email is needed to ask for a password reset.
        this.email = email
    }

    return ResetPasswordRequest(header, account)
}

/**
 * Create the request to update the email on an account.
 * @param email Account holder new email.
 * @param encryptedPassword Account holder password. Attention, must be encrypted.
 * @param technicalId Portal technical id of the account to update.
 * @param siSender To generate the transaction id.
 */
fun generateUpdateEmailAccountRequest(
    email: String,
    encryptedPassword: String,
    technicalId: String,
    siSender: String
): UpdateEmailAccountRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0024"
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU01"
        ssaSender = "VAD"
        flowVersion = "02.10"
    }

    val account = InternetAccount().apply {
        // ID of the account to update
        internetAccountId = technicalId
        this.email = email
        this.password = encryptedPassword
    }

    return UpdateEmailAccountRequest(header, account)
}

/**
 * Create the request to update personnal information on an account.
 * @param technicalId Account technicalId the user want to modify
 * @param firstname Account holder new firstame
 * @param lastname Account holder new lastname
 * @param siSender To generate the transaction id.
 */
fun generateUpdateInfoAccountRequest(
    technicalId : String,
    firstname : String,
    lastname : String,
    birthdate : Date?,
    civility: String,
    siSender: String
): UpdateInfoAccountRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0021"
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU01"
        ssaSender = "VAD"
        flowVersion = "02.00"
    }

    // Unlike creation, the technical id picks the person to update and no optin values are sent.
    val person = PhysicalPerson().apply {
        this.technicalId = technicalId
        changeChannel = "3"

        if (civility.isNotBlank()) {
            this.civility = civility
        }

        this.lastname = lastname
        this.firstname = firstname

        if (birthdate != null) {
            this.birthdate = birthdate.format(true)
        }
    }

    return UpdateInfoAccountRequest(header, person)
}

/**
 * Builds the request that turns an anonymous account into a named one, carrying the new named
 * account and the anonymous account's credentials.
 */
fun generateTransformAccountRequest(
    firstname: String,
    lastname: String,
    email: String,
    encryptedPassword: String,
    anonymousEmail: String,
    encryptedAnonymousPassword: String,
    civility: String,
    birthdate: Date?,
    siSender: String
): TransformAccountRequest {
    // HEADER
    val header = Header().apply {
        // Number of the 1st flow in the use case
        val numeroFlow = "INTWSV0019"
        transactionId = generateTransactionId(numeroFlow, "VAD")
        // Number of this flow in the use case
        flowNumber = numeroFlow
        this.siSender = siSender
        useCase = "CU02"
        ssaSender = "VAD"
        flowVersion = "02.00"
    }

    // ACCOUNT
    val person = PhysicalPerson().apply {
        changeChannel = "3"

        if (civility.isNotBlank()) {
            this.civility = civility
        }

        this.firstname = firstname
        this.lastname = lastname
        if (birthdate != null) {
            this.birthdate = birthdate.format(true)
        }
        this.optinSms = "0"
        this.optinEmailInternetAccount = "1"
    }

    val owner = InternetAccountOwner().apply {
        physicalPerson = person
    }

    val account = InternetAccount().apply {
        this.email = email
        internetAccountOwner = owner
        password = encryptedPassword
    }

    // The anonymous account is identified only by its email and encrypted password.
    val anonymousAccount = InternetAccount().apply {
        this.email = anonymousEmail
        this.password = encryptedAnonymousPassword
    }

    // The named account comes before the anonymous one in the request.
    return TransformAccountRequest(header, account, anonymousAccount)
}

/**
 * Generate transaction id.
 * ssa code + flow number + date + sequence number
 */
private fun generateTransactionId(numeroFlow: String, ssaSender: String): String {
    // The sequence number is always the same
    return "$ssaSender$numeroFlow${nowFormatted(false)}${"000001"}"
}
