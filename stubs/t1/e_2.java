// Stand-in for Kotlin's function type of two arguments (obfuscated name t1.e_2); composable content takes (composer, changed flags).
package t1;

public interface e_2 {
    Object e(Object first, Object second);
}
