/*
 * Base for proximity list items drawn as map shapes.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.calberio.feature.interop.homearoundme.model.ProximityItem

abstract class ZoneItem : ProximityItem() {

    abstract val shapes: List<ZoneShape>
}
