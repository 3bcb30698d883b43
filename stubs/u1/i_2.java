// Stand-in for Kotlin's intrinsics (obfuscated name u1.i_2): null-safe equality and checks.
package u1;

public final class i_2 {
    public static boolean a(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }

    /** Throws when a platform value that must not be null is null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void h(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
