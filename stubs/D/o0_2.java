// Stand-in for the UI toolkit's composition locals map (obfuscated name D.o0_2), written from its callers.
package D;

public final class o0_2 {
    public static final o0_2 a = new o0_2();
}
