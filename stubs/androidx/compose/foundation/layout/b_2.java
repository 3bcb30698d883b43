// Stand-in for the UI toolkit's size modifiers (obfuscated name androidx.compose.foundation.layout.b_2), written from its callers.
package androidx.compose.foundation.layout;

public final class b_2 {
    /** Fills the whole size. */
    public static final P.o_2 b = P.l_2.a;

    /** Fills the given fraction of the width. */
    public static P.o_2 b(P.o_2 modifier, float fraction) {
        // The fraction is ignored; Compose's fill-width adds an element to the chain.
        return modifier;
    }

    public static P.o_2 f(float size) {
        return P.l_2.a;
    }

    public static P.o_2 i(float width) {
        return P.l_2.a;
    }
}
