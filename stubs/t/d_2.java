// Stand-in for the UI toolkit's rounded shape (obfuscated name t.d_2), written from its callers.
package t;

public final class d_2 implements C0.m_2 {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }
}
