/*
 * Maps a parsed banner response onto the Banner model.
 */
package com.calberio.webservice.core.data

import com.calberio.model.core.data.transport.Banner

/**
 * id!! throws if id is null. CRLF is replaced first so that "a\r\nb" yields one <br>, not two.
 */
fun BannerResponse.toBanner(): Banner = Banner(
    id = id!!,
    title = title,
    description = description?.replace("\r\n", "<br>")?.replace("\n", "<br>")?.replace("\r", "<br>"),
    color = color,
    linkType = linkType,
    picto = picto,
    link = link,
    buttonText = buttonText,
    titleColor = titleColor,
    position = position,
)
