/*
 * Drives the key sync on the settings screen. It holds the last sync time, the stored key count
 * and a busy flag, all read from VerifierRepository. The initial values are read in the
 * constructor. syncPublicKeys refreshes them after a background download whose URL comes from the
 * config's keys entry.
 */
package dgca.verifier.app.android.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import dgca.verifier.app.android.data.ConfigRepository;
import dgca.verifier.app.android.data.VerifierRepository;
import java.io.IOException;
import javax.inject.Inject;

public class SettingsViewModel extends ViewModel {
  /**
   * Starts false so the button is enabled before any sync.
   */
  private final MutableLiveData<Boolean> inProgress = new MutableLiveData<>(false);
  private final MutableLiveData<Long> lastSyncTime = new MutableLiveData<>();
  private final MutableLiveData<Integer> keyCount = new MutableLiveData<>();
  private final ConfigRepository configRepository;
  private final VerifierRepository verifierRepository;

  @Inject
  public SettingsViewModel(ConfigRepository configRepository, VerifierRepository verifierRepository) {
    this.configRepository = configRepository;
    this.verifierRepository = verifierRepository;
    lastSyncTime.setValue(verifierRepository.getLastSyncTime());
    keyCount.setValue(verifierRepository.getCertificateCount());
  }

  public LiveData<Boolean> getInProgress() {
    return inProgress;
  }

  public LiveData<Long> getLastSyncTime() {
    return lastSyncTime;
  }

  public LiveData<Integer> getKeyCount() {
    return keyCount;
  }

  public String getPrivacyUrl() {
    return configRepository.endpoint("privacyUrl");
  }

  public void syncPublicKeys() {
    // Set synchronously before the thread starts so the button disables without delay, which means
    // this must be called on the main thread.
    inProgress.setValue(true);
    new Thread(() -> {
      try {
        // A missing keys entry passes null, which syncCertificates rejects with an IOException.
        verifierRepository.syncCertificates(configRepository.endpoint("keys"));
      } catch (IOException ignored) {
        // The figures shown stay those of the last sync that worked.
      }
      // Posted whether or not the sync worked. inProgress is cleared last, after the new figures.
      lastSyncTime.postValue(verifierRepository.getLastSyncTime());
      keyCount.postValue(verifierRepository.getCertificateCount());
      inProgress.postValue(false);
    }).start();
  }
}
