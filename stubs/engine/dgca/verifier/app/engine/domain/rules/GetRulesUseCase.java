// Stand-in for the dgca engine's rule selection: rules for a country and certificate type, valid now, newest version each.
package dgca.verifier.app.engine.domain.rules;

import dgca.verifier.app.engine.data.Rule;
import dgca.verifier.app.engine.data.source.rules.RulesRepository;
import java.time.ZonedDateTime;
import java.util.*;

public class GetRulesUseCase {
  private final RulesRepository repo;

  public GetRulesUseCase(RulesRepository repo) {
    this.repo = repo;
  }

  public List<Rule> invoke(ZonedDateTime validationClock, String acceptanceCountry, String certificateType) {
    Map<String, Rule> m = new LinkedHashMap<>();
    for (Rule r : repo.getRules()) try {
      if (r.country.equalsIgnoreCase(acceptanceCountry)
          && (r.certificateType.equalsIgnoreCase(certificateType) || r.certificateType.equalsIgnoreCase("General"))
          && !validationClock.isBefore(ZonedDateTime.parse(r.validFrom))
          && validationClock.isBefore(ZonedDateTime.parse(r.validTo))) {
        Rule o = m.get(r.identifier);
        if (o == null || cmp(r.version, o.version) > 0) m.put(r.identifier, r);
      }
    } catch (RuntimeException e) {
    }
    return new ArrayList<>(m.values());
  }

  private static int cmp(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
      if (c != 0) return c;
    }
    return 0;
  }
}
