// Stand-in for androidx.hilt:hilt-work (not served): builds workers from the map that the _HiltModules fill.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
  private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories;

  @Inject
  public HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories) {
    this.factories = factories;
  }

  @Override
  public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = factories.get(workerClassName);
    return factory == null ? null : factory.get().create(context, parameters);
  }
}
