// Stand-in for the UI toolkit's box layout (obfuscated name r.m_2), written from its callers.
package r;

public final class m_2 {
    public static j0.s_2 d(Object alignment, boolean propagate) {
        return new j0.s_2();
    }

    /** An empty box: nothing for the stand-in to show. */
    public static void a(P.o_2 modifier, D.o_2 composer, int changed) {
    }
}
