/*
 * Static helpers for a serialization and coroutine runtime: building and checking a JSON
 * configuration, resolving serializers for types and polymorphic values, reporting failed
 * undelivered-element handlers and unhandled coroutine exceptions, overflow-checked arithmetic,
 * and reading bounded system properties. The property readers all go through getSystemProperty,
 * which turns a SecurityException into null so callers fall back to their defaults. The single
 * INSTANCE also serves as the e_2 factory by passing its container to AnalyticsConnectorRegistrar.
 */
package app.util;

import android.support.v4.media.b_2;

import androidx.activity.i_2;

import b8.u_2;

import bc.e_2;

import bf.p_2;

import com.applovin.impl.ft;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import eg.b0_2;
import eg.g0_2;
import eg.g_2;
import eg.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jg.c_2;
import jg.m_2;
import jg.n_2;

import mg.n1_2;
import mg.v1_2;
import mg.x1_2;

import nf.l_2;

import ng.d_2;
import ng.f;
import ng.q_2;
import ng.r_2;
import ng.x_2;

import of.w_2;

import app.functions.j_2;
import app.functions.k_2;

import zf.a0_2;
import zf.e0_2;
import zf.z_2;

public final class SerializationUtils implements e_2 {

    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
    public static final SerializationUtils INSTANCE = new SerializationUtils();

    /**
     * Starts a d_2 builder from ng.a_2.d, lets builderAction change it, then checks it before
     * copying its fields into f. A class discriminator other than "type" is rejected when array
     * polymorphism is on, and an indent other than four spaces is rejected unless pretty printing
     * is on and the indent holds only spaces, tabs, CR or LF. For example, prettyPrint with indent
     * "\t" passes, while "--" throws.
     */
    public static ng.a_2 buildJsonConfig(l_2 builderAction) {
        ng.a_2.a_3 from = ng.a_2.d;
        e0_2.f(from, "from");
        e0_2.f(builderAction, "builderAction");
        d_2 builder = new d_2(from);
        builderAction.invoke(builder);
        boolean useArrayPolymorphism = builder.i;
        if (useArrayPolymorphism && !e0_2.a(builder.j, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified".toString());
        }
        boolean prettyPrint = builder.f;
        if (!prettyPrint) {
            if (!e0_2.a(builder.g, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used".toString());
            }
        } else if (!e0_2.a(builder.g, "    ")) {
            String indent = builder.g;
            boolean allWhitespace = false;
            int length = indent.length();
            int index = 0;
            // Stops at the first character outside the four allowed ones; allWhitespace becomes
            // true only when the scan reaches the end.
            while (true) {
                if (index >= length) {
                    allWhitespace = true;
                    break;
                }
                char current = indent.charAt(index);
                if (current != ' ' && current != '\t' && current != '\r' && current != '\n') {
                    break;
                }
                index++;
            }
            if (!allWhitespace) {
                throw new IllegalArgumentException(b_2.c("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ").append(builder.g).toString());
            }
        }
        f config = new f(builder.a, builder.c, builder.d, builder.e, prettyPrint, builder.b, builder.g, builder.h, useArrayPolymorphism, builder.j, builder.k, builder.l);
        return new q_2(config, builder.m);
    }

    /**
     * Nothing is reported when the handler returns normally; otherwise the resulting g0_2 goes to
     * a0_2.a together with the context.
     */
    public static final void reportUndelivered(l_2 onUndeliveredElement, Object element, ef.f context) {
        g0_2 undeliveredHandler = callUndeliveredHandler(onUndeliveredElement, element, null);
        if (undeliveredHandler != null) {
            a0_2.a(context, undeliveredHandler);
        }
    }

    /**
     * Returns previous unchanged when the handler succeeds. On failure a new g0_2 wraps the error
     * if there is no previous one, or if previous already has this error as its cause; otherwise
     * the error is passed to af.e_2.a with previous, and previous is returned.
     */
    public static final g0_2 callUndeliveredHandler(l_2 onUndeliveredElement, Object element, g0_2 previous) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable error) {
            if (previous == null || previous.getCause() == error) {
                return new g0_2("Exception in undelivered element handler for " + element, error);
            }
            af.e_2.a(previous, error);
        }
        return previous;
    }

    /**
     * Zero and negative levels throw; 1 is the smallest level accepted.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.a("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }

    /**
     * Returns the serializer chosen by polymorphic.b for value. When it finds none, the value
     * class's qualified name, or its string form when that name is null, goes with the base class
     * to u_2.M.
     */
    public static final m_2 encodePolymorphic(mg.b_2 polymorphic, lg.f encoder, Object value) {
        e0_2.f(polymorphic, "<this>");
        e0_2.f(encoder, "encoder");
        e0_2.f(value, "value");
        m_2 mSerializable = polymorphic.b(encoder, value);
        if (mSerializable != null) {
            return mSerializable;
        }
        vf.b_2 clazz = w_2.a(value.getClass());
        vf.b_2 clazz2 = polymorphic.c();
        e0_2.f(clazz2, "baseClass");
        of.d_2 simpleName = (of.d_2) clazz;
        String qualifiedName = simpleName.b();
        if (qualifiedName == null) {
            qualifiedName = String.valueOf(simpleName);
        }
        u_2.M(qualifiedName, clazz2);
        throw null;
    }

