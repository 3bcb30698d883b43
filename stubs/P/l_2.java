// Stand-in for the UI toolkit's empty modifier (obfuscated name P.l_2), written from its callers.
package P;

public final class l_2 implements o_2 {
    public static final l_2 a = new l_2();
}
