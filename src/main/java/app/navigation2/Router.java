package app.navigation2;

import kotlin.jvm.internal.Intrinsics;

public final class Router extends com.github.terrakok.cicerone.Router {
    private String currentKey;

    // Kotlin default-argument bridge: bit 0 of the mask drops the data
    public static void exitWithResult$default(Router router, Object data, int mask, Object handler) {
        router.exitWithResult((mask & 1) != 0 ? null : data);
    }

    // Kotlin default-argument bridge: bit 1 of the mask drops the data
    public static void navigateTo$default(Router router, String flowKey, Object data, int mask, Object handler) {
        router.navigateTo(flowKey, (mask & 2) != 0 ? null : data);
    }

    public final void reset() {
        finishChain();
        this.currentKey = null;
    }

    public final void exitWithResult(Object data) {
        executeCommands(new ResultCommand(data));
        this.currentKey = null;
    }

    public final boolean isCurrent(String flowKey) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        return Intrinsics.areEqual(this.currentKey, flowKey);
    }

    public final void navigateTo(String flowKey, Object data) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        executeCommands(new ForwardCommand(flowKey, data));
        this.currentKey = flowKey;
    }

    // The names the presenters call besides navigateTo.

    public final void navigateTo(String flowKey) {
        navigateTo(flowKey, null);
    }

    public final void navigate(String flowKey) {
        navigateTo(flowKey, null);
    }

    public final void navigate(String flowKey, Object data) {
        navigateTo(flowKey, data);
    }

    public final void openFlow(String flowKey) {
        navigateTo(flowKey, null);
    }

    public final void openFlow(String flowKey, Object data) {
        navigateTo(flowKey, data);
    }

    public final void openScreen(String flowKey) {
        navigateTo(flowKey, null);
    }

    public final void openScreen(String flowKey, Object data) {
        navigateTo(flowKey, data);
    }

    public final void startFlow(String flowKey) {
        navigateTo(flowKey, null);
    }

    public final boolean hasFlow(String flowKey) {
        return isCurrent(flowKey);
    }

    /** Brings the flow's activity to the top of the task (a running one is kept), closing the activities above it. */
    public final void newRootFlow(String flowKey) {
        newRootFlow(flowKey, null);
    }

    public final void newRootFlow(String flowKey, Object data) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        executeCommands(new NewRootFlowCommand(flowKey, data));
        this.currentKey = flowKey;
    }

    /** Starts the flow and closes the current one. */
    public final void replaceFlow(String flowKey) {
        replaceFlow(flowKey, null);
    }

    public final void replaceFlow(String flowKey, Object data) {
        navigateTo(flowKey, data);
        finishChain();
    }

    public final void replace(String flowKey) {
        replaceFlow(flowKey, null);
    }

    public final void replaceScreen(String flowKey) {
        replaceFlow(flowKey, null);
    }

    /** Back to the screen the flow started from (an action's company page): the flow's screens close. */
    public final void openRootScreen() {
        finishChain();
    }

    public final void back() {
        exit();
    }

    public final void goBack() {
        exit();
    }

    /** Closes the whole flow. */
    public final void finish() {
        finishChain();
    }

    /** Closes the flow's activity, handing an OK result back to the screen that started it. */
    public final void exitFlow() {
        exitWithResult(null);
    }

    public final void close() {
        finishChain();
    }

    /** Closes the sign-in flow, handing the confirmed phone back. */
    public final void finishAuth(Object phone) {
        exitWithResult(phone);
    }
}
