/*
 * Pairs a topic name with its payload string from a topic event frame.
 */
package vec.protocol

data class TopicEvent(val topic: String, val payload: String)
