package fr.nornetor.core.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class is a quad tree for a set of {@link GeoSegmentable}.
 *
 */
public class GeoSegmentQuadTree
{
    
    /**
     * A leaf splits once it holds more than this many segments, unless one child would take them
     * all.
     */
    public static int MAX_ELEMENTS = 50;
    private final int depth;
    private final Bounds bounds;
    private List<GeoSegmentQuadTree> children = null;
    private List<GeoSegmentable> segments;

    public GeoSegmentQuadTree(Bounds corners)
    {
        this(corners, 0);
    }

    /**
     * Returns false and stores nothing when the segment lies outside the root bounds; the tree
     * never grows.
     */
    public boolean add(GeoSegmentable gs)
    {
        GeoSegment segment = gs.getSegment();
        if (this.bounds.contains(segment))
        {
            insert(segment, gs);
            return true;
        }
        return false;
    }

    public List<GeoSegmentable> search(Bounds searchBounds)
    {
        final List<GeoSegmentable> result = new ArrayList<>();
        search(searchBounds, result);
        return result;
    }

    private GeoSegmentQuadTree(double west, double east, double north, double south, int depth)
    {
        this(new Bounds(west, east, north, south), depth);
    }

    private GeoSegmentQuadTree(Bounds corners, int depth)
    {
        this.bounds = corners;
        this.depth = depth;
    }

    private void insert(GeoSegment segment, GeoSegmentable gs)
    {
        if (this.children != null)
        {
            for (GeoSegmentQuadTree child : this.children)
            {
                // A segment goes into every child it touches, so one segment can sit in several
                // leaves.
                if (child.bounds.contains(segment))
                {
                    child.insert(segment, gs);
                }
            }
        }
        else
        {
            if (this.segments == null)
            {
                this.segments = new ArrayList<>();
            }
            this.segments.add(gs);
            // split() keeps the leaf when one child would take all its segments; the depth cap of 40 bounds the rest.
            if (this.segments.size() > MAX_ELEMENTS && this.depth < 40)
            {
                split();
            }
        }
    }

    private void split()
    {
        this.children = new ArrayList<>(4);
        // NW
        this.children.add(new GeoSegmentQuadTree(this.bounds.west, this.bounds.midLongitude, this.bounds.north, this.bounds.midLatitude, this.depth + 1));
        // NE
        this.children.add(new GeoSegmentQuadTree(this.bounds.midLongitude, this.bounds.east, this.bounds.north, this.bounds.midLatitude, this.depth + 1));
        // SW
        this.children.add(new GeoSegmentQuadTree(this.bounds.west, this.bounds.midLongitude, this.bounds.midLatitude, this.bounds.south, this.depth + 1));
        // SE
        this.children.add(new GeoSegmentQuadTree(this.bounds.midLongitude, this.bounds.east, this.bounds.midLatitude, this.bounds.south, this.depth + 1));

        // Splitting gains nothing when a child would receive every segment of this leaf, as with
        // segments overlapping along the same stretch of line, so the leaf stays as it is.
        for (GeoSegmentQuadTree child : this.children)
        {
            if (containsAll(child.bounds))
            {
                this.children = null;
                return;
            }
        }

        // segments is cleared first and children already exist, so each insert goes down into the
        // children, not back into this list.
        List<GeoSegmentable> partialSegments = this.segments;
        this.segments = null;
        for (GeoSegmentable gs : partialSegments)
        {
            insert(gs.getSegment(), gs);
        }
    }

    private boolean containsAll(Bounds childBounds)
    {
        for (GeoSegmentable gs : this.segments)
        {
            if (!childBounds.contains(gs.getSegment()))
            {
                return false;
            }
        }
        return true;
    }

    private void search(Bounds searchBounds, Collection<GeoSegmentable> result)
    {
        // Intersection is strict, so a node sharing only an edge with searchBounds is skipped.
        if(!this.bounds.intersects(searchBounds))
            return;
        
        if (this.children != null)
        {
            for (GeoSegmentQuadTree child : this.children)
            {
                child.search(searchBounds, result);
            }
        }
        else if (this.segments != null)
        {
            // Whole leaf lists are added without filtering or removing duplicates, so callers get
            // candidates, possibly repeated.
            result.addAll(this.segments);
        }
    }
}
