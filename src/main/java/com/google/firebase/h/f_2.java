package com.google.firebase.h;

/**
 * A library version: a library name and its version string.
 */
public final class f_2 {
    private final String a;
    private final String b;

    private f_2(String name, String version) {
        if (name == null || version == null) {
            throw new NullPointerException("name and version must not be null");
        }
        this.a = name;
        this.b = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof f_2)) return false;
        f_2 other = (f_2) o;
        return a.equals(other.a) && b.equals(other.b);
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b.hashCode();
    }
}
