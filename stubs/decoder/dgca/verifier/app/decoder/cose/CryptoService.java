// Stand-in for the dgca decoder: COSE_Sign1 signature check (ES256, PS256).
package dgca.verifier.app.decoder.cose;

import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Arrays;

public class CryptoService {
  public boolean validate(CoseData cose, X509Certificate cert) {
    try {
      CBORMapper m = new CBORMapper();
      byte[] tbs = m.writeValueAsBytes(m.createArrayNode().add("Signature1").add(cose.protectedHeader).add(new byte[0]).add(cose.payload));
      PublicKey k = cert.getPublicKey();
      byte[] s = cose.signature;
      Signature v;
      if (k instanceof ECPublicKey) {
        if (s.length != 64) return false;
        v = Signature.getInstance("SHA256withECDSA");
        s = der(s);
      } else {
        v = Signature.getInstance("RSASSA-PSS");
        v.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
      }
      v.initVerify(k);
      v.update(tbs);
      return v.verify(s);
    } catch (Exception e) {
      return false;
    }
  }

  private static byte[] der(byte[] s) {
    byte[] r = new BigInteger(1, Arrays.copyOf(s, 32)).toByteArray(), t = new BigInteger(1, Arrays.copyOfRange(s, 32, 64)).toByteArray();
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    o.write(0x30);
    o.write(r.length + t.length + 4);
    o.write(2);
    o.write(r.length);
    o.writeBytes(r);
    o.write(2);
    o.write(t.length);
    o.writeBytes(t);
    return o.toByteArray();
  }
}
