// Stand-in for the dgca engine's outcome of one rule.
package dgca.verifier.app.engine;

import dgca.verifier.app.engine.data.Rule;

public class ValidationResult {
  public final Rule rule;
  public final boolean passed;

  public ValidationResult(Rule rule, boolean passed) {
    this.rule = rule;
    this.passed = passed;
  }
}
