/*
 * Stand-in for Java 21's java.lang.MatchException on the Java 17 test host. The served Places SDK
 * (6.1.0) was compiled for Java 21: its exhaustive switches name this class on their unreachable
 * default branch, and Java 17's verifier refuses to load those classes without it. build/prepare.py
 * compiles it into target/jdk-shim and surefire patches it into java.base.
 */
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
