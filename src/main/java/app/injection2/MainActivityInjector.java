/*
 * Assigns the given MainPresenter straight into the MainActivity's presenter field, overwriting
 * whatever was there before.
 */
package app.injection2;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.MainPresenter;
import ru.rallevel.eda.ui.main.MainActivity;

public abstract class MainActivityInjector implements MembersInjector<MainActivity> {

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
