/*
 * Command carrying optional data; FlowRouter.applyCommands finishes the activity with RESULT_OK
 * and createResultIntent(data).
 */
package app.navigation2;

import com.github.terrakok.cicerone.Command;

public final class ResultCommand implements Command {
    private final Object data;

    public ResultCommand(Object data) {
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }
}
