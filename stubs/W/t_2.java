// Stand-in for the UI toolkit's transparent colour (obfuscated name W.t_2), written from its callers.
package W;

public final class t_2 {
    public static final long f = 0L;
}
