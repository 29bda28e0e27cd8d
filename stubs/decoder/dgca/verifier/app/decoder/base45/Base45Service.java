// Stand-in for the dgca decoder: RFC 9285 Base45 decoding.
package dgca.verifier.app.decoder.base45;

import java.io.ByteArrayOutputStream;

public class Base45Service {
  private static final String A = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

  public byte[] decode(String input) {
    int l = input.length();
    if (l % 3 == 1) throw new IllegalArgumentException("bad base45 length");
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    for (int i = 0; i < l; i += 3) {
      int k = Math.min(3, l - i), v = 0;
      for (int j = k - 1; j >= 0; j--) {
        int d = A.indexOf(input.charAt(i + j));
        if (d < 0) throw new IllegalArgumentException("bad base45 char");
        v = v * 45 + d;
      }
      if (v > (k == 3 ? 65535 : 255)) throw new IllegalArgumentException("base45 overflow");
      if (k == 3) o.write(v >> 8);
      o.write(v);
    }
    return o.toByteArray();
  }
}
