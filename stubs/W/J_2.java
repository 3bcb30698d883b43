// Stand-in for the UI toolkit's colours and the rectangle shape (obfuscated name W.J_2), written from its callers.
package W;

public final class J_2 {
    public static final C0.m_2 a_3 = new C0.m_2() {
    };

    /** A colour from its ARGB int, as a long. */
    public static long b(int argb) {
        // Keeps ARGB in the low 32 bits; Compose's Color shifts it into the high 32.
        return argb & 0xFFFFFFFFL;
    }

    public static long c(long argb) {
        return argb & 0xFFFFFFFFL;
    }
}
