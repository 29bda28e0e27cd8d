/*
 * Adds the ConfigsLoadingWorker factory to the singleton map of worker factories, keyed by the
 * worker's fully qualified class name. Hilt's worker factory can then create this worker with its
 * repository and preferences injected.
 */
package dgca.verifier.app.android.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ConfigsLoadingWorker.class)
public interface ConfigsLoadingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("dgca.verifier.app.android.worker.ConfigsLoadingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ConfigsLoadingWorker_AssistedFactory factory);
}