    /**
     * Unwraps v1_2 descriptors recursively through their a field until a kg.b_2 yields its class
     * b; any other descriptor gives null.
     */
    public static final vf.b_2 findClassOf(kg.e_2 descriptor) {
        e0_2.f(descriptor, "<this>");
        if (descriptor instanceof kg.b_2) {
            return ((kg.b_2) descriptor).b;
        }
        if (descriptor instanceof v1_2) {
            return findClassOf(((v1_2) descriptor).a);
        }
        return null;
    }

    // Every registered handler sees the exception; the thread's handler always gets it last.
    public static final void handleCoroutineException(ef.f context, Throwable exception) {
        for (z_2 handler : (List<z_2>) g_2.a) {
            try {
                handler.i(exception);
            } catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the same exception has it reported as it is; otherwise a
                // RuntimeException takes the handler's error as its cause and the original
                // exception is passed with it to af.e_2.a.
                if (exception != handlerError) {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    af.e_2.a(reported, exception);
                } else {
                    reported = exception;
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        // A failure while adding the context's h_2 is swallowed, so the final report below still
        // happens.
        try {
            af.e_2.a(exception, new h_2(context));
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public static final ng.h_2 putBooleanNullable(x_2 builder, String key, Boolean value) {
        // A null value is stored as ng.u_2.a_5 rather than as an r_2 boolean element.
        return builder.b(key, value == null ? ng.u_2.a_5 : new r_2(value, false));
    }

    public static long addExact(long left, long right) {
        long result = left + right;
        // Overflow is only possible when both operands have the same sign and the result's sign
        // differs; for example, Long.MAX_VALUE + 1 gives a negative sum from two non-negative
        // inputs, so it throws.
        if ((left ^ result) < 0L && (left ^ right) >= 0L) {
            throw new ArithmeticException(i_2.c("The calculation caused an overflow: ", left, " + ").append(right).toString());
        }
        return result;
    }

    public static long subtractExact(long left, long right) {
        long result = left - right;
        // Overflow needs operands of opposite sign and a result whose sign differs from left; for
        // example, Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
        if (((left ^ result) & (left ^ right)) < 0) {
            throw new ArithmeticException(i_2.c("The calculation caused an overflow: ", left, " - ").append(right).toString());
        }
        return result;
    }

    public static int toIntExact(long value) {
        // Exactly the int range is accepted; 2147483648L throws.
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        throw new ArithmeticException(ft.b("Value cannot fit in an int: ", value));
    }

    /**
     * Resolves a c_2 serializer for the type descriptor. It collects the argument types, rejecting
     * any whose b is null, then asks one of the four n_2 lookups, chosen by nullability and by
     * whether there are arguments. If that gives nothing, it builds a serializer from the module,
     * for generic types from the argument serializers, and wraps it with u_2.v when the type is
     * nullable.
     */
    public static final c_2 createKType(pg.c_2 module, j_2 descriptor, boolean lenient) {
        vf.b_2 clazzOrThrow = n1_2.c(descriptor);
        boolean nullable = descriptor.a();
        Iterable iterable = descriptor.c();
        ArrayList arrayList = new ArrayList(p_2.i(iterable, 10));
        for (k_2 argument : (Iterable<k_2>) iterable) {
            j_2 projection = argument.b;
            if (projection == null) {
                throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + descriptor);
            }
            arrayList.add(projection);
        }
        c_2 cached;
        if (arrayList.isEmpty()) {
            x1_2<? extends Object> serializerCache = n_2.a_5;
            e0_2.f(clazzOrThrow, "clazz");
            cached = !nullable ? n_2.a_5.a(clazzOrThrow) : n_2.b_5.a(clazzOrThrow);
        } else {
            x1_2<? extends Object> serializerCache = n_2.a_5;
            e0_2.f(clazzOrThrow, "clazz");
            Object others = !nullable ? n_2.c_5.a(clazzOrThrow, arrayList) : n_2.d_4.a(clazzOrThrow, arrayList);
            // In lenient mode a failed lookup, an af.q_2.b_2 result, becomes null so that building
            // is tried; otherwise a failed lookup makes the method return null at once.
            if (lenient) {
                af.q_2.a_2 companion = af.q_2.b;
                cached = (c_2) (others instanceof af.q_2.b_2 ? null : others);
            } else {
                if (af.q_2.a(others) != null) {
                    return null;
                }
                cached = (c_2) others;
            }
        }
        if (cached != null) {
            return cached;
        }
        c_2 created = null;
        if (arrayList.isEmpty()) {
            created = pg.c_2.c(module, clazzOrThrow, null, 2, null);
        } else {
            List argumentSerializers = u_2.H(module, arrayList, lenient);
            // When u_2.H gives null, nothing is built and the method returns null.
            if (argumentSerializers != null) {
                created = u_2.z(clazzOrThrow, arrayList, argumentSerializers);
                if (created == null) {
                    created = module.b(clazzOrThrow, argumentSerializers);
                }
            }
        }
        // The nullable wrapping is applied only to a non-null result.
        return created != null ? nullable ? u_2.v(created) : created : created;
    }

    /**
     * Returns defaultValue when the property is unset or cannot be read. A value that does not
     * parse as a long, or lies outside minValue..maxValue (both ends inclusive), throws
     * IllegalStateException; the default itself is never range-checked.
     */
    public static final long getLongPropertyInRange(String name, long defaultValue, long minValue, long maxValue) {
        long value = defaultValue;
        String systemProperty = getSystemProperty(name);
        if (systemProperty != null) {
            Long parsed = xf.u_2.j(systemProperty);
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + systemProperty + "'").toString());
            }
            value = parsed.longValue();
            boolean inRange = false;
            if (minValue <= value && value <= maxValue) {
                inRange = true;
            }
            if (!inRange) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
            }
        }
        return value;
    }

    public static final String getSystemProperty(String name) {
        int ignored = b0_2.a;
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Bit i of requiredMask & ~seenMask marks element i as missing; for example, required 0b101
     * with seen 0b001 leaves 0b100, so only element 2's name is collected. Only the low 32 bits
     * are examined, and the method always ends by throwing jg.d_2.
     */
    public static final void throwMissingFields(int seenMask, int requiredMask, kg.e_2 descriptor) {
        e0_2.f(descriptor, "descriptor");
        ArrayList arrayList = new ArrayList();
        int notSeen = ~seenMask;
        int index = 0;
        for (int missing = requiredMask & notSeen; index < 32; missing >>>= 1) {
            if ((missing & 1) != 0) {
                arrayList.add(descriptor.e(index));
            }
            index++;
        }
        throw new jg.d_2(arrayList, descriptor.h());
    }

    /**
     * Both bounds are inclusive, so a value equal to either bound passes.
     */
    public static void checkRangeForEncoder(ug.c_2 field, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new ug.j_2(field.x(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * Same inclusive check as the encoder variant, but it reports the given field type directly.
     */
    public static void checkRangeForDecoder(ug.d_2 fieldType, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new ug.j_2(fieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    public static final byte charToByte(char ch) {
        // Only characters below '~' are looked up in og.f.c; '~' and every character above it give
        // 0.
        return ch < '~' ? og.f.c[ch] : (byte) 0;
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal through the identity check, while a null compared with a non-null
        // value is never equal.
        if (first == second) {
            return true;
        }
        return first != null && second != null && first.equals(second);
    }

    /**
     * Returns the deserializer that polymorphic.a picks for className; if it finds none, className
     * and the base class go to u_2.M.
     */
    public static final jg.b_2 findPolymorphicSerializer(mg.b_2 polymorphic, lg.c_2 decoder, String className) {
        e0_2.f(polymorphic, "<this>");
        jg.b_2 mDeserializable = polymorphic.a(decoder, className);
        if (mDeserializable != null) {
            return mDeserializable;
        }
        u_2.M(className, polymorphic.c());
        throw null;
    }

    public static final Set getJsonNames(kg.e_2 descriptor) {
        e0_2.f(descriptor, "<this>");
        return n1_2.a(descriptor);
    }

    public static final ng.h_2 putNumber(x_2 builder, String key, Number number) {
        return builder.b(key, u_2.g(number));
    }

    public static final ng.h_2 putString(x_2 builder, String key, String value) {
        e0_2.f(key, "key");
        return builder.b(key, u_2.h(value));
    }

    /**
     * Any present value other than "true", ignoring case, reads as false; the default is used only
     * when the property is absent or cannot be read.
     */
    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String systemProperty = getSystemProperty(name);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Mask bit 4 replaces minValue with 1 and mask bit 8 replaces maxValue with Integer.MAX_VALUE;
     * for example, mask 12 accepts 1..2147483647 whatever bounds are passed. The range check runs
     * on the long before the cast, so any value that passes fits in an int.
     */
    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask) {
        return (int) getLongPropertyInRange(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Only values from 1 to Long.MAX_VALUE are accepted.
     */
    public static long getLongProperty(String name, long defaultValue) {
        return getLongPropertyInRange(name, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * Makes INSTANCE usable as an e_2 factory: the container is passed on to
     * AnalyticsConnectorRegistrar and its result is returned.
     */
    @Override
    public Object a(bc.d_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
