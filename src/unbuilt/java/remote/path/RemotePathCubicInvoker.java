/*
 * Holds a RemotePathBuilder and six RemoteFloat values so that one static builder call can be made
 * later, when invoke runs. invoke passes the builder first, then xStart, yStart, xControl,
 * yControl, xEnd and yEnd in constructor order. The variant decides which of two static methods
 * receives them, and that method's result is returned as an Object.
 */
package remote.path;

import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.vector.RemotePathBuilder;

import functions.ProxyStateListener;

public final class RemotePathCubicInvoker implements ProxyStateListener {
  public final int variant;
  public final RemotePathBuilder pathBuilder;
  public final RemoteFloat xStart;
  public final RemoteFloat yStart;
  public final RemoteFloat xControl;
  public final RemoteFloat yControl;
  public final RemoteFloat xEnd;
  public final RemoteFloat yEnd;

  /**
   * The variant comes last here but is stored first. Nothing is validated, and every field is
   * final, so the object always makes the same call.
   */
  public RemotePathCubicInvoker(RemotePathBuilder builder, RemoteFloat xStart, RemoteFloat yStart, RemoteFloat xControl, RemoteFloat yControl, RemoteFloat xEnd, RemoteFloat yEnd, int variant) {
    this.variant = variant;
    this.pathBuilder = builder;
    this.xStart = xStart;
    this.yStart = yStart;
    this.xControl = xControl;
    this.yControl = yControl;
    this.xEnd = xEnd;
    this.yEnd = yEnd;
  }

  // The variant selects which path operation is applied.
  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0: {
        RemoteFloat xStart = this.xStart;
        RemoteFloat yStart = this.yStart;
        RemoteFloat xControl = this.xControl;
        RemoteFloat yControl = this.yControl;
        RemoteFloat xEnd = this.xEnd;
        RemoteFloat yEnd = this.yEnd;
        // Variant 0 alone selects i.
        return RemotePathBuilder.i(this.pathBuilder, xStart, yStart, xControl, yControl, xEnd, yEnd);
      }
      default: {
        RemoteFloat xStart = this.xStart;
        RemoteFloat yStart = this.yStart;
        RemoteFloat xControl = this.xControl;
        RemoteFloat yControl = this.yControl;
        RemoteFloat xEnd = this.xEnd;
        RemoteFloat yEnd = this.yEnd;
        // Any variant other than 0 selects p, with identical arguments.
        return RemotePathBuilder.p(this.pathBuilder, xStart, yStart, xControl, yControl, xEnd, yEnd);
      }
    }
  }
}
