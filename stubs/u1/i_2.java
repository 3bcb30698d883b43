// Stand-in for Kotlin's intrinsics (obfuscated name u1.i_2): null-safe equality and checks.
package u1;

public final class i_2 {
    public static boolean a(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }
}
