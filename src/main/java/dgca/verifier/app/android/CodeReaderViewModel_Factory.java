/*
 * Builds CodeReaderViewModel instances for injection from a CountriesRepository and a Preferences
 * value. The create method only wraps the two providers and resolves nothing. Each get call
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 * Callers that already hold both dependencies can call newInstance directly.
 */
package dgca.verifier.app.android;

import dagger.internal.Factory;

import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeReaderViewModel_Factory implements Factory<CodeReaderViewModel> {
  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public CodeReaderViewModel_Factory(
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Both providers are queried again on every call, so each call builds a new view model; whether
  // the dependencies are shared depends on how the providers are scoped.
  @Override
  public CodeReaderViewModel get() {
    return newInstance(countriesRepositoryProvider.get(), preferencesProvider.get());
  }

  public static CodeReaderViewModel_Factory create(
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new CodeReaderViewModel_Factory(countriesRepositoryProvider, preferencesProvider);
  }

  public static CodeReaderViewModel newInstance(CountriesRepository countriesRepository,
      Preferences preferences) {
    return new CodeReaderViewModel(countriesRepository, preferences);
  }
}
