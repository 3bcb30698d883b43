// Stand-in for the UI toolkit's rounded shapes (obfuscated name t.e_2), written from its callers.
package t;

public final class e_2 {
    /** A circle. */
    public static final d_2 a = new d_2(Float.POSITIVE_INFINITY);

    public static d_2 a(float radius) {
        return new d_2(radius);
    }
}
