/*
 * Writes a CompanyListPresenter straight into a CompanyListFragment's presenter field through a
 * static helper of this abstract Dagger MembersInjector.
 */
package app.ui.adapters;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.company_list.CompanyListPresenter;
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment;

public abstract class CompanyListFragmentInjector implements MembersInjector<CompanyListFragment> {

  public static void injectPresenter(CompanyListFragment main, CompanyListPresenter presenter) {
    main.presenter = presenter;
  }
}
