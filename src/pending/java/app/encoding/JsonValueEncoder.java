/*
 * Lets one encoder class serve two value kinds: the int fixed at construction picks which static
 * JsonDataEncoderBuilder method gets the value and encoder context on each encode call.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {

    public final int type;

    public JsonValueEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Type 0 encodes a String value, any other type a Boolean value
        switch (this.type) {
            case 0:
                // The casts throw ClassCastException when the value does not match the kind that
                // type selects.
                JsonDataEncoderBuilder.b((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.c((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
