// Stand-in for the UI toolkit's key-code and node-key helpers (obfuscated name A0.u_2), written from its callers.
package A0;

public final class u_2 {
    /** Computes the key codes of five Android key codes and keeps none. */
    public static void g(int a, int b, int c, int d, int e) {
        for (int n : new int[] {a, b, c, d, e}) {
            w1.a_2.b(n);
        }
    }

    /** Stores the node's compound key and sets it on the node. */
    public static void h(int key, D.o_2 composer, int sameKey, l0.f_2 setter) {
        composer.set(setter, key);
    }
}
