// Stand-in for the UI toolkit's solid brush (obfuscated name W.Q_2), written from its callers.
package W;

public final class Q_2 {
    public final long color;

    public Q_2(long color) {
        this.color = color;
    }
}
