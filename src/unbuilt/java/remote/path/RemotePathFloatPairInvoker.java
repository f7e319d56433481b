/*
 * Holds a RemotePathBuilder and two RemoteFloat values so that one static builder call can be made
 * later, when invoke runs. The variant chooses among six static methods. Each one receives the
 * builder, then left, then right, and its result is returned as an Object.
 */
package remote.path;

import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.vector.RemotePathBuilder;

import functions.ProxyStateListener;

public final class RemotePathFloatPairInvoker implements ProxyStateListener {
  public final int variant;
  public final RemotePathBuilder pathBuilder;
  public final RemoteFloat left;
  public final RemoteFloat right;

  /**
   * Values are kept exactly as passed. The final fields fix the chosen operation once the object
   * is built.
   */
  public RemotePathFloatPairInvoker(RemotePathBuilder builder, RemoteFloat left, RemoteFloat right, int variant) {
    this.variant = variant;
    this.pathBuilder = builder;
    this.left = left;
    this.right = right;
  }

  // The variant selects which path operation is applied.
  @Override
  public final Object invoke() {
    // The mapping is 0 to b, 1 to r, 2 to e, 3 to g and 4 to o.
    switch (this.variant) {
      case 0: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        return RemotePathBuilder.b(this.pathBuilder, left, right);
      }
      case 1: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        return RemotePathBuilder.r(this.pathBuilder, left, right);
      }
      case 2: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        return RemotePathBuilder.e(this.pathBuilder, left, right);
      }
      case 3: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        return RemotePathBuilder.g(this.pathBuilder, left, right);
      }
      case 4: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        return RemotePathBuilder.o(this.pathBuilder, left, right);
      }
      default: {
        RemoteFloat left = this.left;
        RemoteFloat right = this.right;
        // Any value outside 0 to 4, including negatives or 5 and above, lands on h.
        return RemotePathBuilder.h(this.pathBuilder, left, right);
      }
    }
  }
}
