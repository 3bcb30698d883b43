// Stand-in for the UI toolkit's background and clickable modifiers (obfuscated name androidx.compose.foundation.a_2), written from its callers.
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static P.o_2 b(P.o_2 modifier, long color, C0.m_2 shape) {
        // The shape is dropped; Compose's background keeps the shape it draws into.
        return modifier.c(new Background(color));
    }

    /** Clickable; bit 0 of mask leaves enabled at its default, true. */
    public static P.o_2 d(P.o_2 modifier, boolean enabled, String label, Function0<?> onClick, int mask) {
        return modifier.c(new Click((mask & 1) != 0 || enabled, onClick));
    }

    public static final class Click implements P.o_2 {
        public final boolean enabled;
        public final Function0<?> onClick;

        Click(boolean enabled, Function0<?> onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }
    }

    public static final class Background implements P.o_2 {
        public final long color;

        Background(long color) {
            this.color = color;
        }
    }
}
