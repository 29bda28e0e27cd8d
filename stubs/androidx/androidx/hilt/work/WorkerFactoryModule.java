// Stand-in for androidx.hilt:hilt-work (not served): declares the worker map; Hilt wraps it as HiltWrapper_WorkerFactoryModule.
package androidx.hilt.work;

import androidx.work.ListenableWorker;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;
import java.util.Map;

@Module
@InstallIn(SingletonComponent.class)
abstract class WorkerFactoryModule {
  @Multibinds
  abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();
}
