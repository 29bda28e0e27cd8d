/*
 * Starts background loading of remote data as soon as the process starts. It also gives
 * WorkManager a Hilt worker factory so the workers can receive injected dependencies.
 */
package dgca.verifier.app.android;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import dagger.hilt.android.HiltAndroidApp;
import dgca.verifier.app.android.worker.ConfigsLoadingWorker;
import dgca.verifier.app.android.worker.CountriesLoadWorker;
import dgca.verifier.app.android.worker.LoadKeysWorker;
import dgca.verifier.app.android.worker.RulesLoadWorker;
import dgca.verifier.app.android.worker.ValueSetsLoadWorker;
import java.util.Arrays;
import javax.inject.Inject;

@HiltAndroidApp(Application.class)
public class DgcaApplication extends Hilt_DgcaApplication implements Configuration.Provider {
  /**
   * Unique work name; CodeReaderFragment observes work under this name to know when to reload the
   * countries.
   */
  public static final String LOADING_WORK = "loading";

  @Inject
  HiltWorkerFactory workerFactory;

  @Override
  public void onCreate() {
    super.onCreate();
    scheduleLoading();
  }

  /**
   * The configs worker runs first. The keys, rules, value sets and countries workers start only
   * after it succeeds, and they may run in parallel. REPLACE cancels any chain still pending under
   * the same name and starts a fresh one.
   */
  public void scheduleLoading() {
    WorkManager.getInstance(this)
        .beginUniqueWork(LOADING_WORK, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(ConfigsLoadingWorker.class))
        .then(Arrays.asList(OneTimeWorkRequest.from(LoadKeysWorker.class), OneTimeWorkRequest.from(RulesLoadWorker.class),
            OneTimeWorkRequest.from(ValueSetsLoadWorker.class), OneTimeWorkRequest.from(CountriesLoadWorker.class)))
        .enqueue();
  }

  @NonNull
  @Override
  public Configuration getWorkManagerConfiguration() {
    // Supplies the factory that builds each worker with its injected dependencies.
    return new Configuration.Builder().setWorkerFactory(workerFactory).build();
  }
}
