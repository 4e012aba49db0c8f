package app.navigation2;

import J0.a_2;
import J0.b_2;
import J0.g_2;
import J0.h_2;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import s4.Intrinsics;

public abstract class FlowRouter implements Navigator {
    private final FragmentActivity activity;
    private final int containerId;

    public abstract Intent createIntent(String flowKey, Object data);

    public FlowRouter(FragmentActivity activity, int containerId) {
        Intrinsics.f(activity, "activity");
        this.activity = activity;
        this.containerId = containerId;
    }

    private final void back() {
        if (this.activity.getSupportFragmentManager().o0() > 0) {
            this.activity.getSupportFragmentManager().W0();
        } else {
            finishActivity();
        }
    }

    private final void popTo(b_2 command) {
        Screen screen;
        FragmentScreen fragmentScreen;
        String screenKey;
        int flags;
        screen = command.a();
        if (screen instanceof FragmentScreen) {
            fragmentScreen = (FragmentScreen) screen;
        } else {
            fragmentScreen = null;
        }
        if (fragmentScreen == null) {
            screenKey = null;
        } else {
            screenKey = fragmentScreen.getScreenKey();
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Without a key the whole back stack is popped
        if (screenKey == null) {
            flags = 1;
        } else {
            flags = 0;
        }
        supportFragmentManager.Y0(screenKey, flags);
    }

    private final void forward(g_2 command) {
        Screen screen;
        Fragment fragment;
        FragmentScreen fragmentScreen;
        screen = command.a();
        if (screen instanceof FragmentScreen) {
            fragmentScreen = (FragmentScreen) screen;
        } else {
            fragmentScreen = null;
        }
        if (fragmentScreen == null) {
            return;
        }
        FragmentFactory fragmentFactory = this.activity.getSupportFragmentManager().getFragmentFactory();
        Intrinsics.e(fragmentFactory, "getFragmentFactory(...)");
        fragment = fragmentScreen.createFragment(fragmentFactory);
        this.activity.getSupportFragmentManager().n().r(this.containerId, fragment).g(fragmentScreen.getScreenKey()).i();
    }

    private final void add(h_2 command) {
        Screen screen;
        Fragment fragment;
        FragmentScreen fragmentScreen;
        screen = command.a();
        if (screen instanceof FragmentScreen) {
            fragmentScreen = (FragmentScreen) screen;
        } else {
            fragmentScreen = null;
        }
        if (fragmentScreen == null) {
            return;
        }
        FragmentFactory fragmentFactory = this.activity.getSupportFragmentManager().getFragmentFactory();
        Intrinsics.e(fragmentFactory, "getFragmentFactory(...)");
        fragment = fragmentScreen.createFragment(fragmentFactory);
        this.activity.getSupportFragmentManager().n().r(this.containerId, fragment).i();
    }

    private final void finishActivity() {
        this.activity.setResult(0);
        this.activity.finish();
    }

    // Kotlin default-argument bridge: bit 1 of the mask drops the data
    public static void setLaunchScreen$default(FlowRouter flowRouter, FragmentScreen fragmentScreen, Object data, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLaunchScreen");
        }
        flowRouter.setLaunchScreen(fragmentScreen, (mask & 2) != 0 ? null : data);
    }

    public Intent createResultIntent(Object data) {
        return null;
    }

    public int getRequestCode(String flowKey) {
        Intrinsics.f(flowKey, "flowKey");
        return -1;
    }

    public final void setLaunchScreen(FragmentScreen fragmentScreen, Object data) {
        Intrinsics.f(fragmentScreen, "screen");
        applyCommands(new Command[]{new b_2(null), new h_2(fragmentScreen)});
    }

    @Override
    public void applyCommands(Command[] commands) {
        Intrinsics.f(commands, "commands");
        for (Command command : commands) {
            if (command instanceof ForwardCommand) {
                ForwardCommand forwardCommand = (ForwardCommand) command;
                startActivityForScreen(forwardCommand.getScreenKey(), forwardCommand.getData());
            } else if (command instanceof ResultCommand) {
                finishWithResult(((ResultCommand) command).getData());
            } else if (command instanceof g_2) {
                forward((g_2) command);
            } else if (command instanceof a_2) {
                back();
            } else if (command instanceof b_2) {
                popTo((b_2) command);
            } else if (command instanceof h_2) {
                add((h_2) command);
            }
        }
    }

    protected void finishWithResult(Object data) {
        this.activity.setResult(-1, createResultIntent(data));
        this.activity.finish();
    }

    protected void startActivityForScreen(String flowKey, Object data) {
        Intrinsics.f(flowKey, "flowKey");
        Intent intent = createIntent(flowKey, data);
        if (intent != null) {
            this.activity.startActivityForResult(intent, getRequestCode(flowKey));
        }
    }
}
