// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a small SOAP 1.1 client
// (request written from SoapObjects, answer read back into SoapObjects and SoapPrimitives) with
// only the members the card server calls use. Written from its callers.
package org.ksoap2;

/** An HTTP header of a call. */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
