/*
 * Background job that preloads value sets into ValueSetsRepository from the valueSets endpoint of
 * the current configuration. VerificationViewModel passes getValueSets from this repository type
 * to the rules engine. A normal return ends the work as success, and an IOException asks
 * WorkManager to retry.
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
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;
import java.io.IOException;

public class ValueSetsLoadWorker extends Worker {
  private final ConfigRepository configRepository;
  private final ValueSetsRepository valueSetsRepository;

  @AssistedInject
  public ValueSetsLoadWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params,
      ConfigRepository configRepository, ValueSetsRepository valueSetsRepository, Preferences preferences) {
    super(context, params);
    this.configRepository = configRepository;
    this.valueSetsRepository = valueSetsRepository;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The endpoint is resolved per run, and exceptions other than IOException are not caught.
      valueSetsRepository.preLoad(configRepository.endpoint("valueSets"));
      return Result.success();
    } catch (IOException e) {
      return Result.retry();
    }
  }
}
