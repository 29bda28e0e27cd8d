// Stand-in for the dgca decoder: decoded CWT claims.
package dgca.verifier.app.decoder.cbor;

import com.fasterxml.jackson.databind.JsonNode;

public class GreenCertificateData {
  public final String issuer;
  public final long issuedAt, expiration;
  public final JsonNode hcert;

  public GreenCertificateData(String issuer, long issuedAt, long expiration, JsonNode hcert) {
    this.issuer = issuer;
    this.issuedAt = issuedAt;
    this.expiration = expiration;
    this.hcert = hcert;
  }
}
