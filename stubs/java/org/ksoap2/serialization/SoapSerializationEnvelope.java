// Stand-in for ksoap2 (no registry here serves it): writes a SoapObject as the body of the request
// and reads the body of the answer back into SoapObjects and SoapPrimitives.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Nothing reads implicitTypes or dotNet in this stub, so no xsi:type attributes are ever
     * written; in ksoap2 these flags change what the request carries.
     */
    public boolean implicitTypes;
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The result of the answer: the first property of the answer element, or the element itself when it
     * has none; null when no answer was read.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        // Only the first property is returned here; ksoap2 returns a Vector of all the properties
        // when the answer has more than one.
        return body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            writeObject(writer, (SoapObject) bodyOut);
        }
    }

    private void writeObject(XmlSerializer writer, SoapObject object) throws IOException {
        String namespace = object.getNamespace() == null ? "" : object.getNamespace();
        writer.startTag(namespace, object.getName());
        for (PropertyInfo info : object.properties) {
            if (info.value instanceof SoapObject && (info.name == null || info.name.equals(((SoapObject) info.value).getName()))) {
                writeObject(writer, (SoapObject) info.value);
            } else if (info.value instanceof SoapObject) {
                SoapObject child = (SoapObject) info.value;
                writer.startTag(namespace, info.name);
                for (PropertyInfo inner : child.properties) {
                    writeProperty(writer, namespace, inner);
                }
                writer.endTag(namespace, info.name);
            } else {
                writeProperty(writer, namespace, info);
            }
        }
        writer.endTag(namespace, object.getName());
    }

    private void writeProperty(XmlSerializer writer, String namespace, PropertyInfo info) throws IOException {
        if (info.value instanceof SoapObject) {
            SoapObject child = (SoapObject) info.value;
            writer.startTag(namespace, info.name);
            for (PropertyInfo inner : child.properties) {
                writeProperty(writer, namespace, inner);
            }
            writer.endTag(namespace, info.name);
            return;
        }
        writer.startTag(namespace, info.name);
        if (info.value == null) {
            writer.attribute(XSI, "nil", "true");
        } else {
            writer.text(info.value.toString());
        }
        writer.endTag(namespace, info.name);
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type = parser.nextTag();
        if (type != XmlPullParser.START_TAG) {
            return;
        }
        if ("Fault".equals(parser.getName())) {
            SoapObject fault = (SoapObject) read(parser);
            bodyIn = new SoapFault(
                    fault.hasProperty("faultcode") ? fault.getPropertyAsString("faultcode") : "",
                    fault.hasProperty("faultstring") ? fault.getPropertyAsString("faultstring") : "");
            return;
        }
        Object body = read(parser);
        bodyIn = body instanceof SoapObject ? body : new SoapObject(parser.getNamespace(), "").addProperty("", body);
    }

    /** Reads the element at the parser: an object when it has child elements, else a primitive. */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                Object child = read(parser);
                object.addProperty(childName, child);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        // An element marked xsi:nil gives an empty primitive here, where ksoap2 gives null.
        return object != null ? object : new SoapPrimitive(namespace, name, text.toString());
    }
}
