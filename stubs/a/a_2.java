// Stand-in for the UI toolkit's clip modifier (obfuscated name a.a_2), written from its callers.
package a;

public final class a_2 {
    public static P.o_2 p(P.o_2 modifier, C0.m_2 shape) {
        // The shape is dropped, unlike Compose's clip, which adds a layer clipped to it.
        return modifier;
    }
}
