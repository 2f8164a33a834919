// Stand-in for kxml2's kdom (org.kxml2.kdom), which ksoap2 brings and no registry here serves:
// the tree of a SOAP header. Written from its callers.
package org.kxml2.kdom;

import java.util.ArrayList;
import java.util.List;

public class Node {

    public static final int ELEMENT = 2;
    public static final int TEXT = 4;

    protected final List<Object> children = new ArrayList<>();
    protected final List<Integer> types = new ArrayList<>();

    public void addChild(int type, Object child) {
        types.add(type);
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public Object getChild(int index) {
        return children.get(index);
    }

    public int getType(int index) {
        return types.get(index);
    }
}
