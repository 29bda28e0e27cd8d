// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the modules that the component names. Hilt's
// own DefaultViewModelFactories now make the view model factories, so these hold no bindings.
package androidx.hilt.lifecycle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class ActivityModule {
  }

  @Module
  @InstallIn(FragmentComponent.class)
  public abstract static class FragmentModule {
  }
}
