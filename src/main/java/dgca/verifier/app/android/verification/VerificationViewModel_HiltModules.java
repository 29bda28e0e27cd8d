/*
 * Registers VerificationViewModel in Hilt's view-model map under its fully qualified class name
 * and adds the same name to the key set. The string in BindsModule and the one returned by
 * KeyModule.provide must match, or Hilt's factory cannot find the view model.
 */
package dgca.verifier.app.android.verification;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("dgca.verifier.app.android.verification.VerificationViewModel")
    public abstract ViewModel binds(VerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "dgca.verifier.app.android.verification.VerificationViewModel";
    }
  }
}
