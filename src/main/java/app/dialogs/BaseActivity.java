package app.dialogs;

import android.os.Bundle;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {
    public NavigatorHolder navigatorHolder;

    protected abstract int getLayoutId();

    protected abstract Navigator getNavigator();

    public final NavigatorHolder getNavigatorHolder() {
        NavigatorHolder holder = this.navigatorHolder;
        if (holder != null) {
            return holder;
        }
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
        this.getNavigatorHolder().removeNavigator();
        super.onPause();
    }
}
