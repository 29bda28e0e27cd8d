/*
 * Provides one CryptoService for the whole app, built with no arguments.
 */
package dgca.verifier.app.android.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.decoder.cose.CryptoService;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class SecurityModule {
  @Provides
  @Singleton
  static CryptoService provideCryptoService() {
    return new CryptoService();
  }
}
