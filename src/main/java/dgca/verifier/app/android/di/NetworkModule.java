/*
 * Builds the single ApiService used for all remote calls. The base URL is the root of the
 * configured config URL: resolve("/") keeps the scheme, host and port and drops the path. The URL
 * is read only when the service is first created, though each call passes a full URL anyway.
 * HttpUrl.get throws if the stored URL is malformed.
 */
package dgca.verifier.app.android.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import javax.inject.Singleton;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
@InstallIn(SingletonComponent.class)
public class NetworkModule {
  @Provides
  @Singleton
  static ApiService provideApiService(Preferences preferences) {
    return new Retrofit.Builder()
        .baseUrl(HttpUrl.get(preferences.getConfigUrl()).resolve("/"))
        .client(new OkHttpClient())
        .addConverterFactory(JacksonConverterFactory.create())
        .build()
        .create(ApiService.class);
  }
}
