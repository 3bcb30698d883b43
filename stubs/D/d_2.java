// Stand-in for the UI toolkit's composer helpers (obfuscated name D.d_2), written from its callers.
package D;

public final class d_2 {
    /** Sets a property of the node being built. */
    public static void L(o_2 composer, Object value, l0.f_2 setter) {
        composer.set(setter, value);
    }

    /** Updates changed flags; the stand-in never skips, so the flags pass through. */
    public static int O(int flags) {
        return flags;
    }
}
