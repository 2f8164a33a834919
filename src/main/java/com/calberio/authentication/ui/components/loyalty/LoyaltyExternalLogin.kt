/*
 * Shows a card for signing in to the loyalty partner's account, with a login field, a masked
 * password field and a button. Both fields keep their text as local Compose state, and the button
 * hands the current pair to the caller's callback. Nothing here checks the fields or talks to a
 * server.
 */
package com.calberio.authentication.ui.components.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.calberio.core.R

/**
 * The login to the loyalty partner's account, which the loyalty points need first; the login
 * starts as the user's email.
 */
@Composable
fun LoyaltyExternalLogin(
    email: String,
    onLoginClicked: (String, String) -> Unit,
) {
    // The login starts as the given email. `remember` has no key, so a later change of `email`
    // does not reset a field that is already shown.
    var login by remember { mutableStateOf(email) }
    // The password always starts empty and is never filled from outside.
    var password by remember { mutableStateOf("") }
    Card(modifier = Modifier.padding(8.dp)) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = stringResource(R.string.profile_loyalty_points_title), style = MaterialTheme.typography.h6)
            OutlinedTextField(
                value = login,
                onValueChange = { login = it },
                label = { Text(stringResource(R.string.profile_loyalty_points_login)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The transformation only masks what is drawn on screen; `password` still holds the
            // plain text that the button sends.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text(stringResource(R.string.profile_loyalty_points_password)) },
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            // Sends whatever is typed, empty strings included, in the order (login, password).
            Button(onClick = { onLoginClicked(login, password) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.profile_loyalty_points_login_ecomobi_button))
            }
        }
    }
}
