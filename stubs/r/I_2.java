// Stand-in for the UI toolkit's row measure policy (obfuscated name r.I_2), written from its callers.
package r;

public final class I_2 {
}
