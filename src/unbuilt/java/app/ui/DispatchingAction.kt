/*
 * Packs many small callbacks into one class: each instance holds up to three captured values and
 * an integer case, and invoke switches on that case to cast the values and run one handler. The
 * handlers cover a task counter, scroll-into-view requests, selection sessions, bring-into-view
 * bounds, profile removal, sheet expansion, service start, profile copying, connection setup,
 * field clearing, release choice and slot-table history. Most cases return Unit; others return a
 * created object, a rectangle, null or true. Each argument must have the type its case casts it
 * to, or the cast throws ClassCastException.
 */
package app.ui

import app.bluetooth.devices.SelectionBinding

import app.display.DisplayProfileViewModel

import app.vehicle.ContextHolder

import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import bounds.BoundsSource

import changes.ChangeList
import changes.ChangeSource

import checks.Checks

import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

import config.ConfigStore

import connection.ConnectionManager

import focus.FocusHandle

import geometry.BoundsRect

import history.HistoryBatch
import history.HistoryEntry

import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger

import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl

import kotlin.jvm.internal.v_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import launcher.ServiceLauncher

import layout.NodeCoordinates

import model.ProxySettings

import profiles.ProfileMapper

import relocation.RequesterNode

import runtime.CompositionHost
import runtime.CompositionObserver
import runtime.ReadableState
import runtime.WritableState

import scroll.AnimationTarget
import scroll.ScrollDefaults
import scroll.ScrollIntoViewNode
import scroll.ScrollSpec
import scroll.ViewRequest

import selection.SelectionCallbacks
import selection.SelectionController
import selection.SelectionLayout
import selection.SelectionSession

import setup.SetupViewModel

import sheet.SheetController
import sheet.SheetPosition

import slots.Anchor
import slots.SlotReader
import slots.SlotWriter

import snapshot.SlotSnapshot

import tasks.TaskOwner

import text.TextLayoutData

import unit.PackedSize

import values.LazyValue

/**
 * Zero-argument callback whose behaviour is chosen by [caseIndex]; the three argument slots hold the captured values.
 */
