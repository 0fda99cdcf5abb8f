/*
 * Static helpers that build strings by plain concatenation or by appending to a StringBuilder the
 * caller passes in, plus one linear rescale and one debug log call. The builder-taking methods
 * append to the caller's builder and then read it, so that builder keeps the added text afterward.
 * Null arguments are concatenated or appended as the text "null".
 */
package app.util;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Shifts by base, scales, then shifts by offset: value 5, base 1, factor 2, offset 3 gives (5
     * - 1) * 2 + 3 = 11.
     */
    public static float scaleValue(float value, float base, float factor, float offset) {
        return (value - base) * factor + offset;
    }

    public static int lengthPlus(String text, int addend) {
        // String.valueOf turns a null text into "null", so a null text counts as length 4 before
        // the addend is applied.
        return String.valueOf(text).length() + addend;
    }

    public static String appendExceptionLabel(RecyclerView owner, StringBuilder builder) {
        builder.append(owner);
        return builder.toString();
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static String concatUri(String text, Uri value) {
        return text + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The parser's position description is appended before the suffix, and both stay in the
        // caller's builder.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        // Logs at debug level the builder's full contents, including any text it held before the
        // fragment was appended.
        Log.d(tag, builder.toString());
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }
}
