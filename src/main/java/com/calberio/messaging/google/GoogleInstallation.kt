/*
 * Implements Installation over FirebaseInstallations, defaulting to the app's shared instance.
 */
package com.calberio.messaging.google

import com.google.firebase.installations.FirebaseInstallations
import com.calberio.installation.Installation

class GoogleInstallation(private val delegate: FirebaseInstallations = FirebaseInstallations.getInstance()) :
    Installation
