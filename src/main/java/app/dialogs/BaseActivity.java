/*
 * Base activity that sets its content view from a layout id in onCreate and attaches a Cicerone
 * navigator to a shared NavigatorHolder between onResumeFragments and onPause. Subclasses supply
 * the layout and the navigator by overriding one of two hooks for each; the default chain ends in
 * an IllegalStateException that names the subclass.
 */
package app.dialogs;

import android.os.Bundle;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {
    /**
     * Must be assigned before onResumeFragments runs; reading it while unset through
     * getNavigatorHolder throws.
     */
    public NavigatorHolder navigatorHolder;

    // The layout: screens override getLayoutId() or getLayoutResId().
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        throw new IllegalStateException(getClass().getName() + " overrides neither getLayoutId() nor getLayoutResId()");
    }

    // The navigator: screens override getNavigator() or getFlowHost().
    protected Navigator getNavigator() {
        return getFlowHost();
    }

    protected Navigator getFlowHost() {
        throw new IllegalStateException(getClass().getName() + " overrides neither getNavigator() nor getFlowHost()");
    }

    public final NavigatorHolder getNavigatorHolder() {
        NavigatorHolder holder = this.navigatorHolder;
        if (holder != null) {
            return holder;
        }
        // The Kotlin intrinsic always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("navigatorHolder");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        this.getNavigatorHolder().setNavigator(this.getNavigator());
    }

    @Override
    protected void onPause() {
        // The navigator is detached before super.onPause, so the holder keeps no navigator of a
        // paused activity until the next onResumeFragments.
        this.getNavigatorHolder().removeNavigator();
        super.onPause();
    }
}
