// Stand-in for the UI toolkit's composable lambda factory (obfuscated name L.f_2), written from its callers.
package L;

import kotlin.jvm.functions.Function2;

public final class f_2 {
    public static a_2 b(int key, Function2<Object, Object, Object> content, D.o_2 composer) {
        // Key and composer are ignored; Compose remembers the lambda in the composition under that
        // key.
        return new a_2(content);
    }
}
