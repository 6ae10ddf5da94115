/*
 * Static helpers that build strings with StringBuilder, sometimes logging the result, plus small
 * integer and float formulas and two binder helpers. Methods taking a StringBuilder append to the
 * caller's builder, which keeps the added text after the call. The capacity arguments only set the
 * builder's initial size and never change the resulting string.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import e.d.b.c.c.k;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static String concatIntStrInt(int capacity, String prefix, int value) {
        // Example: capacity 16, "id=", 7 gives "id=7".
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatIntStrIntStrInt(int capacity, String prefix, int first, String separator, int second) {
        // Example: "size " with 3, "x", 4 gives "size 3x4".
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatIntStrLong(int capacity, String prefix, long value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatIntStrLongStr(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Maps value from an origin into a scaled frame: (5 - 1) * 2 + 3 = 11.
        return (value - origin) * scale + offset;
    }

    public static int sumInts(int first, int second, int third, int fourth) {
        // Int addition wraps on overflow with no error.
        return first + second + third + fourth;
    }

    public static String concatIntStrStrStr(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String appendViewDescription(RecyclerView view, StringBuilder builder) {
        // The list's own label for messages, which RecyclerView keeps to its package.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        // Returns the full builder contents, including any text that was already in it.
        return builder.toString();
    }

    public static String concatStrInt(String text, int value) {
        // A null text or uri is written as "null".
        return text + value;
    }

    public static String concatStrUri(String text, Uri uri) {
        return text + uri;
    }

    public static String concatStrFragmentStr(String prefix, Fragment fragment, String suffix) {
        // Uses the fragment's toString, or "null" when the fragment is null.
        return prefix + fragment + suffix;
    }

    public static String concatStrStr(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        // Mutates the caller's builder; the returned string includes any text it held before.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Multiplies before dividing, so 7, 3, 2, 1 gives 21 / 2 + 1 = 11. The division truncates, the
     * product can overflow, and a zero denominator throws ArithmeticException.
     */
    public static int scaledOffsetInt(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The position description is whatever text the parser reports for its current location.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder itself, so callers can keep appending.
     */
    public static StringBuilder newBuilderIntStrIntStrInt(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second);
    }

    public static StringBuilder newBuilderIntStrLongStr(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderStr(String text) {
        return new StringBuilder().append(text);
    }

    public static void logWarningIntStr(int capacity, String message, int value, String tag) {
        // The message and the int are joined with no separator, e.g. "count=" and 3 log "count=3".
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static void putFourEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Ints are autoboxed to Integer. Puts run in order, so if two keys are equal the later
        // value wins.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void logFragmentDebug(StringBuilder builder, Fragment fragment, String tag) {
        // Logs at debug level with the builder's whole contents after the fragment is appended.
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    public static void appendAndLogWarning(StringBuilder builder, String first, String second, String tag) {
        builder.append(first);
        builder.append(second);
        Log.w(tag, builder.toString());
    }

    public static void appendFourToBuilder(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendThreeAndLogWarning(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    public static int lengthPlusInt(String text, int extra) {
        // String.valueOf turns null into "null", so a null text counts as 4, e.g. null with 2
        // gives 6.
        return String.valueOf(text).length() + extra;
    }

    public static RemoteException createRemoteException(String message, Throwable cause) {
        // The message and cause go only to k.Q2; the returned RemoteException carries neither of
        // them.
        k.Q2(message, cause);
        return new RemoteException();
    }

    public static e.d.b.c.d.a readBinderInterface(Parcel parcel) {
        // The binder must be read before the parcel is recycled; the parcel must not be used after
        // this method returns.
        e.d.b.c.d.a wrapper = e.d.b.c.d.a.a_2.N1(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
