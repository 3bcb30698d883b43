// Stand-in for the UI toolkit's modifier chain and its helpers (obfuscated name P.a_2), written from its callers.
package P;

public final class a_2 implements o_2 {
    public final o_2 outer;
    public final o_2 inner;

    public a_2(o_2 outer, o_2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public static o_2 a(o_2 modifier, o_2 element) {
        return modifier.c(element);
    }

    /** Materialises a modifier; the stand-in keeps it as it is. */
    public static o_2 c(D.o_2 composer, o_2 modifier) {
        return modifier;
    }
}
