// Stand-in for the UI toolkit's window-insets modifier element (obfuscated name r.T_2), written from its callers.
package r;

public final class T_2 implements P.o_2 {
    public T_2(int sides, int kind) {
    }
}
