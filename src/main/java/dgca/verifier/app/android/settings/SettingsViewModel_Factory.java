/*
 * Builds SettingsViewModel objects from two providers, one for ConfigRepository and one for
 * VerifierRepository, which are stored when the factory is constructed. get() asks both providers
 * for a value at call time and passes the results through newInstance to the view model
 * constructor, so nothing is resolved until a view model is requested.
 */
package dgca.verifier.app.android.settings;

import dagger.internal.Factory;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.VerifierRepository;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<VerifierRepository> verifierRepositoryProvider;

  public SettingsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<VerifierRepository> verifierRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.verifierRepositoryProvider = verifierRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on every call, so each returned view model gets whatever the
    // providers supply at that moment.
    return newInstance(configRepositoryProvider.get(), verifierRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<VerifierRepository> verifierRepositoryProvider) {
    return new SettingsViewModel_Factory(configRepositoryProvider, verifierRepositoryProvider);
  }

  public static SettingsViewModel newInstance(ConfigRepository configRepository,
      VerifierRepository verifierRepository) {
    return new SettingsViewModel(configRepository, verifierRepository);
  }
}
