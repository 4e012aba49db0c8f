/*
 * Logs a failure and then hands a localized message, looked up through the resource manager, to a
 * caller-supplied listener, which typically shows it on screen.
 */
package ru.rallevel.eda.presentation.global;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;
import org.jetbrains.annotations.NotNull;
import resources.ResourceManager;
import ru.rallevel.eda.R;

public final class ErrorMessagePresenter {

    private final ResourceManager resourceManager;
    public ErrorMessagePresenter(@NotNull ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public final void showError(
            @NotNull Throwable error,
            @NotNull Function1<? super String,Unit> messageListener
    ) {

        // Logging comes before the lookup, so every error is recorded even when no message ends up
        // being delivered.
        ErrorLogger.log(error);
        String message = null;
        if (error instanceof IOException) {
            message = resourceManager.getString(R.string.network_error_message, null);
        } else {
            message = resourceManager.getString(R.string.network_error_message, null);
        }
        // The listener runs only when the resource manager returned a non-null string; otherwise
        // the caller receives nothing.
        if (message!=null) {
            messageListener.invoke(message);
        }

    }
}
