/*
 * Wires the repositories as singletons. ConfigRepository and VerifierRepository share the one
 * ApiService and the one Preferences, so both read and write the same stored state. The rules,
 * value sets and countries repositories each wrap the matching local data source from
 * LocalDataSourceModule and so read the same files. Singleton scope means every injection point
 * gets the same repository instance, including SettingsViewModel and CodeReaderViewModel.
 */
package dgca.verifier.app.android.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;
import dgca.verifier.app.engine.data.source.local.countries.CountriesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.rules.RulesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.valuesets.ValueSetsLocalDataSource;
import dgca.verifier.app.engine.data.source.rules.RulesRepository;
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class RepositoryModule {
  @Provides
  @Singleton
  static ConfigRepository provideConfigRepository(ApiService apiService, Preferences preferences) {
    return new ConfigRepository(apiService, preferences);
  }

  @Provides
  @Singleton
  static VerifierRepository provideVerifierRepository(ApiService apiService, Preferences preferences) {
    return new VerifierRepository(apiService, preferences);
  }

  @Provides
  @Singleton
  static RulesRepository provideRulesRepository(RulesLocalDataSource local) {
    return new RulesRepository(local);
  }

  @Provides
  @Singleton
  static ValueSetsRepository provideValueSetsRepository(ValueSetsLocalDataSource local) {
    return new ValueSetsRepository(local);
  }

  @Provides
  @Singleton
  static CountriesRepository provideCountriesRepository(CountriesLocalDataSource local) {
    return new CountriesRepository(local);
  }
}
