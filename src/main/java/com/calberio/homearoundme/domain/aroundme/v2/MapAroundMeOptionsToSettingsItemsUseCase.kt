/*
 * Turns the map options emitted by the fetch use case into one flat list of settings rows, made of
 * section headers and checkable circle buttons. Each emission passes through distinctUntilChanged,
 * is built into rows by toSettingsItemList, and then goes through groupButtonsTogether. That last
 * step folds the buttons that share a groupId into a single CheckableCircleList. Each button
 * stores the matching click callback in its onClicked lambda, together with the filter, style,
 * layer or operator it stands for.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.drawable
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.R
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.`is`.android.sharedextensions.mapData
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.internal.toImmutableList
import com.calberio.design.R as DesignR

class MapAroundMeOptionsToSettingsItemsUseCase(
    private val fetch: FetchAroundMeOptionsUseCase,
) {
    /**
     * Because of distinctUntilChanged, the rows are rebuilt only when fetch emits a value that
     * differs from the previous one. The row building is applied to the list carried inside each
     * StoreResponse.
     */
    operator fun invoke(
        context: Context,
        brands: Map<String, AppNetwork.Operator>,
        onFilterClicked: (SettingsItem, MapFilter) -> Unit,
        onFilterCategoryClicked: (SettingsItem, MapFilter) -> Unit,
        onStyleClicked: (SettingsItem, MapStyle) -> Unit,
        onLayerClicked: (SettingsItem, MapLayer?, String?, Boolean) -> Unit,
        onOperatorLayerClicked: (SettingsItem, String) -> Unit,
    ): Flow<StoreResponse<List<SettingsItem>>> = fetch()
        .distinctUntilChanged()
        .mapData { mapOptions ->
            mapOptions.toSettingsItemList(
                context,
                brands,
                onFilterClicked,
                onFilterCategoryClicked,
                onStyleClicked,
                onLayerClicked,
                onOperatorLayerClicked,
            )
        }
        .groupButtonsTogether()

    // Collects the circle buttons of each group into a single CheckableCircleList item
    private fun Flow<StoreResponse<List<SettingsItem>>>.groupButtonsTogether(): Flow<StoreResponse<List<SettingsItem>>> =
        mapData { items ->
            items.fold(
                initial = mutableListOf<SettingsItem>()
            ) { acc, item ->
                if (item is SettingsItem.CheckableCircleButton) {
                    // The search covers the whole accumulator, not just its last entry. Buttons of
                    // one group that are split by other rows therefore still join the first list
                    // made for that group. For example, [Header A, Btn(g1,x), Btn(g1,y), Header B,
                    // Btn(g2,z)] becomes [Header A, List(g1,[x,y]), Header B, List(g2,[z])].
                    val circleList = acc.firstOrNull {
                        it is SettingsItem.CheckableCircleList && it.groupId == item.groupId
                    } as? SettingsItem.CheckableCircleList
                        ?: SettingsItem.CheckableCircleList(
                            id = "circlelist-${item.groupId}",
                            groupId = item.groupId,
                            items = emptyList(),
                        ).also {
                            // A new empty list is appended at the spot where the group's first
                            // button appears. The list therefore takes that button's place in the
                            // order.
                            acc += it
                        }

                    // The list entry with this groupId is replaced by a copy that has the button
                    // appended. The result is turned back into a mutable list, which becomes the
                    // accumulator for the next step of the fold.
                    acc.replace(
                        circleList.copy(
                            items = circleList.items + item,
                        )
                    ) { it is SettingsItem.CheckableCircleList && it.groupId == circleList.groupId }.toMutableList()
                } else {
                    // Any row that is not a circle button keeps its position, in input order.
                    acc.add(item)
                    acc
                }
            }.toImmutableList()
        }

    /**
     * The sections come out in a fixed order: the modes header and filters, then styles, then
     * featured layers, then operator layers.
     */
    @Suppress("LongMethod")
    private fun MapOptions.toSettingsItemList(
        context: Context,
        brands: Map<String, AppNetwork.Operator>,
        onFilterClicked: (SettingsItem, MapFilter) -> Unit,
        onFilterCategoryClicked: (SettingsItem, MapFilter) -> Unit,
        onStyleClicked: (SettingsItem, MapStyle) -> Unit,
        onLayerClicked: (SettingsItem, MapLayer?, String?, Boolean) -> Unit,
        onOperatorLayerClicked: (SettingsItem, String) -> Unit,
    ): List<SettingsItem> {
        // Each filter becomes exactly one row through toSettingsItem. No per-filter header is
        // added here.
        val filters = filters.map {
            it.toSettingsItem(context, onFilterClicked, onFilterCategoryClicked)
        }

        val styles =
            styles.mapNotNull {
                // A style category with no LayerCategories entry is skipped, like the layers
                // branch below, which skips an unknown category.
                val category = runCatching { LayerCategories.valueOf(it.category) }.getOrNull()
                    ?: return@mapNotNull null
                // The header id is the title's resource id written as text. Two categories with
                // the same title therefore get headers with the same id.
                val header = SettingsItem.Header(
                    id = category.titleRes.toString(),
                    title = StringResource(category.titleRes)
                )
                // The groupId is the raw category string, so every style button of a category ends
                // up in one circle list. A category with no styles yields null, and its header is
                // dropped along with it.
                val buttons = it.styles.map { layerOptions ->
                    val types = StyleTypes.from(style = layerOptions.style)
                    SettingsItem.CheckableCircleButton(
                        id = layerOptions.style.name,
                        groupId = it.category,
                        icon = SettingsItem.Icon(drawable = types.drawable, 0, 0, 0),
                        text = context.getString(types.description),
                        selected = layerOptions.enabled,
                        brandLogoUrl = null,
                        false,
                        onClicked = { button ->
                            onStyleClicked(button, layerOptions.style)
                        }
                    )
                }
                (listOf(header) + buttons).takeIf { buttons.isNotEmpty() }
            }.flatten()

        // Layers follow the same pattern as styles: one header plus buttons per known category.
        val featuredLayers =
            layers.mapNotNull {
                // valueOf throws for a name that is not in LayerCategories. runCatching turns that
                // into null, and the whole category is skipped.
                val category = runCatching { LayerCategories.valueOf(it.category) }.getOrNull()
                category?.let { layerCategory ->
                    val header = SettingsItem.Header(
                        id = layerCategory.titleRes.toString(),
                        title = StringResource(layerCategory.titleRes)
                    )
                    // The id falls back from the layer name, to the operator, to the position. For
                    // example, a third entry with neither a layer nor an operator gets the id "2".
                    val buttons = it.types.mapIndexed { index, layerOptions ->
                        val types = layerOptions.layer?.let { layer -> LayerTypes.from(layer) }
                        // The text falls back from the layer description, to the brand name, to an
                        // empty string. The icon is null when there is no layer.
                        val title = types?.let { t -> context.getString(t.description) }
                            ?: brands[layerOptions.operator]?.name.orEmpty()
                        // The last argument passed to onLayerClicked is true only for the
                        // WALKRADIUS layer.
                        SettingsItem.CheckableCircleButton(
                            id = layerOptions.layer?.name
                                ?: layerOptions.operator
                                ?: index.toString(),
                            groupId = it.category,
                            icon = types?.let { t -> SettingsItem.Icon(drawable = t.drawable, 0, 0, 0) },
                            text = title,
                            selected = layerOptions.enabled,
                            brandLogoUrl = brands[layerOptions.operator]?.logoUrl,
                            false,
                            onClicked = { button ->
                                onLayerClicked(
                                    button,
                                    layerOptions.layer,
                                    layerOptions.operator,
                                    layerOptions.layer == MapLayer.WALKRADIUS
                                )
                            }
                        )
                    }
                    (listOf(header) + buttons).takeIf { buttons.isNotEmpty() }
                }
            }.flatten()

        val operatorsHeader = SettingsItem.Header(
            id = "operator-layers-header",
            title = StringResource(R.string.aroundme_options_operators_title)
        )
        // The icon comes from the first mode of the operator's brand. It is null when the brand is
        // missing from brands, has no modes, or that mode has no drawable. getColorRes() must not
        // return null here, or the !! throws.
        val operators = operatorLayers.map {
            SettingsItem.CheckableCircleButton(
                id = "operator-layers-${it.operatorId}",
                groupId = "OPERATORS",
                icon = brands[it.operatorId]
                    ?.modes
                    ?.firstOrNull()
                    ?.let { mode ->
                        mode.drawable?.let { drawable ->
                            SettingsItem.Icon(
                                drawable = drawable.toInt(),
                                tint = mode.getColorRes()!!,
                                background = 0,
                                tintBackground = DesignR.color.white,
                            )
                        }
                    },
                text = brands[it.operatorId]?.name.orEmpty(),
                selected = it.enabled,
                brandLogoUrl = brands[it.operatorId]?.logoUrl,
                false,
                onClicked = { button ->
                    onOperatorLayerClicked(button, it.operatorId)
                }
            )
        }
        // listOfNotNull drops the header when there are no operator buttons, so an empty section
        // shows nothing.
        val operatorLayers = listOfNotNull(
            listOf(operatorsHeader).takeIf { operators.isNotEmpty() },
            operators,
        ).flatten()

        // The enabled-modes header is added only when at least one filter row exists.
        return (listOf(
            SettingsItem.Header(
                id = R.string.proximity_v3_trip_options_enabled_modes.toString(),
                title = StringResource(R.string.proximity_v3_trip_options_enabled_modes)
            )
        ).takeIf { filters.isNotEmpty() } ?: emptyList()) + filters + styles + featuredLayers + operatorLayers
    }
}
