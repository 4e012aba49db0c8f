/*
 * Injects by writing the presenter straight into the ActionActivity field, so that field must stay
 * reachable from this package.
 */
package company.action.di;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.company.action.ActionPresenter;
import ru.rallevel.eda.ui.company.action.ActionActivity;

public abstract class ActionActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(ActionActivity instance, ActionPresenter presenter) {
    instance.presenter = presenter;
  }
}
