// Stand-in for the UI toolkit's modifier-node base class (obfuscated name P.n_2).
package P;

public abstract class n_2 {
}
