/*
 * Registers CodeReaderViewModel with Hilt's view model support, using its fully qualified class
 * name as the key string.
 */
package dgca.verifier.app.android;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CodeReaderViewModel_HiltModules {
  private CodeReaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Puts the view model into the HiltViewModelMap map under the class-name key, so the view
     * model component can supply it.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dgca.verifier.app.android.CodeReaderViewModel")
    public abstract ViewModel binds(CodeReaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to the key set; it must match the StringKey above exactly, or the set and
     * the map disagree.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "dgca.verifier.app.android.CodeReaderViewModel";
    }
  }
}
