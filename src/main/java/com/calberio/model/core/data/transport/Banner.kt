/*
 * Plain banner data whose text, link, colors and position may be null.
 */
package com.calberio.model.core.data.transport

data class Banner(
    val id: String,
    val title: String?,
    val description: String?,
    private var color: String?,
    val linkType: Int,
    var picto: String?,
    val link: String?,
    val buttonText: String?,
    val titleColor: String?,
    val position: Int?
) {

    /**
     * An empty companion object lets extension members be declared on Banner.Companion.
     */
    companion object

}
