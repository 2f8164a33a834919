package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding

/**
 * Maps the modular bottom sheet binding onto the shared view provider binding field by field.
 */
fun BottomSheetDetailModularBinding.toAroundMeDetailViewProviderViewBinding(): AroundMeDetailViewProviderViewBinding {
    return AroundMeDetailViewProviderViewBinding(
        cardView = cardView,
        constraintLayout = constraintLayout,
        progress = progress,
        icon = icon,
        moreInfoClickZone = moreInfoClickZone,
        title = title,
        type = type,
        headerDivider = headerDivider,
        moreInfoButton = moreInfoButton,
        addAsFavoriteButton = addAsFavoriteButton,
        distance = distance,
        address = address,
        description = description,
        flowLayoutBlocks = flowLayoutBlocks,
        lineDetailRecycler = lineDetailRecycler,
        flowLayoutLines = flowLayoutLines,
        secondaryButtonsDivider = secondaryButtonsDivider,
        secondaryButtonsLayout = secondaryButtonsLayout,
        root = cardView
    )
}
