// Stand-in for the UI toolkit's empty-slot marker holder (obfuscated name D.k_2), written from its callers.
package D;

public final class k_2 {
    public static final X_2 a = new X_2();
}
