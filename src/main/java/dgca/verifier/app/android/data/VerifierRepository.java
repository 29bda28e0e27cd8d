/*
 * Downloads signer certificates and keeps them in Preferences as one JSON object that maps each
 * kid to an array of Base64 certificate strings. It reads them back either as X509Certificate
 * objects or as a total count. Every read goes through keys(), which re-parses the stored text
 * each time. Reads therefore see the latest sync without any cached state.
 */
package dgca.verifier.app.android.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class VerifierRepository {
  private final ObjectMapper mapper = new ObjectMapper();
  private final ApiService apiService;
  private final Preferences preferences;

  public VerifierRepository(ApiService apiService, Preferences preferences) {
    this.apiService = apiService;
    this.preferences = preferences;
  }

  /**
   * synchronized stops two syncs on this instance from interleaving. A null url or a null body
   * throws before anything is stored, so the previous keys and sync time stay.
   */
  public synchronized void syncCertificates(String url) throws IOException {
    JsonNode certificates = url == null ? null : apiService.getCertificates(url).execute().body();
    if (certificates == null) {
      throw new IOException("No certificates at " + url);
    }
    ObjectNode byKid = mapper.createObjectNode();
    // Entries that share a kid are appended to one array. Example: kids a, a, b give
    // {"a":[c1,c2],"b":[c3]}, which is later counted as 3.
    for (JsonNode certificate : certificates) {
      String kid = certificate.path("kid").asText();
      (byKid.has(kid) ? (ArrayNode) byKid.get(kid) : byKid.putArray(kid)).add(certificate.path("certificate").asText());
    }
    // Keys and sync time are written in one edit so they always match.
    preferences.setKeys(byKid.toString(), System.currentTimeMillis());
  }

  /**
   * An unknown kid yields a missing node that iterates as empty, so the list comes back empty. A
   * single undecodable entry, whether bad Base64 or a bad certificate, empties the whole result
   * instead of returning a partial list.
   */
  public List<X509Certificate> getCertificates(String kid) {
    List<X509Certificate> result = new ArrayList<>();
    try {
      CertificateFactory factory = CertificateFactory.getInstance("X.509");
      for (JsonNode certificate : keys().path(kid)) {
        result.add((X509Certificate) factory.generateCertificate(
            new ByteArrayInputStream(Base64.getDecoder().decode(certificate.asText()))));
      }
    } catch (CertificateException | IllegalArgumentException e) {
      result.clear();
    }
    return result;
  }

  /**
   * Sums the array sizes across all kids. It gives 0 before any sync, because the stored default
   * is an empty object.
   */
  public int getCertificateCount() {
    int count = 0;
    for (JsonNode certificates : keys()) {
      count += certificates.size();
    }
    return count;
  }

  public long getLastSyncTime() {
    return preferences.getLastKeysSyncTime();
  }

  /**
   * Stored text that does not parse is treated as no keys.
   */
  private JsonNode keys() {
    try {
      return mapper.readTree(preferences.getKeys());
    } catch (IOException e) {
      return mapper.createObjectNode();
    }
  }
}
