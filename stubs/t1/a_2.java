// Stand-in for Kotlin's function type of no arguments (obfuscated name t1.a_2).
package t1;

public interface a_2 {
    Object a();
}
