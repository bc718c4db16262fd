/*
 * Recursive JSON writer over android.util.JsonWriter that is both the top-level encoder and the
 * context handed to registered encoders. encode picks an output form through a fixed order of
 * checks and calls itself for array elements, collection items and map values. Encoders call back
 * into the same instance through a and f for bare values and b to e for named fields. Those field
 * calls need an open JSON object, which encode opens before invoking an object or fallback encoder
 * and closes afterwards.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import qc.b_2;
import qc.c_2;
import qc.d_2;
import qc.e_2;
import qc.f;
import qc.g_2;

public final class JsonValueWriter implements e_2, g_2 {
    public boolean active = true;
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, d_2<?>> objectEncoders;
    public final Map<Class<?>, f<?>> valueEncoders;
    public final d_2<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * The maps are stored by reference, not copied, so encoders registered on the registry
     * afterwards are also seen here.
     */
    public JsonValueWriter(@NonNull Writer writer, @NonNull Map<Class<?>, d_2<?>> objectEncoders, @NonNull Map<Class<?>, f<?>> valueEncoders, d_2<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    @NonNull
    public final g_2 a(@Nullable String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    @NonNull
    public final e_2 b(@NonNull c_2 descriptor, @Nullable Object obj) throws IOException {
        // Object-valued fields go through addField and so honour ignoreNullValues, unlike the
        // primitive overloads below, which always write both name and value.
        return addField(descriptor.a, obj);
    }

    @Override
    @NonNull
    public final e_2 c(@NonNull c_2 descriptor, boolean value) throws IOException {
        String str = descriptor.a;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    @NonNull
    public final e_2 d(@NonNull c_2 descriptor, long value) throws IOException {
        String str = descriptor.a;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    @NonNull
    public final e_2 e(@NonNull c_2 descriptor, int value) throws IOException {
        String str = descriptor.a;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value((long) value);
        return this;
    }

    @Override
    @NonNull
    public final g_2 f(boolean value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @NonNull
    public final JsonValueWriter encode(@Nullable Object obj) throws IOException {
        // A null array element, collection item or top-level value becomes JSON null; null field
        // values are decided earlier, in addField.
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        // Numbers are tested before any encoder lookup, so a boxed Integer, Long or Double is
        // always written as a JSON number and never reaches a registered encoder.
        if (obj instanceof Number) {
            this.jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte[] becomes one Base64 string rather than an array of numbers.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                this.jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Other arrays become JSON arrays. int, long, double and boolean arrays are written
            // element by element without recursion, while object arrays recurse through encode so
            // that nested values follow the same rules.
            this.jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    this.jsonWriter.value((long) i);
                }
            } else if (obj instanceof long[]) {
                for (long value : (long[]) obj) {
                    checkActive();
                    this.jsonWriter.value(value);
                }
            } else if (obj instanceof double[]) {
                for (double value : (double[]) obj) {
                    this.jsonWriter.value(value);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value : (boolean[]) obj) {
                    this.jsonWriter.value(value);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    encode(number);
                }
            } else {
                for (Object element : (Object[]) obj) {
                    encode(element);
                }
            }
            this.jsonWriter.endArray();
            return this;
        }
        // Any Collection, including a Set, becomes an array in its iterator's order.
        if (obj instanceof Collection) {
            this.jsonWriter.beginArray();
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encode(it.next());
            }
            this.jsonWriter.endArray();
            return this;
        }
        // A Map becomes a JSON object with each key used as a field name, so only String keys
        // work; a key of another type fails the cast and is rethrown as b_2 with the key and its
        // class in the message.
        if (obj instanceof Map) {
            this.jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    addField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            this.jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type finds no encoder
        // here. An object encoder writes its fields between the beginObject and endObject calls
        // placed around it.
        d_2 objectEncoder = this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            this.jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            this.jsonWriter.endObject();
            return this;
        }
        f valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        } else if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkActive();
            this.jsonWriter.value(name);
            return this;
        } else {
            // Anything else goes to the fallback encoder inside an object; with the registry
            // default this throws b_2 naming the class.
            d_2<Object> fallback = this.fallbackEncoder;
            this.jsonWriter.beginObject();
            fallback.a(obj, this);
            this.jsonWriter.endObject();
            return this;
        }
    }

    @NonNull
    public final JsonValueWriter addField(@NonNull String fieldName, @Nullable Object object) throws IOException {
        // With ignoreNullValues false, a null value still writes its name followed by null, so
        // addField("x", null) gives "x":null; with it true, the whole field, name included, is
        // left out.
        if (!this.ignoreNullValues) {
            checkActive();
            this.jsonWriter.name(fieldName);
            if (object == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            encode(object);
            return this;
        } else if (object == null) {
            return this;
        } else {
            checkActive();
            this.jsonWriter.name(fieldName);
            encode(object);
            return this;
        }
    }

    /**
     * Guard called before many writes; active starts true, and once it is false those writes throw
     * IllegalStateException.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
