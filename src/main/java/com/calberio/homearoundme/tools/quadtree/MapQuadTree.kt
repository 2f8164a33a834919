package com.calberio.homearoundme.tools.quadtree

import com.calberio.homearoundme.data.model.aroundme.map.MapItem

/**
 * Region quadtree of map items over [boundary]: a node holds up to [capacity] items, then splits in
 * four, down to [maxLevel] levels, below which a node keeps every item it gets.
 */
class MapQuadTree(
    private val boundary: BoundingBox,
    private val capacity: Int,
    private val maxLevel: Int,
    private val level: Int = 0
) {
    private val items = mutableListOf<MapItem>()
    private var children: List<MapQuadTree>? = null

    /**
     * Adds the item when it lies inside the tree's area and is not there yet (same id); an item
     * outside the area is ignored.
     */
    fun insertOrIgnore(item: MapItem): Boolean {
        if (!boundary.contains(item)) return false
        if (intersect(BoundingBox(item.x, item.y, item.x, item.y)).any { it.id == item.id }) return false
        return insert(item)
    }

    private fun insert(item: MapItem): Boolean {
        if (!boundary.contains(item)) return false
        val nodes = children
        if (nodes == null) {
            if (items.size < capacity || level >= maxLevel) {
                items.add(item)
                return true
            }
            split()
        }
        return children!!.any { it.insert(item) }
    }

    private fun split() {
        val b = boundary
        val next = level + 1
        children = listOf(
            MapQuadTree(BoundingBox(b.minX, b.minY, b.midX, b.midY), capacity, maxLevel, next),
            MapQuadTree(BoundingBox(b.midX, b.minY, b.maxX, b.midY), capacity, maxLevel, next),
            MapQuadTree(BoundingBox(b.minX, b.midY, b.midX, b.maxY), capacity, maxLevel, next),
            MapQuadTree(BoundingBox(b.midX, b.midY, b.maxX, b.maxY), capacity, maxLevel, next)
        )
        val held = items.toList()
        items.clear()
        held.forEach { item -> children!!.any { it.insert(item) } }
    }

    /** The items that lie inside [box]. */
    fun intersect(box: BoundingBox): List<MapItem> {
        val result = mutableListOf<MapItem>()
        collect(box, result)
        return result
    }

    private fun collect(box: BoundingBox, result: MutableList<MapItem>) {
        if (!boundary.intersects(box)) return
        items.filterTo(result) { box.contains(it) }
        children?.forEach { it.collect(box, result) }
    }

    /** Drops the items that lie inside [box]. */
    fun remove(box: BoundingBox) {
        if (!boundary.intersects(box)) return
        items.removeAll { box.contains(it) }
        children?.forEach { it.remove(box) }
    }
}
