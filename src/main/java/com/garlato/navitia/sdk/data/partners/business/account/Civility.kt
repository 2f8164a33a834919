/*
 * Four civility values; Unknown is a value of its own, distinct from a null civility.
 */
package com.garlato.navitia.sdk.data.partners.business.account

/**
 * Civility.
 */
enum class Civility
{
    Mr,
    Ms,
    Mrs,
    Unknown
}
