package searchview;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.search.SearchPresenter;
import ru.rallevel.eda.ui.search.SearchActivity;

public abstract class SearchActivityInjector implements MembersInjector<SearchActivity> {

  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
