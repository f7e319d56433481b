/*
 * Holds two separate LayoutSpec constants built with the same argument.
 */
package coroutine.state;

import specs.LayoutSpec;

public abstract class LayoutDefaults {
  public static final LayoutSpec defaultSpec= new LayoutSpec(6);
  public static final LayoutSpec fallbackSpec= new LayoutSpec(6);
}
