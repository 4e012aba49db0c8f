/*
 * The error helper behind Failures.fail: it never returns.
 */
package ext;

public final class ThrowingHelper {
    public static final Void raise(String message) {
        throw new IllegalStateException(message);
    }
}
