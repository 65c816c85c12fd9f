/*
 * Static JSON and encoding helpers. mergeJson builds the changes of obj2 against obj1, recursing
 * into nested objects and handing arrays to putArrayDiff. putArrayDiff records a string array as
 * added ("_a") and removed ("_d") elements. The other methods stand alone: Base64 encoding and
 * decoding with android.util.Base64 flags, argument checks that build their own messages, hash
 * summing, number widening, a segment search over an m_2, and two result conversions built on dd
 * types.
 */
package util;

import android.util.Base64;

import dd.n_2;

import e4.g_2;

import f9.y0_2;

import hd.m_2;

import i.h_2;

import java.util.Iterator;
import java.util.Set;

import mc.f_2;
import mc.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vc.l_2;

public class JsonUtils {
    // Binary search over the cumulative segment ends; returns the segment that holds pos
    public static final int findSegment(m_2 byteString, int pos) {
        int mid;
        int[] directory = byteString.k;
        // Searching for pos + 1 finds the segment whose cumulative end is past pos: with ends [3,
        // 7] and pos 3, key 4 is not found, the insertion point 1 is returned, and byte 3 lies in
        // segment 1; with pos 2, key 3 matches end 3 and segment 0 is returned.
        int key = pos + 1;
        // Only the first j.length entries of k are searched.
        int high = byteString.j.length - 1;
        g_2.f(directory, "$this$binarySearch");
        int low = 0;
        while (true) {
            if (low <= high) {
                mid = (low + high) >>> 1;
                int value = directory[mid];
                if (value < key) {
                    low = mid + 1;
                    continue;
                } else if (value > key) {
                    high = mid - 1;
                    continue;
                }
            } else {
                // A miss is encoded as -(low) - 1, which the return flips back to low with ~.
                mid = -low - 1;
            }
            return mid < 0 ? ~mid : mid;
        }
    }

