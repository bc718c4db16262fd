/*
 * Unrelated static helpers for building layout parameters, formatting and logging strings, and
 * supplying a one-element provider iterator; none of them keeps state.
 */
package app.navigation;

import android.widget.RelativeLayout;

import com.mbridge.msdk.foundation.tools.ad_2;

import eg.q_2;

import ag.a_2;

import zf.e0_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class Utils {

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /**
     * Only the first count elements of args are formatted: Arrays.copyOf pads with nulls when
     * count exceeds args.length and throws on a negative count.
     */
    public static String formatAndLog(Object[] args, int count, String format, String expression) {
        String formattedString = String.format(format, Arrays.copyOf(args, count));
        e0_2.e(formattedString, expression);
        return formattedString;
    }

    /**
     * A null argument is appended as the text "null".
     */
    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void logWithIndex(String msg, int index, String TAG) {
        ad_2.a(TAG, msg + index);
    }

    // Failures while creating a provider are reported the way a service loader reports them.
    public static Iterator loadProviders() {
        try {
            // The iterator always yields exactly one provider, a new a_2 built on each call.
            return Arrays.asList(new q_2[]{new a_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
