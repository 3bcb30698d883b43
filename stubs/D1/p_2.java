// Stand-in for Kotlin's NoWhenBranchMatchedException (obfuscated name D1.p_2): a state no branch handles.
package D1;

public final class p_2 extends kotlin.NoWhenBranchMatchedException {
}
