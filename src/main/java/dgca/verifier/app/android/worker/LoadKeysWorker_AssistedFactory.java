/*
 * Lets Hilt build LoadKeysWorker, with Context and WorkerParameters supplied at creation.
 */
package dgca.verifier.app.android.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LoadKeysWorker_AssistedFactory extends WorkerAssistedFactory<LoadKeysWorker> {
}
