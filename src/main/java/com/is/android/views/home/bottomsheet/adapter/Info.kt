package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * Home list card for an information banner: a title, an html description, an optional link opened
 * on click and an optional button text; the type picks the icon.
 */
data class Info(
    val id: String,
    val title: String?,
    val description: String?,
    val link: String?,
    val buttonText: String?,
    val type: Type?,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    enum class Type { INFO, IMPORTANT, QUESTION, CHECK, CONE }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem is Info && this == newItem

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is Info && id == newItem.id
}
