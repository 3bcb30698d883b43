// Stand-in for the UI toolkit's alignments (obfuscated name P.b_2), written from its callers.
package P;

public final class b_2 {
    public static final Object d = new Object();
    public static final f_2 n = new f_2();
    public static final Object o = new Object();
}
