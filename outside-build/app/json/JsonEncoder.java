/*
 * Encodes one object as JSON into a Writer. On every call it builds a fresh JsonValueWriter from
 * the registry's current maps, fallback encoder and null-handling flag.
 */
package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {
    public final EncoderRegistry registry;

    public JsonEncoder(EncoderRegistry encoderRegistry) {
        this.registry = encoderRegistry;
    }

    public final void encode(@NonNull Object obj, @NonNull Writer writer) throws IOException {
        EncoderRegistry encoderRegistry = this.registry;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, encoderRegistry.objectEncoders, encoderRegistry.valueEncoders, encoderRegistry.fallbackEncoder, encoderRegistry.ignoreNullValues);
        jsonValueWriter.encode(obj);
        jsonValueWriter.checkActive();
        // Flushes so buffered output reaches the writer; encode never closes the writer, so it
        // stays open for the caller.
        jsonValueWriter.jsonWriter.flush();
    }
}
