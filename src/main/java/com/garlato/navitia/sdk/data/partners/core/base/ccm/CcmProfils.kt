/*
 * Declares CcmProfils as an empty class with no members or behaviour.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

class CcmProfils {}
