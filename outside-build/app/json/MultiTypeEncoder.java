/*
 * Object encoder whose behaviour is chosen by kind. Kind 1 writes a Map.Entry as two fields, one
 * from getKey() and one from getValue(). Every other kind throws b_2 naming the object's class.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

import qc.b_2;
import qc.d_2;
import qc.e_2;

import tc.f;

public final class MultiTypeEncoder implements d_2 {
    /**
     * FALLBACK_ENCODER is EncoderRegistry's default fallback, so any object that reaches it ends
     * the encode with an exception.
     */
    public static final MultiTypeEncoder FALLBACK_ENCODER = new MultiTypeEncoder(0);
    public static final MultiTypeEncoder MAP_ENTRY_ENCODER = new MultiTypeEncoder(1);
    public static final MultiTypeEncoder THROWING_ENCODER = new MultiTypeEncoder(2);
    public final int kind;

    public MultiTypeEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object o, Object o2) throws IOException {
        switch (kind) {
            case 0:
                Class<?> cls = o.getClass();
                e_2 context = (e_2) o2;
                EncoderRegistry.ISODateEncoder isoDateEncoder = EncoderRegistry.ISO_DATE_ENCODER;
                // The message uses the canonical name, which is null for anonymous and local
                // classes and then reads as type null.
                throw new b_2("Couldn't find encoder for type " + cls.getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) o;
                e_2 entryContext = (e_2) o2;
                // Both fields go through the context's b method, so with a JsonValueWriter a null
                // key or value follows ignoreNullValues.
                entryContext.b(tc.e_2.g, entry.getKey());
                entryContext.b(tc.e_2.h, entry.getValue());
                return;
            default:
                Class<?> cls2 = o.getClass();
                e_2 defaultContext = (e_2) o2;
                MultiTypeEncoder defaultEncoder = f.a_2.d;
                throw new b_2("Couldn't find encoder for type " + cls2.getCanonicalName());
        }
    }
}
