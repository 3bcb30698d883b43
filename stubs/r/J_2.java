// Stand-in for the UI toolkit's row-scope weight (obfuscated name r.J_2), written from its callers.
package r;

public final class J_2 {
    /** The weight-1 modifier. */
    public static P.o_2 a() {
        // Gives the empty modifier; Compose's weight adds a layout weight element.
        return P.l_2.a;
    }
}
