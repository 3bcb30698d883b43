// Stand-in for the UI toolkit's button (obfuscated name A.O_2), written from its callers.
package A;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class O_2 {
    /** A button that composes its content; the flag is not "enabled": the button always takes taps. */
    public static void b(Function0<?> onClick, P.o_2 modifier, boolean flag, Object shape, Object colors, Object padding,
            Function2<Object, Object, Object> content, D.o_2 composer, int changed) {
        composer.button(onClick, true, content);
    }
}
