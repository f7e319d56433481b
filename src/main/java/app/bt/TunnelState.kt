/*
 * ConnectResult is the same type as TunnelState, so a connect call's result can be stored directly
 * as the link's state; ConnectedState is one shared instance.
 */
package app.bt

import java.io.IOException

/**
 * State of the Classic Bluetooth link (also its connect result): IdleState, ConnectingState,
 * ConnectedState, FailedState, FailedResult, SetupRequiredResult.
 */
abstract class TunnelState

typealias ConnectResult = TunnelState

object ConnectedState : TunnelState()

/**
 * Thrown when the link must be opened again before the request can go on.
 */
class BtRetryException(message: String) : IOException(message)
