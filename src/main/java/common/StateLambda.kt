package common

/** The editor fields' state setter (inputs.InputLambda) under the name the switch and field pairs use. */
typealias StateLambda = inputs.InputLambda
