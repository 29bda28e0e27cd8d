// Stand-in for the dgca engine's value-set repository: fetches {"name":[codes]} and keeps it in the local source.
package dgca.verifier.app.engine.data.source.valuesets;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dgca.verifier.app.engine.data.source.local.valuesets.ValueSetsLocalDataSource;
import java.io.IOException;
import java.net.URL;
import java.util.*;

public class ValueSetsRepository {
  private final ValueSetsLocalDataSource l;

  public ValueSetsRepository(ValueSetsLocalDataSource local) {
    l = local;
  }

  public void preLoad(String url) throws IOException {
    l.save(new ObjectMapper().readTree(new URL(url)));
  }

  @SuppressWarnings("unchecked")
  public Map<String, List<String>> getValueSets() {
    JsonNode n = l.load();
    return n != null && n.isObject() ? new ObjectMapper().convertValue(n, Map.class) : new HashMap<>();
  }
}
