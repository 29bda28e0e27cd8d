/*
 * Builds ConfigsLoadingWorker objects by pairing two injected dependencies, a ConfigRepository and
 * Preferences, with the Context and WorkerParameters that only exist when a worker is started. It
 * does not implement Factory, since its get() needs those runtime arguments from the caller. The
 * providers are resolved again on each call.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.local.Preferences;

import javax.inject.Provider;

public final class ConfigsLoadingWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ConfigsLoadingWorker_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * appContext and params are passed through unchanged, and only the repository and preferences
   * come from providers.
   */
  public ConfigsLoadingWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, configRepositoryProvider.get(), preferencesProvider.get());
  }

  public static ConfigsLoadingWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ConfigsLoadingWorker_Factory(configRepositoryProvider, preferencesProvider);
  }

  public static ConfigsLoadingWorker newInstance(Context appContext, WorkerParameters params,
      ConfigRepository configRepository, Preferences preferences) {
    return new ConfigsLoadingWorker(appContext, params, configRepository, preferences);
  }
}
