// Stand-in for ksoap2 (no registry here serves it): name, namespace and value of one property.
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public String namespace;
    public Object value;

    public Object getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
