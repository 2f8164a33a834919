// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a small SOAP 1.1 client
// (request written from SoapObjects, answer read back into SoapObjects and SoapPrimitives) with
// only the members the card server calls use. Written from its callers.
package org.ksoap2.serialization;

/** Base of the SOAP values: an object with properties or a primitive. */
public class AttributeContainer {
}
