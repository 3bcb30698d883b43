// Stand-in for Kotlin's string helpers (obfuscated name C1.h_2).
package C1;

public final class h_2 {
    /** True when s is blank. */
    public static boolean U(String s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
