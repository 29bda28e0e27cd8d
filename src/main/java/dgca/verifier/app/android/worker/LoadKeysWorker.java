/*
 * Background job that syncs signing certificates into VerifierRepository from the keys endpoint of
 * the current configuration. VerificationViewModel later looks those certificates up by kid. A
 * normal return ends the work as success, and an IOException asks WorkManager to retry.
 */
package dgca.verifier.app.android.worker;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;
import java.io.IOException;

public class LoadKeysWorker extends Worker {
  private final ConfigRepository configRepository;
  private final VerifierRepository verifierRepository;

  @AssistedInject
  public LoadKeysWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params,
      ConfigRepository configRepository, VerifierRepository verifierRepository, Preferences preferences) {
    super(context, params);
    this.configRepository = configRepository;
    this.verifierRepository = verifierRepository;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The endpoint is resolved per run. Only IOException leads to a retry; any other exception
      // propagates out of doWork without a Result.
      verifierRepository.syncCertificates(configRepository.endpoint("keys"));
      return Result.success();
    } catch (IOException e) {
      return Result.retry();
    }
  }
}
