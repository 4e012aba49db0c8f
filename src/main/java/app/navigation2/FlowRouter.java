/*
 * Turns Cicerone commands into Android navigation for one activity. ForwardCommand and
 * NewRootFlowCommand start other activities from intents built by the overridable createIntent or
 * createFlowIntent. ResultCommand finishes the activity with an OK result. Forward, Back, BackTo
 * and Replace change the fragment shown in containerId through the support FragmentManager.
 * applyCommands handles the array in order, and setLaunchScreen relies on that order. The default
 * intent, result-intent and request-code hooks return null or -1, so a subclass must override them
 * before any activity is started.
 */
package app.navigation2;


import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlowRouter implements Navigator {
    /**
     * Every fragment transaction, activity start, result and finish goes through this activity.
     */
    private final FragmentActivity activity;
    /**
     * Id of the view whose fragment forward and add replace.
     */
    private final int containerId;

    // The intent that starts a flow; screens override createIntent or createFlowIntent.
    public Intent createIntent(String flowKey, Object data) {
        // Delegating lets a subclass override either method; when both return null,
        // startActivityForScreen and startRootActivity start nothing.
        return createFlowIntent(flowKey, data);
    }

    public Intent createFlowIntent(String flowKey, Object data) {
        return null;
    }

    public FlowRouter(FragmentActivity activity, int containerId) {
        // Fails on a null activity at construction rather than at the first navigation.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.containerId = containerId;
    }

    private final void back() {
        // While fragment transactions remain on the back stack, back undoes the top one; at the
        // flow's root it leaves the activity with a cancelled result.
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.activity.getSupportFragmentManager().popBackStack();
        } else {
            finishActivity();
        }
    }

    private final void popTo(BackTo command) {
        Screen screen;
        FragmentScreen fragmentScreen;
        String screenKey;
        int flags;
        screen = command.getScreen();
        // Only a FragmentScreen has a key, so any other screen, including the null in
        // BackTo(null), gives a null key.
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
            // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a key, flag 0 pops the entries above the
            // one named by that key and keeps that entry.
            flags = 1;
        } else {
            flags = 0;
        }
        // The pop is queued, and later commits queue behind it, so in setLaunchScreen the replace
        // runs on an already emptied stack.
        supportFragmentManager.popBackStack(screenKey, flags);
    }

    private final void forward(Forward command) {
        Screen screen;
        Fragment fragment;
        FragmentScreen fragmentScreen;
        screen = command.getScreen();
        if (screen instanceof FragmentScreen) {
            fragmentScreen = (FragmentScreen) screen;
        } else {
            fragmentScreen = null;
        }
        // Screens that are not fragment screens are skipped without any effect.
        if (fragmentScreen == null) {
            return;
        }
        FragmentFactory fragmentFactory = this.activity.getSupportFragmentManager().getFragmentFactory();
        Intrinsics.checkNotNullExpressionValue(fragmentFactory, "getFragmentFactory(...)");
        // Building through the manager's FragmentFactory lets a custom factory supply the
        // fragment's constructor arguments.
        fragment = fragmentScreen.createFragment(fragmentFactory);
        // The entry is named by the screen key, so popTo can find it, and back() undoes exactly
        // this replace.
        this.activity.getSupportFragmentManager().beginTransaction().replace(this.containerId, fragment).addToBackStack(fragmentScreen.getScreenKey()).commit();
    }

    private final void add(Replace command) {
        Screen screen;
        Fragment fragment;
        FragmentScreen fragmentScreen;
        screen = command.getScreen();
        if (screen instanceof FragmentScreen) {
            fragmentScreen = (FragmentScreen) screen;
        } else {
            fragmentScreen = null;
        }
        if (fragmentScreen == null) {
            return;
        }
        FragmentFactory fragmentFactory = this.activity.getSupportFragmentManager().getFragmentFactory();
        Intrinsics.checkNotNullExpressionValue(fragmentFactory, "getFragmentFactory(...)");
        fragment = fragmentScreen.createFragment(fragmentFactory);
        // No back stack entry is added, so back cannot bring the replaced fragment back; it pops
        // earlier entries or finishes the activity.
        this.activity.getSupportFragmentManager().beginTransaction().replace(this.containerId, fragment).commit();
    }

    private final void finishActivity() {
        // 0 is RESULT_CANCELED, so the starting screen sees the flow as cancelled.
        this.activity.setResult(0);
        this.activity.finish();
    }

    // Kotlin default-argument bridge: bit 1 of the mask drops the data
    public static void setLaunchScreen$default(FlowRouter flowRouter, FragmentScreen fragmentScreen, Object data, int mask, Object handler) {
        // Only a null handler is accepted; any other value throws.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLaunchScreen");
        }
        // Mask 2 calls setLaunchScreen(screen, null); mask 0 passes data through.
        flowRouter.setLaunchScreen(fragmentScreen, (mask & 2) != 0 ? null : data);
    }

    public Intent createResultIntent(Object data) {
        // With this default, finishWithResult still sends RESULT_OK, but with no Intent data.
        return null;
    }

    public int getRequestCode(String flowKey) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        // With a negative request code, startActivityForResult delivers no result back to this
        // activity.
        return -1;
    }

    public final void setLaunchScreen(FragmentScreen fragmentScreen, Object data) {
        // data is not used; only the screen matters.
        Intrinsics.checkNotNullParameter(fragmentScreen, "screen");
        // BackTo(null) empties the back stack, then Replace shows the screen without an entry, so
        // the screen becomes the root and back from it finishes the activity.
        applyCommands(new Command[]{new BackTo(null), new Replace(fragmentScreen)});
    }

    public final void setLaunchScreen(FragmentScreen fragmentScreen) {
        setLaunchScreen(fragmentScreen, null);
    }

    // The names the screens call for setLaunchScreen(screen, null): the screen as the flow's only fragment.
    public final void add(FragmentScreen fragmentScreen) {
        setLaunchScreen(fragmentScreen, null);
    }

    public final void newRootScreen(FragmentScreen fragmentScreen) {
        setLaunchScreen(fragmentScreen, null);
    }

    public final void setRootFragment(FragmentScreen fragmentScreen) {
        setLaunchScreen(fragmentScreen, null);
    }

    public final void replaceFragment(FragmentScreen fragmentScreen) {
        setLaunchScreen(fragmentScreen, null);
    }

    @Override
    public void applyCommands(Command[] commands) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        // Commands are handled in array order; a type not listed here is ignored.
        for (Command command : commands) {
            if (command instanceof ForwardCommand) {
                ForwardCommand forwardCommand = (ForwardCommand) command;
                // The module's own commands start or finish activities, and the library's commands
                // change fragments.
                startActivityForScreen(forwardCommand.getScreenKey(), forwardCommand.getData());
            } else if (command instanceof NewRootFlowCommand) {
                NewRootFlowCommand newRootCommand = (NewRootFlowCommand) command;
                startRootActivity(newRootCommand.getScreenKey(), newRootCommand.getData());
            } else if (command instanceof ResultCommand) {
                finishWithResult(((ResultCommand) command).getData());
            } else if (command instanceof Forward) {
                forward((Forward) command);
            } else if (command instanceof Back) {
                back();
            } else if (command instanceof BackTo) {
                popTo((BackTo) command);
            } else if (command instanceof Replace) {
                add((Replace) command);
            }
        }
    }

    protected void finishWithResult(Object data) {
        // -1 is RESULT_OK; the result must be set before finish for the caller to receive it.
        this.activity.setResult(-1, createResultIntent(data));
        this.activity.finish();
    }

    protected void startActivityForScreen(String flowKey, Object data) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        Intent intent = createIntent(flowKey, data);
        if (intent != null) {
            // The request code comes from getRequestCode, which by default is -1, so no result
            // comes back.
            this.activity.startActivityForResult(intent, getRequestCode(flowKey));
        }
    }

    // The flow's activity comes to the top of the task, those above it closed; a running one (the main screen) gets the intent.
    protected void startRootActivity(String flowKey, Object data) {
        Intent intent = createIntent(flowKey, data);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            // This activity closes only after the new one has been started; a null intent leaves
            // it open.
            this.activity.finish();
        }
    }
}
