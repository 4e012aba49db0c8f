package app.navigation2;

import com.github.terrakok.cicerone.Command;

import kotlin.jvm.internal.Intrinsics;

// Brings a flow's activity to the top of the task, closing the activities above it (Router.newRootFlow).
public final class NewRootFlowCommand implements Command {
    private final Object data;
    private final String screenKey;

    public NewRootFlowCommand(String screenKey, Object data) {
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
