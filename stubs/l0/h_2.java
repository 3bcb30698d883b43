// Stand-in for the UI toolkit's layout-node companion (obfuscated name l0.h_2), written from its callers.
package l0;

public final class h_2 {
    public static final h_2 c = new h_2();
}
