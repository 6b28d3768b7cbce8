/*
 * Static helpers over arrays, with the receiver argument null-checked the way Kotlin extension
 * functions check it. Each method stands alone and shares no state; toList and joinToString lean
 * on CollectionSupport, EmptyList and a transform callback.
 */
package app.util.collect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.EmptyList;

import core.CollectionSupport;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtilsKt extends CollectionSupport {
    /**
     * Arrays.asList returns a fixed-size view backed by the given array, so writes through set
     * reach the array and add or remove throw.
     */
    public static List asList2(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        List listAsList = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(listAsList, "asList(...)");
        return listAsList;
    }

    /**
     * The scan leaves i at the first match, or sets it to -1 when the loop runs off the end, so an
     * empty array gives false.
     */
    public static boolean containsChar(char[] chars, char target) {
        int length = chars.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (target == chars[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    public static void copyInto(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex minus startIndex elements; for example, start 2 and end 5 copy
        // array[2..4] into destination[offset..offset+2], and end below start makes arraycopy
        // throw.
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final void fill(Object[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Clears the half-open range fromIndex to toIndex by writing null into each slot.
        Arrays.fill(array, fromIndex, toIndex, (Object) null);
    }

    /**
     * Keeps the original order and returns a new list each time; an empty or all-null array yields
     * an empty list.
     */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList arrayList = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    public static String joinToString(byte[] bytes, Function1 transform) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        // Prefix, separator and postfix are all empty strings, so the result is just the
        // transformed bytes run together in order.
        stringBuilder.append((CharSequence) "");
        int count = 0;
        for (byte b : bytes) {
            count++;
            if (count > 1) {
                stringBuilder.append((CharSequence) "");
            }
            stringBuilder.append((CharSequence) transform.invoke(Byte.valueOf(b)));
        }
        stringBuilder.append((CharSequence) "");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public static void sortWith(Object[] array, Comparator comparator) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Arrays with zero or one element are already sorted, so the sort call is skipped for
        // them.
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
    }

    /**
     * Zero elements give the shared EmptyList, one gives a single-element list from listOf, and
     * more give a new ArrayList copy that later array writes do not change.
     */
    public static List toList(Object[] arr) {
        int length = arr.length;
        if (length != 0) {
            if (length != 1) {
                return new ArrayList(Arrays.asList(arr));
            }
            return CollectionSupport.listOf(arr[0]);
        }
        return EmptyList.INSTANCE;
    }
}
