// Stand-in for the UI toolkit's vertical alignment (obfuscated name P.f_2), written from its callers.
package P;

public final class f_2 {
}
