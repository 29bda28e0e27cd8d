/*
 * Exposes the stored positive and negative scan counts as LiveData. refresh re-reads them from
 * Preferences, and reset clears the stored counts before re-reading, so observers see zero.
 */
package dgca.verifier.app.android;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import dgca.verifier.app.android.data.local.Preferences;
import javax.inject.Inject;

public class CounterViewModel extends ViewModel {
  private final MutableLiveData<Integer> positive = new MutableLiveData<>();
  private final MutableLiveData<Integer> negative = new MutableLiveData<>();
  private final Preferences preferences;

  @Inject
  public CounterViewModel(Preferences preferences) {
    this.preferences = preferences;
    refresh();
  }

  public LiveData<Integer> getPositive() {
    return positive;
  }

  public LiveData<Integer> getNegative() {
    return negative;
  }

  /**
   * setValue needs the main thread. The constructor call gives both values before any observer
   * attaches.
   */
  public void refresh() {
    positive.setValue(preferences.getScanCount(true));
    negative.setValue(preferences.getScanCount(false));
  }

  public void reset() {
    preferences.resetScanCounts();
    refresh();
  }
}
