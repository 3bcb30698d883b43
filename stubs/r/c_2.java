// Stand-in for the UI toolkit's spacer (obfuscated name r.c_2), written from its callers.
package r;

public final class c_2 {
    /** A spacer: nothing for the stand-in to show. */
    public static void a(D.o_2 composer, P.o_2 modifier) {
    }
}
