/*
 * Holds a RemotePathBuilder together with seven remote values so that one static builder call can
 * be made later, when invoke runs. The constructor stores the builder, five RemoteFloat values and
 * two RemoteBoolean flags unchanged. invoke passes them back in constructor order: the builder
 * first, then centerX, centerY, radius, flagOne, flagTwo, startAngle and sweepAngle. The variant
 * picks which of two static methods receives them. Whatever that method returns is handed back as
 * an Object.
 */
package remote.path;

import androidx.compose.remote.creation.compose.state.RemoteBoolean;
import androidx.compose.remote.creation.compose.state.RemoteFloat;
import androidx.compose.remote.creation.compose.vector.RemotePathBuilder;

import functions.ProxyStateListener;

public final class RemotePathArcInvoker implements ProxyStateListener {
  public final int variant;
  public final RemotePathBuilder pathBuilder;
  public final RemoteFloat centerX;
  public final RemoteFloat centerY;
  public final RemoteFloat radius;
  public final RemoteBoolean flagOne;
  public final RemoteBoolean flagTwo;
  public final RemoteFloat startAngle;
  public final RemoteFloat sweepAngle;

  /**
   * Arguments are stored without checks. All fields are final, so the chosen variant and captured
   * values stay fixed for the object's life.
   */
  public RemotePathArcInvoker(RemotePathBuilder builder, RemoteFloat centerX, RemoteFloat centerY, RemoteFloat radius, RemoteBoolean flagOne, RemoteBoolean flagTwo, RemoteFloat startAngle, RemoteFloat sweepAngle, int variant) {
    this.variant = variant;
    this.pathBuilder = builder;
    this.centerX = centerX;
    this.centerY = centerY;
    this.radius = radius;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.startAngle = startAngle;
    this.sweepAngle = sweepAngle;
  }

  // The variant selects which path operation is applied.
  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0: {
        RemoteFloat centerX = this.centerX;
        RemoteFloat centerY = this.centerY;
        RemoteFloat radius = this.radius;
        RemoteBoolean flagOne = this.flagOne;
        RemoteBoolean flagTwo = this.flagTwo;
        RemoteFloat startAngle = this.startAngle;
        RemoteFloat sweepAngle = this.sweepAngle;
        // Variant 0 is the only value that routes to d.
        return RemotePathBuilder.d(this.pathBuilder, centerX, centerY, radius, flagOne, flagTwo, startAngle, sweepAngle);
      }
      default: {
        RemoteFloat centerX = this.centerX;
        RemoteFloat centerY = this.centerY;
        RemoteFloat radius = this.radius;
        RemoteBoolean flagOne = this.flagOne;
        RemoteBoolean flagTwo = this.flagTwo;
        RemoteFloat startAngle = this.startAngle;
        RemoteFloat sweepAngle = this.sweepAngle;
        // Every other variant value, including negative ones, goes to a with the same arguments.
        return RemotePathBuilder.a(this.pathBuilder, centerX, centerY, radius, flagOne, flagTwo, startAngle, sweepAngle);
      }
    }
  }
}
