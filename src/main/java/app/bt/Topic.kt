/*
 * Pairs a topic string with a callback that takes two string arguments.
 */
package app.bt

data class Topic(
    val topic: String, val onEvent: (String, String) -> Unit,
)
