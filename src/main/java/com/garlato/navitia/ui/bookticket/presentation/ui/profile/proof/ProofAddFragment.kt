package com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof
