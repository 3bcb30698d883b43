// Stand-in for the UI toolkit's padding modifier (obfuscated name androidx.compose.foundation.layout.a_2), written from its callers.
package androidx.compose.foundation.layout;

public final class a_2 {
    /**
     * The padding is ignored; Compose's padding adds a padding element to the chain.
     */
    public static P.o_2 c(P.o_2 modifier, float padding) {
        return modifier;
    }
}
