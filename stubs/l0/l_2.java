// Stand-in for the UI toolkit's layout-node factory type (obfuscated name l0.l_2), written from its callers.
package l0;

public final class l_2 {
}
