/*
 * Profile that holds only an age, which defaults to 0 when it is omitted.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class ProfileModel(val age: Int = 0)