    /**
     * Returns null for a null obj1 and existingDiff unchanged for a null obj2; otherwise results
     * are written into existingDiff itself when one is given.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2, JSONObject existingDiff, Set<String > excludeKeys) {
        if (obj1 == null) {
            return null;
        }
        if (obj2 == null) {
            return existingDiff;
        }
        Iterator<String> iterator = obj2.keys();

        // Create or use the existing diff JSONObject
        JSONObject diff = (existingDiff != null) ? existingDiff : new JSONObject();

        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object newValue = obj2.get(key);

                // Only obj2's keys are visited, so keys present only in obj1 never appear in the
                // diff.
                if (obj1.has(key)) {
                    if (newValue instanceof JSONObject) {
                        // Recursive call to compare nested JSONObjects
                        JSONObject obj1Value = obj1.getJSONObject(key);
                        JSONObject existingDiffValue = (existingDiff != null && existingDiff.has(key)) ? existingDiff.getJSONObject(key) : null;
                        // The nested diff is serialised and parsed again; an empty result "{}"
                        // writes nothing for this key.
                        String recDiff = mergeJson(obj1Value, (JSONObject) newValue, existingDiffValue, excludeKeys).toString();
                        if (!recDiff.equals("{}")) {
                            // Update diff with the nested difference
                            JSONObject nestedDiff = new JSONObject(recDiff);
                            diff.put(key, nestedDiff);
                        }
                    } else if (newValue instanceof JSONArray) {
                        // obj1 must also hold an array here, or getJSONArray throws and the key is
                        // skipped.
                        putArrayDiff(key, (JSONArray) newValue, obj1.getJSONArray(key), diff);
                    } else if (excludeKeys == null || !excludeKeys.contains(key)) {
                        Object obj1Value = obj1.get(key);

                        // Numbers compare by double value, so Integer 1 against Long 1, or 1
                        // against 1.0, counts as unchanged even though equals is false.
                        if (!(newValue.equals(obj1Value) || (obj1Value instanceof Number && newValue instanceof Number &&
                                ((Number) obj1Value).doubleValue() == ((Number) newValue).doubleValue()))) {
                            diff.put(key, newValue);
                        }
                    } else {
                        // Excluded keys are always written to the diff
                        diff.put(key, newValue);
                    }
                } else {
                    if (newValue instanceof JSONObject) {
                        // Add entire nested JSONObject to the diff
                        diff.put(key, new JSONObject(newValue.toString()));
                    } else if (newValue instanceof JSONArray) {
                        putArrayDiff(key, (JSONArray) newValue, null, diff);
                    } else {
                        // Add the key and value to the diff if it's not in obj1
                        diff.put(key, newValue);
                    }
                }
            } catch (JSONException e) {
                // A failure on one key is printed and the loop goes on with the remaining keys.
                e.printStackTrace();
            }
        }

        return diff;
    }

    public static void putArrayDiff(String keyName, JSONArray newArray, JSONArray oldArray, JSONObject diff) throws JSONException{
        // Keys that already end in "_a" or "_d" are copied whole without comparison.
        if (keyName.endsWith("_a") || keyName.endsWith("_d")) {
            diff.put(keyName, newArray);
        } else {
            // Elements are compared as whole strings: old ["x","y"] and new ["y","z"] give key_a
            // ["z"] and key_d ["x"]; an empty side is not written.
            JSONArray arrAdded = new JSONArray();
            JSONArray arrRemoved = new JSONArray();

            for (int i = 0; i < newArray.length(); i++) {
                // Elements of newArray must be strings, or the cast fails.
                String pt = (String) newArray.get(i);
                if (oldArray == null || !containsElement(oldArray, pt)) {
                    arrAdded.put(pt);
                }
            }

            if (oldArray != null) {
                for (int i = 0; i < oldArray.length(); i++) {
                    String pt = oldArray.getString(i);
                    if (!containsElement(newArray, pt)) {
                        arrRemoved.put(pt);
                    }
                }
            }

            if (!arrAdded.toString().equals("[]")) {
                diff.put(keyName + "_a", arrAdded);
            }
            if (!arrRemoved.toString().equals("[]")) {
                diff.put(keyName + "_d", arrRemoved);
            }
        }
    }

    /**
     * Whether the array holds an element equal to value; elements are compared whole, not as
     * substrings.
     */
    private static boolean containsElement(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Integer becomes Long and Float becomes Double; every other type is returned as is, and obj
     * must not be null.
     */
    public static Object widenNumber(Object obj) {
        Class<?> cls = obj.getClass();
        return cls.equals(Integer.class) ? Long.valueOf(((Integer) obj).longValue()) : cls.equals(Float.class) ? Double.valueOf(((Float) obj).doubleValue()) : obj;
    }

    /**
     * A dd.m_2 state is replaced by y0_2.c applied to its field a; any other state is returned
     * unchanged.
     */
    public static final <T> Object toResult(Object state, oc.d_2<? super T> continuation) {
        return state instanceof dd.m_2 ? y0_2.c(((dd.m_2) state).a) : state;
    }

    public static String arrayToString(org.json.JSONArray strArray) {
        String str = "[";

        try {
            for (int i = 0; i < strArray.length(); i++) {
                // Each element is wrapped in double quotes with nothing between elements, so
                // ["a","b"] builds [ followed by "a""b" before n.f_2.a is applied with "]"; a
                // failing read stops the loop and keeps what was built.
                str += "\"" + strArray.getString(i) + "\"";
            }
        } catch (JSONException e) {
        }

        return n.f_2.a(str, "]");
    }

    public static final <T> Object toState(Object result, l_2<? super Throwable, k_2> onCancellation) {
        // When f_2.a finds no exception, result is returned as is or wrapped in n_2 with
        // onCancellation if one is given; otherwise a dd.m_2 is built from the exception.
        Throwable exception = f_2.a(result);
        return exception == null ? onCancellation != null ? new n_2(result, onCancellation) : result : new dd.m_2(exception, false, 2);
    }

    /**
     * Null elements count as zero and int addition wraps on overflow; since addition ignores
     * order, equal sets give equal sums.
     */
    public static int sumHashCodes(Set values) {
        int hash = 0;
        for (Object value : values) {
            hash += (value != null) ? value.hashCode() : 0;
        }
        return hash;
    }

    public static String encodeBase64(byte[] bytes, boolean isUrlSafe) {
        int flags;
        if (isUrlSafe) {
            flags = Base64.URL_SAFE | Base64.NO_PADDING | 2;
        } else {
            flags = 2;
        }
        // NO_WRAP is set in both branches, so the output never contains line breaks; the url-safe
        // form also uses - and _ and drops trailing = padding.
        int flagsToUse = flags | Base64.NO_WRAP;
        return Base64.encodeToString(bytes, flagsToUse);
    }

    public static void checkNotNullEntry(Object key, Object value) {
        if (key == null) {
            // Each capacity is the fixed text's length plus the other part's length: "null key in
            // entry: null=" has 24 characters, and "null value in entry: " with "=null" has 21 + 5
            // = 26.
            throw new NullPointerException(h_2.a(24 + String.valueOf(value).length(), "null key in entry: null=", String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException(ConcatUtils.concatStrings(26 + String.valueOf(key).length(), "null value in entry: ", String.valueOf(key), "=null"));
        }
    }

    public static byte[] decodeBase64(String encodedString, boolean urlSafe) {
        int flags = Base64.NO_WRAP;
        if (urlSafe) {
            flags |= Base64.URL_SAFE | Base64.NO_PADDING;
        }

        // Base64.decode throws IllegalArgumentException on malformed input; an empty string
        // decodes to an empty array and is returned.
        byte[] decoded = Base64.decode(encodedString, flags);

        // A non-empty string that decodes to zero bytes is treated as an error.
        if (decoded.length == 0 && encodedString.length() > 0) {
            throw new IllegalArgumentException(
                    encodedString.length() != 0
                            ? "Unable to decode ".concat(encodedString)
                            : new String("Unable to decode "));
        }

        return decoded;
    }

    public static int checkNonNegative(int expression, String name) {
        // Zero passes; -1 throws with name in the message. The value is returned unchanged, so the
        // call can sit inside an expression.
        if (expression < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + expression);
        }
        return expression;
    }

}
