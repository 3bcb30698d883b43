// Stand-in for the UI toolkit's empty-slot marker type (obfuscated name D.X_2), written from its callers.
package D;

public final class X_2 {
}
