package app.navigation2;

import J0.j_2;

import s4.Intrinsics;

public final class Router extends j_2 {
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
        d();
        this.currentKey = null;
    }

    public final void exitWithResult(Object data) {
        a(new ResultCommand(data));
        this.currentKey = null;
    }

    public final boolean isCurrent(String flowKey) {
        Intrinsics.f(flowKey, "flowKey");
        return Intrinsics.a(this.currentKey, flowKey);
    }

    public final void navigateTo(String flowKey, Object data) {
        Intrinsics.f(flowKey, "flowKey");
        a(new ForwardCommand(flowKey, data));
        this.currentKey = flowKey;
    }
}
