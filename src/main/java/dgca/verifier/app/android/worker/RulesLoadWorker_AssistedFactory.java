/*
 * Lets Hilt build RulesLoadWorker, with Context and WorkerParameters supplied at creation.
 */
package dgca.verifier.app.android.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RulesLoadWorker_AssistedFactory extends WorkerAssistedFactory<RulesLoadWorker> {
}
