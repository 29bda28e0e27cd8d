/*
 * Exposes the CounterViewModel key string as a Factory, reusing one shared instance held in a
 * holder class that is initialised only when first used.
 */
package dgca.verifier.app.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CounterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CounterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to KeyModule.provide and throws a NullPointerException if that ever returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CounterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CounterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
