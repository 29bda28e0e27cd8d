// Stand-in for the dgca decoder: COSE_Sign1 parsing.
package dgca.verifier.app.decoder.cose;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper;

public class CoseService {
  public CoseData decode(byte[] input) {
    try {
      CBORMapper m = new CBORMapper();
      JsonNode a = m.readTree(input);
      if (a == null || !a.isArray() || a.size() != 4 || !a.get(1).isObject()) throw new IllegalArgumentException();
      byte[] p = bin(a.get(0)), kid = null;
      if (p.length > 0) kid = opt(m.readTree(p).get("4"));
      if (kid == null) kid = opt(a.get(1).get("4"));
      return new CoseData(p, kid, bin(a.get(2)), bin(a.get(3)));
    } catch (Exception e) {
      throw new IllegalArgumentException("not a COSE_Sign1 message", e);
    }
  }

  private static byte[] opt(JsonNode n) throws Exception {
    return n != null && n.isBinary() ? n.binaryValue() : null;
  }

  private static byte[] bin(JsonNode n) throws Exception {
    byte[] b = opt(n);
    if (b == null) throw new IllegalArgumentException();
    return b;
  }
}
