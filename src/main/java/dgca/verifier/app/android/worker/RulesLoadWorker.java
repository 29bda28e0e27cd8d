/*
 * Background job that loads validation rules into RulesRepository from the rules endpoint of the
 * current configuration. A normal return ends the work as success, and an IOException asks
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
import dgca.verifier.app.engine.data.source.rules.RulesRepository;
import java.io.IOException;

public class RulesLoadWorker extends Worker {
  private final ConfigRepository configRepository;
  private final RulesRepository rulesRepository;

  @AssistedInject
  public RulesLoadWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params,
      ConfigRepository configRepository, RulesRepository rulesRepository, Preferences preferences) {
    super(context, params);
    this.configRepository = configRepository;
    this.rulesRepository = rulesRepository;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The endpoint is resolved at run time from ConfigRepository, so rules come from whatever
      // configuration is current. Exceptions other than IOException are not caught.
      rulesRepository.loadRules(configRepository.endpoint("rules"));
      return Result.success();
    } catch (IOException e) {
      return Result.retry();
    }
  }
}
