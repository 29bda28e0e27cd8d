/*
 * Builds ValueSetsLoadWorker objects from a ConfigRepository, a ValueSetsRepository and
 * Preferences, each reached through a provider, together with the Context and WorkerParameters
 * passed to get(). The three providers are fixed at construction, either directly or via create,
 * and are resolved lazily inside get(). newInstance holds the only call to the worker constructor,
 * so a change to that constructor's parameters touches newInstance, get() and the provider fields
 * together.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;

import javax.inject.Provider;

public final class ValueSetsLoadWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ValueSetsRepository> valueSetsRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ValueSetsLoadWorker_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<ValueSetsRepository> valueSetsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.valueSetsRepositoryProvider = valueSetsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The two runtime arguments go first and the resolved providers follow, matching newInstance's
   * parameter order.
   */
  public ValueSetsLoadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, configRepositoryProvider.get(), valueSetsRepositoryProvider.get(), preferencesProvider.get());
  }

  public static ValueSetsLoadWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ValueSetsRepository> valueSetsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ValueSetsLoadWorker_Factory(configRepositoryProvider, valueSetsRepositoryProvider, preferencesProvider);
  }

  public static ValueSetsLoadWorker newInstance(Context appContext, WorkerParameters params,
      ConfigRepository configRepository, ValueSetsRepository valueSetsRepository,
      Preferences preferences) {
    return new ValueSetsLoadWorker(appContext, params, configRepository, valueSetsRepository, preferences);
  }
}
