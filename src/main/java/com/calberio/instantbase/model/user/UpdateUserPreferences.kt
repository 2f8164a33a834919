/*
 * Empty class with no members or constructor parameters.
 */
package com.calberio.instantbase.model.user

class UpdateUserPreferences
