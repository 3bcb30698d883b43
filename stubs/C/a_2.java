// Stand-in for the UI toolkit's colour tokens (obfuscated name C.a_2), written from its callers.
package C;

public final class a_2 {
    public static long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C_3, D, E, F;
}
