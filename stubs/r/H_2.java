// Stand-in for the UI toolkit's row layout (obfuscated name r.H_2), written from its callers.
package r;

public final class H_2 {
    public static I_2 a(Object arrangement, P.f_2 alignment, D.o_2 composer, int changed) {
        return new I_2();
    }
}
