/*
 * Value encoder for the two types EncoderRegistry registers by default. Kind 0 writes its input as
 * a JSON string through the context's a method, and any other kind writes its input as a boolean
 * through f.
 */
package app.json;

import java.io.IOException;

import qc.f;
import qc.g_2;

public final class PrimitiveEncoder implements f {
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object o, Object o2) throws IOException {
        switch (kind) {
            case 0:
                String str = (String) o;
                g_2 context = (g_2) o2;
                EncoderRegistry.ISODateEncoder isoDateEncoder = EncoderRegistry.ISO_DATE_ENCODER;
                context.a(str);
                return;
            default:
                // Every kind other than 0, such as 1 for BOOLEAN_ENCODER, expects a Boolean input.
                Boolean bool = (Boolean) o;
                g_2 booleanContext = (g_2) o2;
                EncoderRegistry.ISODateEncoder isoDateEncoder2 = EncoderRegistry.ISO_DATE_ENCODER;
                booleanContext.f(bool.booleanValue());
                return;
        }
    }
}
