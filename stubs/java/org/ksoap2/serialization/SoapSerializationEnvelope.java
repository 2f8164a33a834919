// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a small SOAP 1.1 client
// (request written from SoapObjects, answer read back into SoapObjects and SoapPrimitives) with
// only the members the card server calls use. Written from its callers.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean implicitTypes;
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the answer's body object, or null when there is none. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject)) return bodyIn;
        SoapObject body = (SoapObject) bodyIn;
        return body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    /** The request as SOAP 1.1 XML. */
    public String write() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\">");
        if (headerOut != null) {
            sb.append("<v:Header>");
            for (Element e : headerOut) if (e != null) writeElement(sb, e);
            sb.append("</v:Header>");
        }
        sb.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject o = (SoapObject) bodyOut;
            sb.append('<').append(o.getName()).append(" xmlns=\"").append(o.getNamespace()).append("\">");
            writeProperties(sb, o);
            sb.append("</").append(o.getName()).append('>');
        }
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private static void writeElement(StringBuilder sb, Element e) {
        sb.append('<').append(e.getName());
        if (e.getNamespace() != null) sb.append(" xmlns=\"").append(e.getNamespace()).append('"');
        sb.append('>');
        for (int i = 0; i < e.getChildCount(); i++) {
            Object child = e.getChild(i);
            if (child instanceof Element) writeElement(sb, (Element) child);
            else sb.append(escape(String.valueOf(child)));
        }
        sb.append("</").append(e.getName()).append('>');
    }

    private static void writeProperties(StringBuilder sb, SoapObject o) {
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < o.getPropertyCount(); i++) {
            o.getPropertyInfo(i, info);
            sb.append('<').append(info.name).append('>');
            if (info.value instanceof SoapObject) writeProperties(sb, (SoapObject) info.value);
            else if (info.value != null) sb.append(escape(String.valueOf(info.value)));
            sb.append("</").append(info.name).append('>');
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads the answer: the first element of the body becomes bodyIn; a fault throws. */
    public void parse(XmlPullParser parser) throws Exception {
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                while ((event = parser.next()) != XmlPullParser.START_TAG)
                    if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) return;
                Object body = readElement(parser);
                if ("Fault".equals(parser.getName()) && body instanceof SoapObject) {
                    SoapObject fault = (SoapObject) body;
                    throw new Exception("SOAP fault: " + fault.getPrimitivePropertyAsString("faultstring"));
                }
                bodyIn = body;
                return;
            }
            event = parser.next();
        }
    }

    private static Object readElement(XmlPullParser parser) throws Exception {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) object = new SoapObject(namespace, name);
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        if (object != null) return object;
        if (text.length() == 0) return new SoapObject(namespace, name);
        return new SoapPrimitive(namespace, name, text.toString());
    }
}
