// Stand-in for the UI toolkit's box measure policy (obfuscated name j0.s_2), written from its callers.
package j0;

public final class s_2 {
}
