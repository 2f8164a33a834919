package com.calberio.instantbase.actions

import com.calberio.core.data.actions.ActionInterop

/**
 * Default implementation of {@link ActionInterop}.
 *
 * @see ActionInterop
 */
internal class DefaultActionInterop : ActionInterop
