/*
 * Returns whatever ThrowingHelper.raise gives for the message, typed as Void.
 */
package ext;

public final class Failures {
    public static final Void fail(String message) {
        return ThrowingHelper.raise(message);
    }
}
