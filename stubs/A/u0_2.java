// Stand-in for the UI toolkit's text field (obfuscated name A.u0_2): a labelled field with a value and its change callback.
package A;

public final class u0_2 {
    public static void a(String value, t1.c_2 onValueChange, String label, D.o_2 composer, int changed) {
        composer.leaf("field", value, label, onValueChange);
    }
}
