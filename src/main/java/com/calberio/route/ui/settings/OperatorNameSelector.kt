/*
 * Selector lambda that returns an operator option's name as a CharSequence.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions

internal val OperatorNameSelector: SettingsJourneyModeOptions.Operator.() -> CharSequence = { name }
