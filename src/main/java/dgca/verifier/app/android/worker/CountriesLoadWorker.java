/*
 * Background job that fetches the country list into CountriesRepository. The endpoint comes from
 * ConfigRepository under the name countries. A normal return ends the work as success, and an
 * IOException asks WorkManager to retry.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;
import java.io.IOException;

public class CountriesLoadWorker extends Worker {
  private final ConfigRepository configRepository;
  private final CountriesRepository countriesRepository;

  @AssistedInject
  public CountriesLoadWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params,
      ConfigRepository configRepository, CountriesRepository countriesRepository, Preferences preferences) {
    super(context, params);
    this.configRepository = configRepository;
    this.countriesRepository = countriesRepository;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The endpoint is resolved on each run from whatever configuration ConfigRepository holds at
      // that moment. Only IOException is caught, so any other exception propagates out of doWork.
      countriesRepository.preLoad(configRepository.endpoint("countries"));
      return Result.success();
    } catch (IOException e) {
      return Result.retry();
    }
  }
}
