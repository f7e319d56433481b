/*
 * Supplies one two-argument function object whose kind picks one of many unrelated operations on
 * an accumulator and an element. These cover: string joining and context merging for coroutine
 * context folds, reading current values out of state objects, a layout offset for a text
 * direction, WebSocket message handling, and forwarding to remote layout helpers. Each branch
 * casts both arguments to the types it expects, so a mismatched pair throws ClassCastException.
 * CombinedContext uses kind 0 in toString and kind 1 in plus.
 */
package app.coroutine.context

import android.util.Log
import androidx.compose.remote.creation.compose.layout.`ComposableSingletons$FitBoxKt`
import androidx.compose.remote.creation.compose.layout.FitBoxKt
import androidx.compose.remote.creation.compose.layout.RemoteAlignment
import androidx.compose.remote.creation.compose.layout.RemoteArrangement
import androidx.compose.remote.creation.compose.layout.RemoteBoxKt
import androidx.compose.remote.creation.compose.layout.RemoteBoxNode
import androidx.compose.remote.creation.compose.layout.RemoteCanvasComposableKt
import androidx.compose.remote.creation.compose.layout.RemoteCanvasNode
import androidx.compose.remote.creation.compose.layout.RemoteCollapsibleColumnKt
import androidx.compose.remote.creation.compose.layout.RemoteCollapsibleColumnNode
import androidx.compose.remote.creation.compose.layout.RemoteCollapsibleRowKt
import androidx.compose.remote.creation.compose.layout.RemoteCollapsibleRowNode
import androidx.compose.remote.creation.compose.layout.RemoteFitBoxNode
import androidx.compose.remote.creation.compose.modifier.RemoteModifier
import bt.Channel
import app.bt.TunnelService
import collections.CollectionsKt
import com.github.braravex.aaproxycompanion.service.apis.models.ServerWsMessage
import compose.ComposerScope
import compose.Counter
import functions.ConnectionCallback
import functions.ResultFunction2
import holders.StateHolder
import maps.KeyedMap
import results.UnitResult
import app.scroll.ScrollOrientation
import snapshots.SnapshotEntry
import snapshots.SnapshotState
import snapshots.SnapshotWriter
import text.TextFieldState
import ui.LayoutDirection
import viewmodels.CrashViewModel
import websocket.WsEventClient

