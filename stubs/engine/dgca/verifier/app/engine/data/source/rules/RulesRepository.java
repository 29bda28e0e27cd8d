// Stand-in for the dgca engine's rules repository: fetches the rules list and keeps it in the local source.
package dgca.verifier.app.engine.data.source.rules;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dgca.verifier.app.engine.data.Rule;
import dgca.verifier.app.engine.data.source.local.rules.RulesLocalDataSource;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RulesRepository {
  private final RulesLocalDataSource l;

  public RulesRepository(RulesLocalDataSource local) {
    l = local;
  }

  public void loadRules(String url) throws IOException {
    l.save(new ObjectMapper().readTree(new URL(url)));
  }

  public List<Rule> getRules() {
    List<Rule> r = new ArrayList<>();
    JsonNode n = l.load();
    ObjectMapper m = new ObjectMapper();
    if (n != null) for (JsonNode e : n) try {
      r.add(m.treeToValue(e, Rule.class));
    } catch (Exception x) {
    }
    return r;
  }
}
