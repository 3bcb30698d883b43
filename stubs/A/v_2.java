// Stand-in for the UI toolkit's theme (obfuscated name A.v_2), written from its callers.
package A;

import kotlin.jvm.functions.Function2;

public final class v_2 {
    /** Composes content under the colour scheme. */
    public static void a(l_2 scheme, Object shapes, Object typography, Function2<Object, Object, Object> content, D.o_2 composer, int changed) {
        content.invoke(composer, 0);
    }
}
