/*
 * Registry of per-class JSON encoders kept in two maps: objectEncoders, whose output
 * JsonValueWriter wraps in a JSON object, and valueEncoders, which write one bare value.
 * Registering a class through a or b removes it from the other map, so those calls keep each class
 * in one map, with the latest call winning. String, Boolean and Date start as value encoders.
 * fallbackEncoder defaults to an encoder that throws for unknown types, and null fields are
 * written unless ignoreNullValues is set.
 */
package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import qc.d_2;
import qc.f;
import qc.g_2;

public final class EncoderRegistry implements rc.a_2<EncoderRegistry> {
    public static final ISODateEncoder ISO_DATE_ENCODER = new ISODateEncoder();
    public MultiTypeEncoder fallbackEncoder = MultiTypeEncoder.FALLBACK_ENCODER;
    public boolean ignoreNullValues = false;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();

    public EncoderRegistry() {
        b(String.class, PrimitiveEncoder.STRING_ENCODER);
        b(Boolean.class, PrimitiveEncoder.BOOLEAN_ENCODER);
        b(Date.class, ISO_DATE_ENCODER);
    }

    @NonNull
    public final rc.a_2 a(@NonNull Class type, @NonNull d_2 encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    @NonNull
    public final <T> EncoderRegistry b(@NonNull Class<T> type, @NonNull f<? super T> encoder) {
        this.valueEncoders.put(type, encoder);
        this.objectEncoders.remove(type);
        return this;
    }

    public static final class ISODateEncoder implements f {
        public static final SimpleDateFormat format;

        @Override
        public final void a(@NonNull Object obj, @NonNull Object obj2) throws IOException {
            ((g_2) obj2).a(format.format((Date) obj));
        }

        static {
            // The pattern writes UTC time with milliseconds and a literal Z; the fixed US locale
            // keeps the output independent of the device's default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }
}
