/*
 * Derives the current map selection from the enabled flags in each option list.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapOptions(
    val layers: List<LayerCategory>,
    val filters: List<MapFilter>,
    val styles: List<MapStyleCategory>,
    val operatorLayers: List<MapOperatorOptions>,
) {
    /**
     * Takes the first enabled option across all categories in list order, and gives null when none
     * is enabled or its layer is null.
     */
    fun activeLayer() = layers.flatMap { it.types }.firstOrNull { it.enabled }?.layer

    fun activeOperatorLayer(): String? = operatorLayers.firstOrNull { it.enabled }?.operatorId

    /**
     * Only the category named STYLE is read, and a missing category or no enabled style falls back
     * to DEFAULT.
     */
    fun mapAppearanceStyle(): MapStyle = styles
        .firstOrNull { it.category == "STYLE" }
        ?.styles?.firstOrNull { it.enabled }?.style
        ?: MapStyle.DEFAULT
}
