/*
 * Adds the RulesLoadWorker factory to the singleton map of worker factories, keyed by the worker's
 * fully qualified class name. Hilt's worker factory can then create this worker with its
 * repositories injected.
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
@OriginatingElement(topLevelClass = RulesLoadWorker.class)
public interface RulesLoadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("dgca.verifier.app.android.worker.RulesLoadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RulesLoadWorker_AssistedFactory factory);
}
