// Stand-in for the UI toolkit's shape (obfuscated name C0.m_2), written from its callers.
package C0;

public interface m_2 {
}
