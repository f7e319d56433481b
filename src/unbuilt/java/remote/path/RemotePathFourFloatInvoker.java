/*
 * Holds a RemotePathBuilder and four RemoteFloat values so that one static builder call can be
 * made later, when invoke runs. invoke passes the builder first, then startX, startY, endX and
 * endY. The variant picks one of four static methods, and that method's result is returned as an
 * Object.
 */
package remote.path;

import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.vector.RemotePathBuilder;

import functions.ProxyStateListener;

public final class RemotePathFourFloatInvoker implements ProxyStateListener {
  public final int variant;
  public final RemotePathBuilder pathBuilder;
  public final RemoteFloat startX;
  public final RemoteFloat startY;
  public final RemoteFloat endX;
  public final RemoteFloat endY;

  /**
   * The variant is the last parameter. Fields are final and unchecked, so a bad variant is only
   * resolved in invoke, where it falls to the default.
   */
  public RemotePathFourFloatInvoker(RemotePathBuilder builder, RemoteFloat startX, RemoteFloat startY, RemoteFloat endX, RemoteFloat endY, int variant) {
    this.variant = variant;
    this.pathBuilder = builder;
    this.startX = startX;
    this.startY = startY;
    this.endX = endX;
    this.endY = endY;
  }

  // The variant selects which path operation is applied.
  @Override
  public final Object invoke() {
    // The mapping is 0 to k, 1 to c and 2 to f, each with the same four values in constructor
    // order.
    switch (this.variant) {
      case 0: {
        RemoteFloat startX = this.startX;
        RemoteFloat startY = this.startY;
        RemoteFloat endX = this.endX;
        RemoteFloat endY = this.endY;
        return RemotePathBuilder.k(this.pathBuilder, startX, startY, endX, endY);
      }
      case 1: {
        RemoteFloat startX = this.startX;
        RemoteFloat startY = this.startY;
        RemoteFloat endX = this.endX;
        RemoteFloat endY = this.endY;
        return RemotePathBuilder.c(this.pathBuilder, startX, startY, endX, endY);
      }
      case 2: {
        RemoteFloat startX = this.startX;
        RemoteFloat startY = this.startY;
        RemoteFloat endX = this.endX;
        RemoteFloat endY = this.endY;
        return RemotePathBuilder.f(this.pathBuilder, startX, startY, endX, endY);
      }
      default: {
        RemoteFloat startX = this.startX;
        RemoteFloat startY = this.startY;
        RemoteFloat endX = this.endX;
        RemoteFloat endY = this.endY;
        // Every variant outside 0 to 2 reaches n, including negatives and 3 or more.
        return RemotePathBuilder.n(this.pathBuilder, startX, startY, endX, endY);
      }
    }
  }
}
