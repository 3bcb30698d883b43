// Stand-in for the UI toolkit's composable lambda factory (obfuscated name L.f_2), written from its callers.
package L;

public final class f_2 {
    public static a_2 b(int key, t1.e_2 content, D.o_2 composer) {
        return new a_2(content);
    }
}
