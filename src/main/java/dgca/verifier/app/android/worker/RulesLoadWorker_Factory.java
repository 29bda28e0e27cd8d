/*
 * Builds RulesLoadWorker objects, joining the Context and WorkerParameters handed to get() with a
 * ConfigRepository, RulesRepository and Preferences supplied by providers. create and the
 * constructor both just store the three providers. Nothing is resolved until get(), which forwards
 * everything to newInstance and so to the worker constructor.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.rules.RulesRepository;

import javax.inject.Provider;

public final class RulesLoadWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RulesRepository> rulesRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public RulesLoadWorker_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<RulesRepository> rulesRepositoryProvider, Provider<Preferences> preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.rulesRepositoryProvider = rulesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The providers are asked again on each call, so two workers built in turn each get whatever the
   * providers return at that time.
   */
  public RulesLoadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, configRepositoryProvider.get(), rulesRepositoryProvider.get(), preferencesProvider.get());
  }

  public static RulesLoadWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RulesRepository> rulesRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new RulesLoadWorker_Factory(configRepositoryProvider, rulesRepositoryProvider, preferencesProvider);
  }

  /**
   * Usable without the factory when a caller already holds all five arguments.
   */
  public static RulesLoadWorker newInstance(Context appContext, WorkerParameters params,
      ConfigRepository configRepository, RulesRepository rulesRepository,
      Preferences preferences) {
    return new RulesLoadWorker(appContext, params, configRepository, rulesRepository, preferences);
  }
}
