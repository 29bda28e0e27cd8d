/*
 * Makes CounterViewModel available through Hilt. One module maps it under its class-name key in
 * the view model component, and the other lists that key in the key set.
 */
package dgca.verifier.app.android;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CounterViewModel_HiltModules {
  private CounterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dgca.verifier.app.android.CounterViewModel")
    public abstract ViewModel binds(CounterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the StringKey on binds; if the two differ, the key set names a
     * view model that the map cannot supply.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "dgca.verifier.app.android.CounterViewModel";
    }
  }
}
