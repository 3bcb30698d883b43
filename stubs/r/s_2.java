// Stand-in for the UI toolkit's column measure policy (obfuscated name r.s_2), written from its callers.
package r;

public final class s_2 {
}
