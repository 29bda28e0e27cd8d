/*
 * Checks once, on a background thread started at creation, whether the remote configuration lists
 * the running app version among its outdated versions. The answer is exposed as LiveData.
 */
package dgca.verifier.app.android;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import java.io.IOException;
import javax.inject.Inject;

public class MainViewModel extends ViewModel {
  private final MutableLiveData<Boolean> outdated = new MutableLiveData<>();

  @Inject
  public MainViewModel(ApiService apiService, Preferences preferences) {
    new Thread(() -> {
      try {
        // A synchronous call on this worker thread. body is null when the response was not
        // successful.
        JsonNode config = apiService.getConfig(preferences.getConfigUrl()).execute().body();
        // A null body is replaced by NullNode, and a missing field gives a missing node. Both
        // iterate as empty, so the loop does nothing. Example: outdatedVersions ["1.0", "1.1"]
        // with VERSION_NAME "1.1" posts true.
        for (JsonNode version : config == null ? NullNode.getInstance() : config.path("outdatedVersions")) {
          if (BuildConfig.VERSION_NAME.equals(version.asText())) {
            outdated.postValue(true);
          }
        }
      } catch (IOException ignored) {
        // An unreachable server leaves the screen as it is.
      }
    }).start();
  }

  /**
   * Holds no value until a match is found and is never set to false.
   */
  public LiveData<Boolean> getOutdated() {
    return outdated;
  }
}
