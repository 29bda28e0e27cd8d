// Stand-in for the dgca decoder: CWT payload decoding.
package dgca.verifier.app.decoder.cbor;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper;

public class CborService {
  public GreenCertificateData decode(byte[] payload) {
    JsonNode n;
    try {
      n = new CBORMapper().readTree(payload);
    } catch (Exception e) {
      throw new IllegalArgumentException("bad CWT", e);
    }
    JsonNode h = n.path("-260").path("1");
    if (!h.isObject()) throw new IllegalArgumentException("no health certificate in CWT");
    return new GreenCertificateData(n.path("1").asText(null), n.path("6").asLong(), n.path("4").asLong(), h);
  }
}
