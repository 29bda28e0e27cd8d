/*
 * Provides the local stores for rules, value sets and countries as singletons. Each store is
 * backed by its own JSON file in the app's private files directory. Because the files differ, one
 * source never writes over another's data. The paths depend only on the files directory, so they
 * stay the same across restarts.
 */
package dgca.verifier.app.android.di;

import android.content.Context;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.engine.data.source.local.countries.CountriesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.rules.RulesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.valuesets.ValueSetsLocalDataSource;
import java.io.File;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class LocalDataSourceModule {
  @Provides
  @Singleton
  static RulesLocalDataSource provideRulesLocalDataSource(@ApplicationContext Context context) {
    return new RulesLocalDataSource(new File(context.getFilesDir(), "rules.json"));
  }

  @Provides
  @Singleton
  static ValueSetsLocalDataSource provideValueSetsLocalDataSource(@ApplicationContext Context context) {
    return new ValueSetsLocalDataSource(new File(context.getFilesDir(), "valuesets.json"));
  }

  @Provides
  @Singleton
  static CountriesLocalDataSource provideCountriesLocalDataSource(@ApplicationContext Context context) {
    return new CountriesLocalDataSource(new File(context.getFilesDir(), "countries.json"));
  }
}
