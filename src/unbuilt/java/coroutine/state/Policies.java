/*
 * Exposes one shared default ProvidableValue built from a ValueFactory and
 * StateConstants.defaultPolicy.
 */
package coroutine.state;

import factories.ValueFactory;

public abstract class Policies {
  public static final ProvidableValue DEFAULT_POLICY = new ProvidableValue(new ValueFactory(20),StateConstants.defaultPolicy);
}
