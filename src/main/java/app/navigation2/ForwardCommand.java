/*
 * Command carrying a required flow key and optional data; FlowRouter.applyCommands answers it by
 * starting the activity from createIntent.
 */
package app.navigation2;

import com.github.terrakok.cicerone.Command;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardCommand implements Command {
    private final Object data;
    private final String screenKey;

    public ForwardCommand(String screenKey, Object data) {
        Intrinsics.checkNotNullParameter(screenKey, "screenKey");
        this.screenKey = screenKey;
        this.data = data;
    }

    public final String getScreenKey() {
        return this.screenKey;
    }

    public final Object getData() {
        return this.data;
    }
}
