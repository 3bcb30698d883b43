// Stand-in for the UI toolkit's unit and key helpers (obfuscated name w1.a_2), written from its callers.
package w1;

public final class a_2 {
    /** The key code for Android key code n: the Android code in the upper 32 bits. */
    public static long b(int n) {
        return ((long) n) << 32;
    }

    /** A text size of n sp, as a long. */
    public static long z(int n) {
        // Compose packs the sp unit and the float's bits into this long, but this stub returns n
        // unchanged.
        return n;
    }
}
