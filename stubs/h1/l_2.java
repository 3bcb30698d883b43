// Stand-in for Kotlin's Unit (obfuscated name h1.l_2): the value every lambda returns.
package h1;

public final class l_2 {
    public static final l_2 a = new l_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
