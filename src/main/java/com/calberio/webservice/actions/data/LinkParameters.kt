/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package com.calberio.webservice.actions.data

class LinkParameters
