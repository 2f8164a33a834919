// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a small SOAP 1.1 client
// (request written from SoapObjects, answer read back into SoapObjects and SoapPrimitives) with
// only the members the card server calls use. Written from its callers.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A named object of a request or an answer: its properties in order, by name. */
public class SoapObject extends AttributeContainer {

    protected final String namespace;
    protected final String name;
    private final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.namespace = namespace;
        info.value = value;
        properties.add(info);
        return this;
    }

    /** Adds an object as a property under its own name. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        return addProperty(soapObject.getName(), soapObject);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public Object getProperty(String name) {
        for (PropertyInfo info : properties)
            if (info.name.equals(name)) return info.value;
        throw new RuntimeException("illegal property: " + name);
    }

    public boolean hasProperty(String name) {
        for (PropertyInfo info : properties)
            if (info.name.equals(name)) return true;
        return false;
    }

    public String getPropertyAsString(int index) {
        return String.valueOf(getProperty(index));
    }

    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    /** The text of a primitive property; an empty string when it is absent or not a primitive. */
    public String getPrimitivePropertyAsString(String name) {
        if (!hasProperty(name)) return "";
        Object value = getProperty(name);
        return value instanceof SoapPrimitive ? value.toString() : "";
    }

    public void getPropertyInfo(int index, PropertyInfo out) {
        PropertyInfo info = properties.get(index);
        out.name = info.name;
        out.namespace = info.namespace;
        out.value = info.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo info : properties) sb.append(info.name).append('=').append(info.value).append("; ");
        return sb.append('}').toString();
    }
}
