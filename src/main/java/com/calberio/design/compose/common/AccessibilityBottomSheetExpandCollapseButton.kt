package com.calberio.design.compose.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.design.R
import com.`is`.android.sharedextensions.isAnyAccessibilityToolEnabledFlow

/**
 * Bouton permettant le dépliage / repliage d'un bottom sheet.
 * ce composant s'affiche si le service d'accessibilité est actif
 * sinon rien ne s'affiche (ANIMATIONS)
 *
 * @param isExpanded defini l'état expand ou collapse du bottom sheet (à mettre à jour avec le BottomSheetState)
 * @param iconColor defini la couleur de l'icone
 * @param onRequestExpand appelé lors du clic afin de déplier ou replier le bottom sheet
 */
@Composable
fun BottomSheetExpandCollapseButton(
    isExpanded: Boolean,
    iconColor: Color = MaterialTheme.colors.primary,
    onRequestExpand: () -> Unit
) {
    /**
     * Permet de déterminer si le service D'accessibilité est actif
     */
    val isAccessibilityEnabled = if (LocalInspectionMode.current) {
        // Previews have no accessibility services, so the button is forced visible to keep it on
        // screen.
        remember { mutableStateOf(true) }
    } else {
        // Starts hidden until the flow emits, so the button can scale in shortly after first
        // composition.
        LocalContext.current.isAnyAccessibilityToolEnabledFlow.collectAsState(initial = false)
    }
    /**
     * Visibilité du bouton (affiché si le service d'accessibilité est actif)
     */
    AnimatedVisibility(
        visible = isAccessibilityEnabled.value,
        enter = scaleIn(),
        exit = scaleOut()
    ) {
        // Fixed at 48dp, the minimum touch target size often recommended for accessibility.
        FloatingActionButton(
            // invoke the on click
            onClick = onRequestExpand,
            // end padding and size
            modifier = Modifier
                .padding(end = 12.dp)
                .size(48.dp),
            // colors
            backgroundColor = MaterialTheme.colors.surface
        ) {
            // remembers the rotation state
            val rotation by animateFloatAsState(
                // animate the angle of the icon
                targetValue = if (isExpanded) 180F else 0F,
                // defines the animation type to spring with medium bouncy effect
                animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMediumLow),
            )
            // The icon points up when collapsed. Flipping it 180 degrees around the X axis makes
            // it point down when expanded, and the spring adds a slight bounce.
            Icon(
                painter = painterResource(id = R.drawable.ic_keyboard_arrow_up_black_24dp),
                contentDescription = if (isExpanded) "Replier" else "Déplier",
                modifier = Modifier
                    .graphicsLayer { rotationX = rotation }
                    .size(36.dp),
                tint = iconColor
            )
        }
    }
}

/**
 * Maps the bottom sheet state to a BottomSheetBehavior state
 */
val BottomSheetState.state: Int get() = when {
    // A collapsed sheet maps to the half-expanded state rather than collapsed. Any state other
    // than expanded, including a drag in progress, gives half-expanded.
    isExpanded -> BottomSheetBehavior.STATE_EXPANDED
    else -> BottomSheetBehavior.STATE_HALF_EXPANDED
}
