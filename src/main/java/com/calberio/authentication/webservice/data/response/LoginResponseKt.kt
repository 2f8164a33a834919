package com.calberio.authentication.webservice.data.response

import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.core.data.token.UserToken

/**
 * The token expires expiresIn seconds from now; expiresAt is in epoch seconds. A response without
 * an access or refresh token throws, so the login that got it fails.
 */
fun LoginResponse.toUserToken(): UserToken =
    UserToken(accessToken!!, refreshToken!!, System.currentTimeMillis() / 1000 + expiresIn, scope.orEmpty(), tokenType ?: "Bearer")

fun SocialLoginResponse.toRegisterUser(password: String): RegisterUser =
    RegisterUser(lastName.orEmpty(), firstName.orEmpty(), email.orEmpty(), password, phone, birthDate)
