// Stand-in for the dgca decoder: parts of a COSE_Sign1 message.
package dgca.verifier.app.decoder.cose;

public class CoseData {
  public final byte[] protectedHeader, kid, payload, signature;

  public CoseData(byte[] protectedHeader, byte[] kid, byte[] payload, byte[] signature) {
    this.protectedHeader = protectedHeader;
    this.kid = kid;
    this.payload = payload;
    this.signature = signature;
  }
}
