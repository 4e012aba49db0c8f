package app.dialogs;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

public abstract class NavigationActivityInjector implements MembersInjector<BaseActivity> {
    public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder field) {
        instance.navigatorHolder = field;
    }
}
