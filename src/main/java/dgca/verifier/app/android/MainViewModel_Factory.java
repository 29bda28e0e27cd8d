/*
 * Creates MainViewModel instances for injection from an ApiService and a Preferences value. Both
 * are resolved from their providers when get is called, not when the factory is built.
 */
package dgca.verifier.app.android;

import dagger.internal.Factory;

import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public MainViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Resolves ApiService before Preferences on each call, then builds a new view model through
  // newInstance.
  @Override
  public MainViewModel get() {
    return newInstance(apiServiceProvider.get(), preferencesProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new MainViewModel_Factory(apiServiceProvider, preferencesProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static MainViewModel newInstance(ApiService apiService, Preferences preferences) {
    return new MainViewModel(apiService, preferences);
  }
}
