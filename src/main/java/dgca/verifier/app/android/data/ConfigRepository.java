/*
 * Fetches the remote configuration JSON into Preferences and reads named string fields of it back,
 * such as endpoint URLs.
 */
package dgca.verifier.app.android.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import java.io.IOException;

public class ConfigRepository {
  private final ApiService apiService;
  private final Preferences preferences;

  public ConfigRepository(ApiService apiService, Preferences preferences) {
    this.apiService = apiService;
    this.preferences = preferences;
  }

  /**
   * A failed request throws, and a null body also becomes an IOException, so a stored config is
   * only ever replaced by one that parsed.
   */
  public void load(String url) throws IOException {
    JsonNode config = apiService.getConfig(url).execute().body();
    if (config == null) {
      throw new IOException("No configuration at " + url);
    }
    preferences.setConfig(config.toString());
  }

  /**
   * Parses the stored JSON on every call. Returns null when nothing is stored, the text does not
   * parse, or the field is absent or not a string. Example: {"privacyUrl": 5} gives null for
   * privacyUrl.
   */
  public String endpoint(String name) {
    String config = preferences.getConfig();
    try {
      return config == null ? null : new ObjectMapper().readTree(config).path(name).textValue();
    } catch (IOException e) {
      return null;
    }
  }
}
