package com.calberio.sdk.data.commons

/** The requested data is absent: no body, no stored value or nothing found. */
class NoDataException(message: String? = null) : Exception(message)

/** The user already holds as many favorites as allowed. */
class TooManyFavorites : Exception()

/** The user already holds as many bike station favorites as allowed. */
class TooManyBikeStationFavorites : Exception()

/** No position of the device is known. */
class NoPositionException : Exception()
