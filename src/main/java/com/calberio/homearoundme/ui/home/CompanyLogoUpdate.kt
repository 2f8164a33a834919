/*
 * Forwards an optional logo set to the bottom sheet fragment, which decides how to show it.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.core.utilities.option.Option
import com.calberio.feature.interop.maaspro.LogoSet

internal fun updateCompanyLogo(
    fragment: HomeBottomSheetFragment,
    option: Option<LogoSet>,
) = fragment.setCompanyLogo(option)
