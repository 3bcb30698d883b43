// Stand-in for the UI toolkit's layout-node factory and setters (obfuscated name l0.g_2), written from its callers.
package l0;

public final class g_2 {
    public static final l_2 b = new l_2();
    public static final f_2 c = new f_2();
    public static final f_2 d = new f_2();
    public static final f_2 e = new f_2();
    public static final f_2 f = new f_2();
}
