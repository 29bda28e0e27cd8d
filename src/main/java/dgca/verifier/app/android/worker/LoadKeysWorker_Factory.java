/*
 * Builds LoadKeysWorker objects by combining a caller-supplied Context and WorkerParameters with a
 * ConfigRepository, a VerifierRepository and Preferences taken from providers. The factory keeps
 * no other state. Each get() call resolves the three providers afresh and routes them through
 * newInstance into the worker constructor.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;

import javax.inject.Provider;

/**
 * This is not a Factory implementation, because a worker cannot be built from the injected
 * dependencies alone and needs the two runtime arguments of get().
 */
public final class LoadKeysWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<VerifierRepository> verifierRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoadKeysWorker_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<VerifierRepository> verifierRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.verifierRepositoryProvider = verifierRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A null provider passed at construction would throw NullPointerException here rather than
   * earlier, since the constructor stores providers without checking them.
   */
  public LoadKeysWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, configRepositoryProvider.get(), verifierRepositoryProvider.get(), preferencesProvider.get());
  }

  public static LoadKeysWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<VerifierRepository> verifierRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoadKeysWorker_Factory(configRepositoryProvider, verifierRepositoryProvider, preferencesProvider);
  }

  public static LoadKeysWorker newInstance(Context appContext, WorkerParameters params,
      ConfigRepository configRepository, VerifierRepository verifierRepository,
      Preferences preferences) {
    return new LoadKeysWorker(appContext, params, configRepository, verifierRepository, preferences);
  }
}
