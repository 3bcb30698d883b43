// Stand-in for the UI toolkit's font weights (obfuscated name z0.k_2), written from its callers.
package z0;

/**
 * Unlike Compose's FontWeight, these instances carry no weight number.
 */
public final class k_2 {
    public static final k_2 h = new k_2();
    public static final k_2 i = new k_2();
}
