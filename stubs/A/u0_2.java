// Stand-in for the UI toolkit's text field (obfuscated name A.u0_2): a labelled field with a value and its change callback.
package A;

import kotlin.jvm.functions.Function1;

public final class u0_2 {
    public static void a(String value, Function1<Object, Object> onValueChange, String label, D.o_2 composer, int changed) {
        composer.leaf("field", value, label, onValueChange);
    }
}
