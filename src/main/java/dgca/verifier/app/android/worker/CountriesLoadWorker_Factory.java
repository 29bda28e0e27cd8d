/*
 * Builds CountriesLoadWorker objects from three providers, for ConfigRepository,
 * CountriesRepository and Preferences, plus a Context and WorkerParameters that the caller passes
 * to get(). The providers are stored once and queried only inside get(), so each worker receives
 * the values the providers return at that moment. newInstance is the one place that calls the
 * worker constructor, and create mirrors the public constructor.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;

import javax.inject.Provider;

public final class CountriesLoadWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public CountriesLoadWorker_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The argument order must match newInstance: context, parameters, then the config, countries and
   * preferences values, evaluated left to right.
   */
  public CountriesLoadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, configRepositoryProvider.get(), countriesRepositoryProvider.get(), preferencesProvider.get());
  }

  public static CountriesLoadWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new CountriesLoadWorker_Factory(configRepositoryProvider, countriesRepositoryProvider, preferencesProvider);
  }

  public static CountriesLoadWorker newInstance(Context appContext, WorkerParameters params,
      ConfigRepository configRepository, CountriesRepository countriesRepository,
      Preferences preferences) {
    return new CountriesLoadWorker(appContext, params, configRepository, countriesRepository, preferences);
  }
}
