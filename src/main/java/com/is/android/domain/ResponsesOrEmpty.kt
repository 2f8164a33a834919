package com.`is`.android.domain

/** This response, or an empty one when there is none. */
fun SubNetworksLinesDisruptionsRawResponse?.itOrEmpty() = this ?: SubNetworksLinesDisruptionsRawResponse()

/** This response, or an empty one when there is none. */
fun LinesDisruptionsResponse?.itOrEmpty() = this ?: LinesDisruptionsResponse()
