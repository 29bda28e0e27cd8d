// Stand-in for the dgca engine's local store: keeps one JSON document in a file.
package dgca.verifier.app.engine.data.source.local;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.File;
import java.io.IOException;

public class JsonFileDataSource {
  private final File f;

  public JsonFileDataSource(File file) {
    f = file;
  }

  public synchronized void save(JsonNode data) throws IOException {
    File p = f.getAbsoluteFile().getParentFile();
    if (p != null) p.mkdirs();
    new ObjectMapper().writeValue(f, data);
  }

  public synchronized JsonNode load() {
    try {
      return f.isFile() ? new ObjectMapper().readTree(f) : null;
    } catch (IOException e) {
      return null;
    }
  }
}
