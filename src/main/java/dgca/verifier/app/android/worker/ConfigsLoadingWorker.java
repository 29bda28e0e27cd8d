/*
 * Background job that reloads the configuration from the URL held in preferences.
 * ConfigRepository.load receives that URL. A normal return ends the work as success, and an
 * IOException makes WorkManager schedule another attempt.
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
import java.io.IOException;

public class ConfigsLoadingWorker extends Worker {
  private final ConfigRepository configRepository;
  private final Preferences preferences;

  @AssistedInject
  public ConfigsLoadingWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params,
      ConfigRepository configRepository, Preferences preferences) {
    super(context, params);
    this.configRepository = configRepository;
    this.preferences = preferences;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The URL is read on each run, so a changed config URL takes effect on the next attempt;
      // exceptions other than IOException are not caught.
      configRepository.load(preferences.getConfigUrl());
      return Result.success();
    } catch (IOException e) {
      return Result.retry();
    }
  }
}
