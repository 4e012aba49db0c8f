package global;

import app.dialogs.BaseActivity;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

public abstract class BaseActivityInjector implements MembersInjector<BaseActivity> {
    public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder field) {
        instance.navigatorHolder = field;
    }
}
