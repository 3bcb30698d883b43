// Stand-in for the UI toolkit's node property setter type (obfuscated name l0.f_2), written from its callers.
package l0;

public final class f_2 {
}
