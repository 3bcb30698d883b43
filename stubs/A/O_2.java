// Stand-in for the UI toolkit's button (obfuscated name A.O_2), written from its callers.
package A;

public final class O_2 {
    /** A button that composes its content; the flag is not "enabled": the button always takes taps. */
    public static void b(t1.a_2 onClick, P.o_2 modifier, boolean flag, Object shape, Object colors, Object padding,
            t1.e_2 content, D.o_2 composer, int changed) {
        composer.button(onClick, true, content);
    }
}