class ContextOperator(
    val kind: Int
) : ResultFunction2 {
    override fun invoke(acc: Any?, element: Any?): Any? {
        when(kind) {
            0 -> {
                val str = acc as String
                val elem = element as Element
                // The first element is written bare so the joined string never starts with a
                // separator.
                return if (str.length == 0) {
                    elem.toString()
                } else {
                    "$str, $elem"
                }
            }
            1 -> {
                val ctx = acc as CoroutineContext
                val elem = element as Element
                // Removing any element with the same key lets the new element replace it rather
                // than duplicate it.
                var ctx2 = ctx.minusKey(elem.key)
                if (ctx2 === EmptyCoroutineContext) {
                    return elem
                } else {
                    // An interceptor already in the context is pulled out and re-added as the
                    // outermost element, so get finds it on its first step.
                    val interceptor = ctx2.get(ContinuationInterceptorKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        return CombinedContext(elem, ctx2)
                    } else {
                        val left = ctx2.minusKey(ContinuationInterceptorKey)
                        if (left === EmptyCoroutineContext) {
                            return CombinedContext(interceptor, elem)
                        } else {
                            return CombinedContext(interceptor, CombinedContext(elem, left))
                        }
                    }
                }
            }
            2 -> {
                val writer = acc as SnapshotWriter

                val state = element as SnapshotState
                val table = state.table
                val keys = table.keys
                val values = table.values
                val controlBytes = table.metadata
                // lastIndex is the index of the last metadata word scanned; a metadata array
                // shorter than two words skips the loop and leaves the map as it was.
                val lastIndex = controlBytes.size - 2
                val map = state.map
                if (lastIndex >= 0) {
                    var i = 0
                    // Each metadata word holds eight slot bytes; a byte below 0x80 marks a filled slot.
                    while (true) {
                        var control = controlBytes[i]
                        if (((control.inv() shl 7) and control and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Words before lastIndex give count 8. At i == lastIndex, (0).inv()
                            // ushr 31 is 1, giving count 7, so the last word contributes seven
                            // slots.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((control and 255L) < 128L) {
                                    // Slot index is word times eight plus byte position; for
                                    // example, word 2, byte 3 is slot 19.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val value = values[index] as SnapshotEntry
                                    val next = value.map
                                    // An entry whose map is empty deletes the key, and any other
                                    // entry overwrites it, so the target map mirrors the table's
                                    // filled slots.
                                    if (next.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map.put(key, next)
                                    }
                                }
                                control = control shr 8
                            }
                            // Only the shortened last word has fewer than eight slots, so this
                            // ends the scan after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                // An empty result map is reported as null.
                return if(map.isEmpty()) null else map
            }
            3 -> {
                val writer = acc as SnapshotWriter
                return element
            }
            4 -> {
                val writer = acc as SnapshotWriter
                val stateHolder = element as StateHolder
                // Yields whatever the holder's state currently contains.
                val value = stateHolder.state.current
                return value
            }
            5 -> {
                val width = acc as Int
                val direction = element as LayoutDirection
                // A non-Ltr direction gives factor 1 + 1 = 2, and Ltr gives 1 - 1 = 0. With width
                // 100, Rtl returns 100 and Ltr returns 0.
                return Math.round(width / 2f * (1f + if(direction != LayoutDirection.Ltr) -1f * (-1) else -1f))
            }
            6 -> {
                val writer = acc as SnapshotWriter
                val element = element as CrashViewModel
                val pair = element.pair
                val first = pair.first

                val f = (first as Counter).current
                val ll = pair.second
                val g = (ll as Counter).current
                // Returns the two counters' current values in pair order.
                return CollectionsKt.listOf(f, g)
            }
            7 -> {
                val writer = acc as SnapshotWriter
                val map = (element as KeyedMap).map
                return if(map.isEmpty()) null else map
            }
            8 -> {
                val writer = acc as SnapshotWriter
                val state = element as TextFieldState
                val items = state.items
                val value = items.current
                // Pairs the current items with whether the orientation is Vertical.
                return CollectionsKt.listOf(
                    value,
                    ((state.orientation.value as ScrollOrientation) == ScrollOrientation.Vertical)
                )
            }
            9 -> {
                val client = acc as WsEventClient
                val msg = element as ServerWsMessage
                // Only messages of type "event" are forwarded, with topic and payload turned into
                // strings and sent on the WS channel.
                if (msg.type == "event") {
                    TunnelService.dispatchTopic(TunnelService.instance, Channel.WS,
                        msg.topic.toString(),
                        msg.payload.toString())
                }
                return UnitResult
            }
            10 -> {
                val client = acc as WsEventClient
                val text = element as String
                // Text frames are accepted and dropped.
                return UnitResult
            }
            11 -> {
                val client = acc as WsEventClient
                val err = element as Throwable
                // Errors are only logged under the tag "WSMSG"; nothing is rethrown.
                Log.e("WSMSG", err.toString())
                return UnitResult
            }
            12 -> {
                val topic = acc as String
                val payload = element as String
                // Unlike kind 9, the topic and payload arrive as plain strings and go out on the
                // VEC channel.
                TunnelService.dispatchTopic(TunnelService.instance, Channel.VEC, topic, payload)
                return UnitResult
            }
            // From here on, each kind casts the pair and returns whatever the named layout helper
            // returns. Any kind not listed, including values below 0, reaches the final row
            // branch.
            13 -> return `ComposableSingletons$FitBoxKt`.a(acc as ComposerScope, element as Int)
            14 -> return FitBoxKt.d(acc as RemoteFitBoxNode, element as RemoteModifier)
            15 -> return FitBoxKt.c(acc as RemoteFitBoxNode, element as RemoteAlignment.Horizontal)
            16 -> return FitBoxKt.a(acc as RemoteFitBoxNode, element as RemoteArrangement.Vertical)
            17 -> return FitBoxKt.e(acc as RemoteFitBoxNode, element as LayoutDirection)
            18 -> return RemoteBoxKt.b(acc as RemoteBoxNode, element as RemoteModifier)
            19 -> return RemoteBoxKt.d(acc as RemoteBoxNode, element as RemoteAlignment.Horizontal)
            20 -> return RemoteBoxKt.a(acc as RemoteBoxNode, element as RemoteAlignment.Vertical)
            21 -> return RemoteBoxKt.c(acc as RemoteBoxNode, element as LayoutDirection)
            22 -> return RemoteBoxKt.f(acc as RemoteBoxNode, element as RemoteModifier)
            23 -> return RemoteCanvasComposableKt.a(acc as RemoteCanvasNode, element as RemoteModifier)
            24 -> return RemoteCanvasComposableKt.c(acc as RemoteCanvasNode, element as ConnectionCallback)
            25 -> return RemoteCollapsibleColumnKt.b(acc as RemoteCollapsibleColumnNode, element as RemoteModifier)
            26 -> return RemoteCollapsibleColumnKt.a(acc as RemoteCollapsibleColumnNode, element as RemoteAlignment.Horizontal)
            27 -> return RemoteCollapsibleColumnKt.d(acc as RemoteCollapsibleColumnNode, element as RemoteArrangement.Vertical)
            28 -> return RemoteCollapsibleColumnKt.e(acc as RemoteCollapsibleColumnNode, element as LayoutDirection)
            else -> return RemoteCollapsibleRowKt.d(acc as RemoteCollapsibleRowNode, element as RemoteModifier)
        }
    }
}
