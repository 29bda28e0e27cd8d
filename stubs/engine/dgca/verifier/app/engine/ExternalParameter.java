// Stand-in for the dgca engine's external parameters handed to the rules as "external".
package dgca.verifier.app.engine;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

public class ExternalParameter {
  public final ZonedDateTime validationClock, exp, iat;
  public final Map<String, List<String>> valueSets;
  public final String countryCode, issuerCountryCode;

  public ExternalParameter(ZonedDateTime validationClock, Map<String, List<String>> valueSets, String countryCode,
      ZonedDateTime exp, ZonedDateTime iat, String issuerCountryCode) {
    this.validationClock = validationClock;
    this.valueSets = valueSets;
    this.countryCode = countryCode;
    this.exp = exp;
    this.iat = iat;
    this.issuerCountryCode = issuerCountryCode;
  }
}
