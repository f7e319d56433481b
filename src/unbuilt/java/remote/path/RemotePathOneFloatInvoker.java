/*
 * Holds a RemotePathBuilder and one RemoteFloat so that a single static builder call can be made
 * later, when invoke runs. The variant picks one of four static methods, and that method's result
 * is returned as an Object.
 */
package remote.path;

import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.vector.RemotePathBuilder;

import functions.ProxyStateListener;

public final class RemotePathOneFloatInvoker implements ProxyStateListener {
  public final int variant;
  public final RemotePathBuilder pathBuilder;
  public final RemoteFloat value;

  public RemotePathOneFloatInvoker(RemotePathBuilder builder, RemoteFloat value, int variant) {
    this.variant = variant;
    this.pathBuilder = builder;
    this.value = value;
  }

  // The variant selects which path operation is applied.
  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return RemotePathBuilder.m(this.pathBuilder, this.value);
      case 1:
        return RemotePathBuilder.q(this.pathBuilder, this.value);
      case 2:
        return RemotePathBuilder.l(this.pathBuilder, this.value);
      default:
        // The mapping is 0 to m, 1 to q and 2 to l. Any other variant, negative or above 2, uses
        // j.
        return RemotePathBuilder.j(this.pathBuilder, this.value);
    }
  }
}
