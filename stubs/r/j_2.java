// Stand-in for the UI toolkit's arrangements (obfuscated name r.j_2), written from its callers.
package r;

public final class j_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
}
