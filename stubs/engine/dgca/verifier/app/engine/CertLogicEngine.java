// Stand-in for the dgca CertLogic engine: JsonLogic (json-logic-java) plus the CertLogic date operations.
package dgca.verifier.app.engine;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dgca.verifier.app.engine.data.Rule;
import io.github.jamsesso.jsonlogic.JsonLogic;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.IntPredicate;

public class CertLogicEngine {
  private final JsonLogic j = new JsonLogic();

  public CertLogicEngine() {
    j.addOperation("plusTime", a -> f(d(a[0]).plus(((Number) a[1]).longValue(),
        ChronoUnit.valueOf(a[2].toString().toUpperCase() + "S"))));
    c("before", x -> x < 0);
    c("after", x -> x > 0);
    c("not-before", x -> x >= 0);
    c("not-after", x -> x <= 0);
  }

  private void c(String k, IntPredicate p) {
    j.addOperation(k, a -> {
      if (a.length < 2) throw new IllegalArgumentException(k);
      for (int i = 1; i < a.length; i++)
        if (!p.test(d(a[i - 1]).toInstant().compareTo(d(a[i]).toInstant()))) return false;
      return true;
    });
  }

  private static ZonedDateTime d(Object o) {
    String s = o.toString();
    return s.length() < 11 ? LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC) : ZonedDateTime.parse(s);
  }

  private static String f(ZonedDateTime t) {
    return t == null ? null : t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  public synchronized List<ValidationResult> validate(List<Rule> rules, ExternalParameter external, JsonNode hcert) {
    Map<String, Object> x = new HashMap<>(), data = new HashMap<>();
    x.put("validationClock", f(external.validationClock));
    x.put("valueSets", external.valueSets);
    x.put("countryCode", external.countryCode);
    x.put("exp", f(external.exp));
    x.put("iat", f(external.iat));
    x.put("issuerCountryCode", external.issuerCountryCode);
    data.put("payload", new ObjectMapper().convertValue(hcert, Object.class));
    data.put("external", x);
    List<ValidationResult> r = new ArrayList<>();
    for (Rule u : rules) {
      boolean p;
      try {
        p = JsonLogic.truthy(j.apply(u.logic.toString(), data));
      } catch (Exception e) {
        p = false;
      }
      r.add(new ValidationResult(u, p));
    }
    return r;
  }
}
