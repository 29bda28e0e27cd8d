/*
 * Provides a single app-wide Preferences built from the application context. Every consumer shares
 * that one instance and its synchronized counter.
 */
package dgca.verifier.app.android.di;

import android.content.Context;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.android.data.local.Preferences;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class DataModule {
  @Provides
  @Singleton
  static Preferences providePreferences(@ApplicationContext Context context) {
    return new Preferences(context);
  }
}
