// Stand-in for the UI toolkit's node-delegate interface (obfuscated name l0.j_2).
package l0;

public interface j_2 {
}
