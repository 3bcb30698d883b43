// Stand-in for the UI toolkit's column layout (obfuscated name r.q_2), written from its callers.
package r;

public final class q_2 {
    public static s_2 a(Object arrangement, Object alignment, D.o_2 composer, int changed) {
        return new s_2();
    }
}
