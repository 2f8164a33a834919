/*
 * Contract for any component that supplies one string value on demand through value().
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

interface PaymentBaseUrlWorkflow {
  fun value(): String
}
