package androidx.emoji2.text;

import java.util.List;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import kotlin.Pair;

/** Shared data-class helpers: hashCode steps, toString endings and string joins. */
public final class w_2 {
    public static int b(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }

    public static int c(int acc, int m, String s) {
        return (acc + s.hashCode()) * m;
    }

    public static int d(int acc, int m, boolean z) {
        return (acc + Boolean.hashCode(z)) * m;
    }

    public static int e(long v, int acc, int m) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static int f(Object o, int acc, int m) {
        return (acc + o.hashCode()) * m;
    }

    public static String g(int n, String pre, String suf) {
        return pre + n + suf;
    }

    public static String i(String s, int n) {
        return s + n;
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static String l(StringBuilder sb, int n, String suf) {
        sb.append(n);
        sb.append(suf);
        return sb.toString();
    }

    public static String m(StringBuilder sb, String s, String suf) {
        sb.append(s);
        sb.append(suf);
        return sb.toString();
    }

    public static String n(StringBuilder sb, boolean z, String suf) {
        sb.append(z);
        sb.append(suf);
        return sb.toString();
    }

    public static void t(Object first, Object second, List list) {
        list.add(new Pair(first, second));
    }

    public static String u(String a, String b, String c) {
        return a + b + c;
    }

    public static void w(Object listener) {
        ((PoolingContainerListener) listener).onRelease();
    }
}
