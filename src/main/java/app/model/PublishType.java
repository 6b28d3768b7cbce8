/*
 * Describes one publish entry by key, name, description, mode and page URL, and all five must be
 * non-null. The three-argument constructor builds a native entry with mode "native" and an empty
 * url. So new PublishType(k, n, d) equals new PublishType(k, n, d, "native", "") and has the same
 * hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 发布类型。
 */
public final class PublishType {

    /** 类型键 */
    public final String key;

    /** 显示名 */
    public final String name;

    /** 简短说明 */
    public final String desc;

    /** 发布模式 */
    public final String mode;

    /** 发布页 URL */
    public final String url;

    /** 原生发布入口（mode 为 "native"，url 为空） */
    public PublishType(String key, String name, String desc) {
        this(key, name, desc, "native", "");
    }

    /**
     * @param key 类型键
     * @param name 显示名
     * @param desc 简短说明
     * @param mode 发布模式
     * @param url 发布页 URL
     */
    public PublishType(String key, String name, String desc, String mode, String url) {
        // Because every field is checked here, equals and hashCode can use the fields without null
        // tests.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(url, "url");
        this.key = key;
        this.name = name;
        this.desc = desc;
        this.mode = mode;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishType)) {
            return false;
        }
        PublishType that = (PublishType) other;
        return Intrinsics.areEqual(this.key, that.key)
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.desc, that.desc)
                && Intrinsics.areEqual(this.mode, that.mode)
                && Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public int hashCode() {
        // Starting at 0 makes the first step equal key.hashCode(); each later field is folded in
        // with multiplier 31 in declaration order.
        int r = 0;
        r = r * 31 + key.hashCode();
        r = r * 31 + name.hashCode();
        r = r * 31 + desc.hashCode();
        r = r * 31 + mode.hashCode();
        r = r * 31 + url.hashCode();
        return r;
    }

    @Override
    public String toString() {
        return "PublishType(key=" + key + ", name=" + name + ", desc=" + desc + ", mode=" + mode + ", url=" + url + ")";
    }
}
