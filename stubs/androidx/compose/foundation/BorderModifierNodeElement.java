// Stand-in for the UI toolkit's border modifier (obfuscated name androidx.compose.foundation.BorderModifierNodeElement), written from its callers.
package androidx.compose.foundation;

public final class BorderModifierNodeElement implements P.o_2 {
    /**
     * Width, brush and shape are dropped; Compose's border element keeps all three.
     */
    public BorderModifierNodeElement(float width, W.Q_2 brush, C0.m_2 shape) {
    }
}
