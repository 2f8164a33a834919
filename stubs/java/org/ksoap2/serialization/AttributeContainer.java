// Stand-in for ksoap2 (no registry here serves it): common base of the SOAP values.
package org.ksoap2.serialization;

public class AttributeContainer {
}
