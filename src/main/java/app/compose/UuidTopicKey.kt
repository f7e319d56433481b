/*
 * Holds a uuid string together with a topic as one immutable value.
 */
package app.compose

import app.bt.Topic

data class TopicExtended(
    val uuid: String,
    val topic: Topic,
)
