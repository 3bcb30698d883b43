// Stand-in for Kotlin's range helpers (obfuscated name s0.n_2).
package s0;

public final class n_2 {
    /** The range a until b. */
    public static z1.b_2 y(int a, int b) {
        return new z1.b_2(kotlin.ranges.RangesKt.until(a, b));
    }
}
