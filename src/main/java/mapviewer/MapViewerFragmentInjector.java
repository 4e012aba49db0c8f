package mapviewer;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.map.MapViewerPresenter;
import ru.rallevel.eda.ui.main.mapviewer.MapViewerFragment;

public abstract class MapViewerFragmentInjector implements MembersInjector<MapViewerFragment> {

  public static void injectPresenter(MapViewerFragment instance, MapViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
