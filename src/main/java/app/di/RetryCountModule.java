/*
 * Holds one retry count fixed at construction and returns it unchanged; any int is accepted.
 */
package app.di;

public final class RetryCountModule {

    private final int retryCount;

    public RetryCountModule(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getRetryCount() {
        return retryCount;
    }
}
