/*
 * Wraps one private SharedPreferences file. It holds the config URL and config JSON, the
 * downloaded keys with their sync time, the chosen country and two scan counters. All writes use
 * apply, which updates memory at once and persists in the background.
 */
package dgca.verifier.app.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import dgca.verifier.app.android.R;

public class Preferences {
  private static final String CONFIG_URL = "config_url";
  private static final String CONFIG = "config";
  private static final String KEYS = "keys";
  private static final String LAST_KEYS_SYNC = "last_keys_sync";
  private static final String COUNTRY = "country";
  private final SharedPreferences prefs;
  private final String defaultConfigUrl;

  public Preferences(Context context) {
    prefs = context.getSharedPreferences("dgca.verifier.app.pref", Context.MODE_PRIVATE);
    // Read once at construction and returned by getConfigUrl until a URL is stored.
    defaultConfigUrl = context.getString(R.string.config_url);
  }

  public String getConfigUrl() {
    return prefs.getString(CONFIG_URL, defaultConfigUrl);
  }

  public void setConfigUrl(String url) {
    prefs.edit().putString(CONFIG_URL, url).apply();
  }

  /**
   * Returns null until a configuration has been loaded.
   */
  public String getConfig() {
    return prefs.getString(CONFIG, null);
  }

  public void setConfig(String json) {
    prefs.edit().putString(CONFIG, json).apply();
  }

  public String getKeys() {
    return prefs.getString(KEYS, "{}");
  }

  /**
   * One edit keeps the keys and their sync time together.
   */
  public void setKeys(String json, long syncTime) {
    prefs.edit().putString(KEYS, json).putLong(LAST_KEYS_SYNC, syncTime).apply();
  }

  /**
   * 0 means never synced, which SettingsFragment shows as never.
   */
  public long getLastKeysSyncTime() {
    return prefs.getLong(LAST_KEYS_SYNC, 0);
  }

  public String getSelectedCountry() {
    return prefs.getString(COUNTRY, null);
  }

  public void setSelectedCountry(String country) {
    prefs.edit().putString(COUNTRY, country).apply();
  }

  public int getScanCount(boolean positive) {
    return prefs.getInt(positive ? "positive_scans" : "negative_scans", 0);
  }

  /**
   * synchronized makes the read and the increment atomic within this instance, which DataModule
   * provides as a singleton, so concurrent counts are not lost. Example: two calls starting from 4
   * store 5 and then 6.
   */
  public synchronized void countScan(boolean positive) {
    prefs.edit().putInt(positive ? "positive_scans" : "negative_scans", getScanCount(positive) + 1).apply();
  }

  /**
   * Removing the keys makes getScanCount fall back to 0.
   */
  public void resetScanCounts() {
    prefs.edit().remove("positive_scans").remove("negative_scans").apply();
  }
}
