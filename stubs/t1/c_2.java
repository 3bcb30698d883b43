// Stand-in for Kotlin's one-argument function type (obfuscated name t1.c_2).
package t1;

public interface c_2 {
    Object f(Object arg);
}
