/*
 * Standalone wrappers that each run one fixed sequence of library calls, for Compose layout nodes,
 * indication icons, list items, RecyclerView text and map clicks; they share no state and depend
 * only on their arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.maps.MapKit
import com.calberio.maps.model.LatLng
import com.`is`.android.views.base.fragments.GenericMapFragment
import kotlin.jvm.internal.Intrinsics

// Left out of the build: these helpers (split from ComposeStringHelpers.kt) reach internal or
// obfuscated library members and nothing calls them.

fun iconContains(
    input: Indication,
    iconExpression: String,
    anyCharSequence: String
) : Boolean {
    val icon = input.icon
    // Throws a NullPointerException naming iconExpression when icon is null, so icon.j is never
    // reached with null.
    Intrinsics.checkNotNullExpressionValue(icon, iconExpression)
    return icon.j(anyCharSequence)
}

fun getListItem(
    tag: zzbl,
    count: Int,
    list: List<Any?>,
    index: Int
): Any? {
    zzh.zzh(tag.name, count, list)
    // index must lie within list, otherwise list[index] throws IndexOutOfBoundsException after
    // zzh.zzh has already run.
    return list[index]
}

fun create(
    recyclerView: RecyclerView,
    stringBuilder: StringBuilder
): String {
    // The caller's builder is changed in place, so it still holds the appended label after the
    // string is returned.
    stringBuilder.append(recyclerView.exceptionLabel())
    return stringBuilder.toString()
}

fun createSkippableUpdater(
    setMeasurePolicy: ComposeUiNode.Companion,
    it: Composer,
    measurePolicy: MeasurePolicy,
    densityComposer: Composer,
    localDensityProvider: Density,
    densityUpdater: Composer,
    previousDensity: LayoutDirection,
    previousDensityUpdater: Composer,
    density: ViewConfiguration,
    enableReusing: Composer,
    enableReusing1: Composer
): SkippableUpdater<Composer> {
    // Updater.set writes each value to the node only while inserting or when it differs from the
    // value remembered, so repeating a call with equal values does nothing.
    Updater<ComposeUiNode>(it).set(measurePolicy, setMeasurePolicy.SetMeasurePolicy)
    Updater<ComposeUiNode>(densityComposer).set(
        localDensityProvider,
        setMeasurePolicy.SetDensity
    )
    Updater<ComposeUiNode>(densityUpdater).set(
        previousDensity,
        setMeasurePolicy.SetLayoutDirection
    )
    Updater<ComposeUiNode>(previousDensityUpdater).set(
        density,
        setMeasurePolicy.SetViewConfiguration
    )
    enableReusing.enableReusing()
    return SkippableUpdater(enableReusing1)
}

fun consumeLocalDensity(
    view: Composer,
    i: Int
) : Any {
    // The group opened here is left open, so the caller must end it after reading the density.
    view.startReplaceableGroup(i)
    return view.consume(LocalDensity)
}

class MapClickForwarder : MapKit.OnMapClickListener {
    /**
     * Holds no state, so one instance can serve any number of maps.
     */
    override fun onMapClick(lng: LatLng) {
        GenericMapFragment.ignoreMapClick(lng)
    }
}
