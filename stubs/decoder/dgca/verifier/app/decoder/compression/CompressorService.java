// Stand-in for the dgca decoder: zlib inflate.
package dgca.verifier.app.decoder.compression;

import java.io.ByteArrayInputStream;
import java.util.zip.InflaterInputStream;

public class CompressorService {
  public byte[] decode(byte[] input) {
    try (InflaterInputStream s = new InflaterInputStream(new ByteArrayInputStream(input))) {
      return s.readAllBytes();
    } catch (Exception e) {
      throw new IllegalArgumentException("bad zlib data", e);
    }
  }
}
