/*
 * Supplies CounterViewModel instances for injection, each built from a Preferences value that is
 * taken from the stored provider at call time.
 */
package dgca.verifier.app.android;

import dagger.internal.Factory;

import dgca.verifier.app.android.data.local.Preferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CounterViewModel_Factory implements Factory<CounterViewModel> {
  private final Provider<Preferences> preferencesProvider;

  public CounterViewModel_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  // Queries the provider afresh and returns a new view model on every call; create only wraps the
  // provider.
  @Override
  public CounterViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static CounterViewModel_Factory create(Provider<Preferences> preferencesProvider) {
    return new CounterViewModel_Factory(preferencesProvider);
  }

  public static CounterViewModel newInstance(Preferences preferences) {
    return new CounterViewModel(preferences);
  }
}
