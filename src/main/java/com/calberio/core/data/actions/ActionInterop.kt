/*
 * Empty marker interface with no members, so implementing it adds only the type.
 */
package com.calberio.core.data.actions

interface ActionInterop
