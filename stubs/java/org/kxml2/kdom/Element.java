// Stand-in for kxml2's kdom (org.kxml2.kdom), which ksoap2 brings and no registry here serves:
// an element of a SOAP header. Written from its callers.
package org.kxml2.kdom;

public class Element extends Node {

    private String namespace;
    private String name;

    public Element createElement(String namespace, String name) {
        Element element = new Element();
        element.namespace = namespace;
        element.name = name;
        return element;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }
}
