/*
 * A shared singleton Runnable whose run does nothing, usable wherever a Runnable is required.
 */
package app.util;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
