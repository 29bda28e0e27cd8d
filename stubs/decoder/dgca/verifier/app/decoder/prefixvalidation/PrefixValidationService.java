// Stand-in for the dgca decoder: strips the "HC1:" prefix.
package dgca.verifier.app.decoder.prefixvalidation;

public class PrefixValidationService {
  public String decode(String input) {
    if (input == null || !input.startsWith("HC1:")) throw new IllegalArgumentException("missing HC1: prefix");
    return input.substring(4);
  }
}