class DispatchingAction(
  @JvmField val firstArg: Any?,
  @JvmField val secondArg: Any?,
  @JvmField val thirdArg: Any?,
  @JvmField val caseIndex: Int,
) : () -> Any? {

  /**
   * Builds a case-12 action whose first, second and third slots are the host, the change list and
   * the reader.
   */
  constructor(host: CompositionHost?, changes: ChangeList?, reader: SlotReader?, observer: CompositionObserver?) :
    this(host, changes, reader, 12)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (caseIndex) {
      0    -> {
        (firstArg as TaskHandle).complete()
        val counter: AtomicInteger = (secondArg as TaskOwner).counter
        // The expected generation is read from the field of the third argument and compared
        // against the counter's bits below.
        val generation = (thirdArg as v_2).a
        var current: Int
        // Decrements only while bits 27-30 still hold the expected generation.
        do {
          // The loop retries whenever another thread changed the counter between get and
          // compareAndSet; for example current = (3 shl 27) + 5 with generation 3 becomes (3 shl
          // 27) + 4, while generation 2 leaves it unchanged.
          current = counter.get()
        } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == generation) current - 1 else current))
        Unit
      }

      1    -> {
        val node = firstArg as ScrollIntoViewNode
        val queue = node.requestQueue
        // Walks the queue from its newest request, resuming each one whose bounds are null or
        // already visible, and stops at the first request still out of view.
        while (true) {
          val requests = queue.requests
          val size = requests.size
          if (size == 0) break
          if (size == 0) throw NoSuchElementException("MutableVector is empty.")
          val bounds = (requests.content[size - 1] as ViewRequest).currentBounds.invoke() as BoundsRect?
          if (bounds != null && !ScrollIntoViewNode.isBoundsVisible(node, bounds, 0L, 0L, 3)) break
          val pending = queue.requests
          (pending.removeAt(pending.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
        }
        // Focus tracking is turned off once the focused bounds are visible, so later runs no
        // longer follow them.
        if (node.trackFocusedBounds) {
          val focused = node.focusedBounds.invoke() as BoundsRect?
          if (focused != null && ScrollIntoViewNode.isBoundsVisible(node, focused, 0L, 0L, 3)) {
            node.trackFocusedBounds = false
          }
        }
        // The scroll amount for the current requests is stored into the animation target given as
        // the second argument.
        val delta = ScrollIntoViewNode.scrollDelta(node, thirdArg as ScrollSpec?, 0L)
        (secondArg as AnimationTarget).value = delta
        Unit
      }

      2    -> {
        val layout = (firstArg as ReadableState).value as SelectionLayout?
        val controller = secondArg as SelectionController
        // Pairs the registry's lazily loaded layout data with the current selection layout read
        // from the state.
        val binding = SelectionBinding((controller.registry.layoutData as LazyValue).value as TextLayoutData?, layout)
        // The new session is the value returned by invoke.
        SelectionSession(controller, layout, thirdArg as SelectionCallbacks?, binding)
      }

      3    -> {
        val coordinates = secondArg as NodeCoordinates?
        val source = thirdArg as BoundsSource?
        val requester = firstArg as RequesterNode
        // The result stays null when the requester's bounds cannot be resolved.
        var result: Any? = null
        val rect = RequesterNode.resolveBounds(requester, coordinates, source)
        if (rect != null) {
          val scrollNode = requester.scrollNode
          // The viewport size equals the unspecified marker until the parent is placed, so the
          // relocation offset would be meaningless here.
          if (PackedSize.isEqual(scrollNode.viewportSize, ScrollDefaults.UNSPECIFIED_SIZE)) {
            Checks.failState("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // Flipping the sign bit of both packed halves negates the offset.
          result = rect.translate(
            scrollNode.relocationOffset(rect, scrollNode.containerSize(), 0L) xor (Long.MIN_VALUE or 0x80000000L)
          )
        }
        result
      }

      // Case 4 (share a crash file's text) stands where its button calls it: app/profile/BottomSheetContent.kt.

      5    -> {
        (thirdArg as WritableState).value = null
        val profile = secondArg as InjectDisplayProfile
        val vm = firstArg as DisplayProfileViewModel

        // The id is read before launching, so the coroutine removes the profile the action was
        // built with.
        val id = profile.id

        vm.clearStatus()
        // Removal runs on the IO dispatcher and invoke returns without waiting for it.
        vm.viewModelScope.launch(Dispatchers.IO) { vm.removeProfile(id) }
        Unit
      }

      6    -> {
        val sheet = firstArg as SheetController
        // The sheet expands only when its anchor state accepts the move to Expanded; invoke
        // returns true either way.
        if (sheet.anchorState.confirmChange(SheetPosition.Expanded) as Boolean) {
          val target = thirdArg as SheetController
          (secondArg as CoroutineScope).launch { target.expand() }
        }
        true
      }

      7    -> {
        val context = (secondArg as ContextHolder).context
        val launcher = firstArg as ServiceLauncher
        // Settings are saved before the launcher starts, using the same context; a null settings
        // value is passed on as-is.
        ConfigStore.save(context, thirdArg as ProxySettings?)
        launcher.start(context)
        Unit
      }

      8    -> {
        val vehicle = secondArg as MelneLinVehicleProfileDto
        val displays = vehicle.displays

        // The phone profile is copied with autDisabled set and the vehicle's displays, then
        // combined with the vehicle into the value passed to the callback.
        val copied = ProfileMapper.withPhoneProfile(
          vehicle,
          (thirdArg as MelneLinPhoneProfileDto).copy(autDisabled = true, displays = displays)
        )

        (firstArg as (Any?) -> Any?).invoke(copied)
        Unit
      }

      9    -> {
        val connecting = firstArg as WritableState
        // The flag is raised before connecting; the trailing callback lowers it when
        // ConnectionManager invokes it.
        connecting.value = true
        ConnectionManager.connect(
          (secondArg as SetupViewModel).viewModelScope,
          (thirdArg as ContextHolder).context,
          true
        ) { connecting.value = false }
        Unit
      }

      10   -> {
        (firstArg as (Any?) -> Any?).invoke("")
        FocusHandle.clear(secondArg as FocusHandle?)
        val keyboard = thirdArg as KeyboardController?
        if (keyboard != null) {
          (keyboard as KeyboardControllerImpl).hide()
        }
        Unit
      }

      11   -> {
        (firstArg as WritableState).value = secondArg as ReleaseAsset?
        (thirdArg as WritableState).value = false
        Unit
      }

      12   -> {
        val changes = secondArg as ChangeList?
        val reader = thirdArg as SlotReader?
        val host = firstArg as CompositionHost
        val recorder = host.changeRecorder
        // The old change list is saved outside the try so the outer finally can reinstate it.
        val previousChanges = recorder.changeList
        // Installs the given change list and reader, restoring the previous state on the way out.
        try {
          recorder.changeList = changes
          val previousReader = host.reader
          val previousIndices = host.groupIndices
          val previousPending = host.pendingValues
          // Group indices and pending values are cleared while the given reader is installed and
          // restored afterwards.
          host.groupIndices = null
          host.pendingValues = null
          try {
            host.reader = reader
            val previousRecording = recorder.recording
            try {
              // Recording is switched off while the reader is installed; the nested finally blocks
              // undo the changes in reverse order.
              recorder.recording = false
              throw NullPointerException()
            } finally {
              recorder.recording = previousRecording
            }
          } finally {
            host.reader = previousReader
            host.groupIndices = previousIndices
            host.pendingValues = previousPending
          }
        } finally {
          recorder.changeList = previousChanges
        }
      }

      else -> {
        val writer = secondArg as SlotWriter
        val anchor = firstArg as Anchor?
        if (anchor != null) {
          // Seek takes a distance, so subtracting the current group moves the writer onto the
          // anchor's group.
          writer.seek(writer.indexOf(anchor) - writer.currentGroup)
        }
        // Collects the entries from the current group; the last one's group links them to the
        // pending entries.
        val entries = SlotSnapshot.collect(writer, null, writer.currentGroup, null)
        val group = (entries.lastOrNull() as HistoryEntry?)?.group
        val source = thirdArg as ChangeSource
        var pending = source.entriesFrom(group)
        // Carries the last group over to the first pending entry.
        if (group != null && !pending.isEmpty()) {
          val first = pending.first() as HistoryEntry
          val rest = pending.drop(1)
          // For example, a pending list [e1 with start s and kind k, e2] becomes [entry(s, k,
          // group), e2].
          pending = listOf(HistoryEntry(first.start, first.kind, group)) + rest
        }
        // The batch joins the collected and pending entries and records the source's current
        // state.
        HistoryBatch(entries + pending, source.currentState())
      }
    }
  }
}
