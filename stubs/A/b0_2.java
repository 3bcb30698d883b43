// Stand-in for the UI toolkit's text (obfuscated name A.b0_2), written from its callers.
package A;

public final class b0_2 {
    public static void b(String text, P.o_2 modifier, long color, long size, z0.k_2 weight, Object style, long spacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onLayout,
            D.o_2 composer, int changed, int changed1, int defaults) {
        composer.leaf("text", text, null, null);
    }
}
