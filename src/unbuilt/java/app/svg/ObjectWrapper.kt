/*
 * Adapts a single `target` object, cast to the expected type on each call, to many listener,
 * visitor and builder interfaces. `kind` picks the default target built by the one-argument
 * constructor, and in the car-screen callbacks it decides whether `target` is a NavigationScreen
 * (12) or a TripScreen (any other value). Calls pass straight through. Surface, area, click and
 * scroll events go to the screen's SurfaceRenderer, codec calls go to a MediaCodec, unmatched key
 * events go to a DefaultKeyMapping, descriptor visits become reflection wrappers over a
 * DeclarationContainer, and canvas transforms go to a DrawContext. The companion holds two static
 * helpers: one schedules a lazy-list prefetch from a ListScrollState target, and one parses SVG
 * path data into path-node objects, using a FloatArray target as a growable scratch buffer.
 */
package app.svg

import android.graphics.Rect
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.view.KeyEvent
import android.view.View
import androidx.car.app.SurfaceContainer
import androidx.car.app.model.c0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.annotations.Annotations
import app.capabilities.RendererSupport
import app.melrenia.NavigationScreen
import app.melrenia.TripScreen
import app.collections.GrowableArray
import app.coordinator.BehaviorLayoutParams
import app.crypto.CryptoData
import app.descriptorimpl.ConstructorDescriptor
import app.descriptorimpl.GetterDescriptor
import app.descriptorimpl.ModuleDescriptor
import app.descriptorimpl.PackageFragmentDescriptor
import app.descriptorimpl.PropertyDescriptor
import app.descriptorimpl.ReceiverParameterDescriptor
import app.descriptorimpl.SetterDescriptor
import app.descriptorimpl.TypeAliasDescriptor
import app.descriptorimpl.TypeParameterDescriptor
import app.descriptorimpl.ValueParameterDescriptor
import app.descriptorimpl.VariableDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.DeclarationBuilder
import app.descriptors.FunctionDescriptor
import app.descriptors.ViewListener
import app.descriptors.Visibility
import app.functions.FunctionStub
import app.graph.ContentSource
import app.graphics.DrawPath
import app.graphics.GraphicsErrors
import app.insets.InsetsListener
import app.insets.ViewHelpers
import app.insets.WindowInsetsState
import app.items.ItemSource
import app.javaresolve.ClassResolver
import app.keys.Key
import app.keys.KeyCodes
import app.lazylayout.EmptyPrefetchHandle
import app.lazylayout.PrefetchHandle
import app.lazylayout.PrefetchRequest
import app.lazylayout.PrefetchScheduler
import app.lazylayout.QueuedRequest
import app.lazylayout.ViewPrefetchScheduler
import app.lazylist.ListLayoutInfo
import app.lazylist.ListScrollState
import app.lazymeasure.PrefetchMeasureCallback
import app.listitems.ListEntry
import app.listupdates.ListAdapterHost
import app.media.MimeTypeUtil
import app.media.TrackFormat
import app.mediacodec.ConnectionListener
import app.names.Name
import app.packageviews.PackageViewDescriptor
import app.pathnodes.ArcTo
import app.pathnodes.ClosePath
import app.pathnodes.CurveTo
import app.pathnodes.FloatParser
import app.pathnodes.HorizontalTo
import app.pathnodes.LineTo
import app.pathnodes.MoveTo
import app.pathnodes.QuadTo
import app.pathnodes.ReflectiveCurveTo
import app.pathnodes.ReflectiveQuadTo
import app.pathnodes.RelativeArcTo
import app.pathnodes.RelativeCurveTo
import app.pathnodes.RelativeHorizontalTo
import app.pathnodes.RelativeLineTo
import app.pathnodes.RelativeMoveTo
import app.pathnodes.RelativeQuadTo
import app.pathnodes.RelativeReflectiveCurveTo
import app.pathnodes.RelativeReflectiveQuadTo
import app.pathnodes.RelativeVerticalTo
import app.pathnodes.VerticalTo
import app.reflect.DeclarationContainer
import app.reflect.MutableReflectProperty0
import app.reflect.MutableReflectProperty1
import app.reflect.MutableReflectProperty2
import app.reflect.ReflectFunction
import app.reflect.ReflectProperty0
import app.reflect.ReflectProperty1
import app.reflect.ReflectProperty2
import app.reflecterrors.ReflectionError
import app.rendering.SurfaceRenderer
import app.results.BuildResult
import app.results.ResultMetadata
import app.results.ResultSource
import app.screeninfo.ScreenInfo
import app.snapshots.Snapshots
import app.state.StateListener
import app.support.DrawContext
import app.textfield.DefaultKeyMapping
import app.textfield.KeyCommand
import app.textfield.ToolbarAdapter
import app.types.KotlinType
import app.units.ConstraintsValue
import app.util.Checks
import app.util.Platform
import app.video.EntryProvider
import app.video.FirstFrameTask
import app.video.VideoRenderer
import java.util.ArrayList
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class ObjectWrapper : DeclarationBuilder, ConnectionListener, StateListener, androidx.car.app.B_2, c0_2, ViewListener, InsetsListener, ItemSource, ToolbarAdapter, EntryProvider, ContentSource {
    /**
     * Fixed at construction. In the screen callbacks only the value 12 takes the NavigationScreen
     * branch; every other value takes the TripScreen branch.
     */
    val kind: Int
    /**
     * Mutable because parsePathData swaps in a larger FloatArray when its buffer fills. Every cast
     * of this field throws if the held object has a different type.
     */
    var target: Any? = null

    /**
     * The only constructor that can supply a NavigationScreen, TripScreen, MediaCodec or
     * FloatArray, because the one-argument form never creates those.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so any method that casts it throws until target is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 15 marks a wrapper whose target is the DeclarationContainer that visitFunction and
     * visitProperty pass to every reflection object they create.
     */
    constructor(container: DeclarationContainer) : this(15, container)

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 10, 18, 20, 22 and 26 get a fixed default. All other kinds, including 12 and 15,
        // fall to a GrowableArray(28), so a screen-backed wrapper must be built with the
        // two-argument constructor.
        when (kind) {
            10 -> target = DrawPath()
            18 -> target = androidx.lifecycle.n0_2(22)
            20 -> target = CopyOnWriteArrayList<Any?>()
            22 -> target = HashSet<Any?>()
            26 -> target = null
            else -> target = GrowableArray(28)
        }
    }

    override fun flush() {
    }

    /**
     * Every set call below returns this without recording anything, so a chain of set calls
     * followed by build yields the target unchanged, cast to FunctionStub.
     */
    override fun build(): FunctionDescriptor {
        return target as FunctionStub
    }

    /**
     * Package fragments, value parameters, package views, type parameters, modules, variables,
     * receiver parameters and type aliases all visit to null; only functions, accessors,
     * constructors and properties produce objects.
     */
    override fun visitPackageFragment(descriptor: PackageFragmentDescriptor, o: Any?): Any? = null

    /**
     * Wraps the descriptor in a ReflectFunction bound to the container target. Getters, setters
     * and constructors are routed here too, so they all yield ReflectFunction instances.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, o: Any?): Any? {
        return ReflectFunction(target as DeclarationContainer, descriptor)
    }

    override fun setSignatureChange(): DeclarationBuilder = this

    override fun setKind(kind: Int): DeclarationBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): DeclarationBuilder = this

    override fun setName(name: Name): DeclarationBuilder = this

    override fun setDispatchReceiverParameter(receiver: ReceiverParameterDescriptor): DeclarationBuilder = this

    override fun setPreserveSourceElement(): DeclarationBuilder = this

    /**
     * For kind 12 nothing happens. Otherwise the casts require target to be a TripScreen whose
     * screenInfo is a ScreenInfo, or a ClassCastException is thrown.
     */
    override fun I() {
        when (kind) {
            12 -> {
            }
            else -> {
                ((target as TripScreen).screenInfo as ScreenInfo).name
            }
        }
    }

    /**
     * Hands a new surface and its size and density to the screen's renderer. The kind-12 branch
     * forces the surface with !!, so a null surface throws NullPointerException there, while the
     * other branch skips attaching when the surface is null.
     */
    override fun J(container: SurfaceContainer) {
        when (kind) {
            12 -> {
                container.width
                container.height
                container.dpi
                // A NavigationScreen keeps its renderer in surfaceRenderer.
                val renderer = (target as NavigationScreen).surfaceRenderer as SurfaceRenderer
                renderer.attachSurface(container.surface!!, container.width, container.height, container.dpi)
            }
            else -> {
                if (container.surface != null) {
                    container.width
                    container.height
                    container.dpi
                    val screen = target as TripScreen
                    (screen.screenInfo as ScreenInfo).name
                    // A TripScreen keeps its renderer in dataSource rather than surfaceRenderer.
                    val renderer = screen.dataSource as SurfaceRenderer
                    renderer.attachSurface(container.surface!!, container.width, container.height, container.dpi)
                }
            }
        }
    }

    override fun visitValueParameter(descriptor: ValueParameterDescriptor, o: Any?): Any? = null

    override fun visitPackageView(descriptor: PackageViewDescriptor, o: Any?): Any? = null

    override fun setModality(modality: Int): DeclarationBuilder {
        return this
    }

    override fun visitGetter(descriptor: GetterDescriptor, o: Any?): Any? = visitFunction(descriptor, o)

    override fun setVisibility(visibility: Visibility): DeclarationBuilder = this

    override fun setDropOriginalInContainingParts(): DeclarationBuilder = this

    override fun setHiddenToOvercomeSignatureClash(): DeclarationBuilder = this

    /**
     * Maps editing chords to commands. Only the first matching modifier branch is tried, in the
     * order Shift+Ctrl, Ctrl, Shift, Alt. For example, Ctrl+Alt+Backspace lands in the Ctrl branch
     * and gives DELETE_PREV_WORD, never DELETE_FROM_LINE_START.
     */
    override fun map(event: KeyEvent): KeyCommand? {
        var command: KeyCommand? = null

        // Define shortcuts for common chords
        if (event.isShiftPressed && event.isCtrlPressed) {
            // Both the arrow keys and their numeric-pad twins map to the same command, so either
            // key yields identical selection behaviour.
            command = when (KeyCodes.toKey(event.keyCode)) {
                Key.directionLeft, Key.numPadLeft -> KeyCommand.SELECT_LEFT_WORD
                Key.directionRight, Key.numPadRight -> KeyCommand.SELECT_RIGHT_WORD
                Key.directionUp, Key.numPadUp -> KeyCommand.SELECT_PREV_PARAGRAPH
                Key.directionDown, Key.numPadDown -> KeyCommand.SELECT_NEXT_PARAGRAPH
                else -> null
            }
        } else if (event.isCtrlPressed) {
            command = when (KeyCodes.toKey(event.keyCode)) {
                Key.directionLeft, Key.numPadLeft -> KeyCommand.LEFT_WORD
                Key.directionRight, Key.numPadRight -> KeyCommand.RIGHT_WORD
                Key.directionUp, Key.numPadUp -> KeyCommand.PREV_PARAGRAPH
                Key.directionDown, Key.numPadDown -> KeyCommand.NEXT_PARAGRAPH
                // Ctrl+H deletes one character backwards, as Backspace does.
                Key.letterH -> KeyCommand.DELETE_PREV_CHAR
                Key.delete -> KeyCommand.DELETE_NEXT_WORD
                Key.backspace -> KeyCommand.DELETE_PREV_WORD
                // Ctrl+Backslash clears the selection.
                Key.backslash -> KeyCommand.DESELECT
                else -> null
            }
        } else if (event.isShiftPressed) {
            command = when (KeyCodes.toKey(event.keyCode)) {
                Key.moveHome, Key.numPadHome -> KeyCommand.SELECT_LINE_START
                Key.moveEnd, Key.numPadEnd -> KeyCommand.SELECT_LINE_END
                else -> null
            }
        } else if (event.isAltPressed) {
            command = when (KeyCodes.toKey(event.keyCode)) {
                Key.backspace -> KeyCommand.DELETE_FROM_LINE_START
                Key.delete -> KeyCommand.DELETE_TO_LINE_END
                else -> null
            }
        }

        // Fall back to standard shortcuts
        return command ?: (target as DefaultKeyMapping).map(event)
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): DeclarationBuilder = this

    /**
     * Forwards the visible area to the renderer chosen by kind, using the same
     * NavigationScreen/TripScreen split as the surface callbacks.
     */
    override fun T(visibleArea: Rect) {
        when (kind) {
            12 -> {
                visibleArea.toString()
                ((target as NavigationScreen).surfaceRenderer as SurfaceRenderer).setVisibleArea(visibleArea)
            }
            else -> {
                val screen = target as TripScreen
                (screen.screenInfo as ScreenInfo).name
                visibleArea.toString()
                (screen.dataSource as SurfaceRenderer).setVisibleArea(visibleArea)
            }
        }
    }

    private fun reset() {
    }

    private fun release() {
    }

    /**
     * Insets the drawing area by the four edge amounts. For example, a 100x50 size with left 10,
     * right 10, top 5 and bottom 5 gives 80x40, and the canvas origin then moves to (10, 5).
     */
    fun setBoundsSize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val canvas = drawContext.getCanvas()
        // The size is packed as two float bit patterns: width in the high half, height in the low half
        val width = Float.fromBits((drawContext.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawContext.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        // Repacks the new width into the high 32 bits and the height into the low 32 bits, the
        // same layout getSize returns.
        val l = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // A negative width or height, for example when left + right exceeds the current width,
        // reaches GraphicsErrors.throwIllegalArgument before setSize is called.
        if (!((Float.fromBits((l shr 32).toInt()) >= 0.0f) && (Float.fromBits((l and 0xffffffffL).toInt()) >= 0.0f))) {
            GraphicsErrors.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        drawContext.setSize(l)
        // The translation comes after the size change, so later drawing at (0, 0) lands at the
        // inset's top-left corner.
        canvas.translate(left, top)
    }

    /**
     * Reports the pair to the host's update list as an insertion.
     */
    fun setRange(first: Int, second: Int) {
        (target as ListAdapterHost).updates.onInserted(first, second)
    }

    /**
     * Reports the pair to the host's update list as a removal.
     */
    fun setPosition(first: Int, second: Int) {
        (target as ListAdapterHost).updates.onRemoved(first, second)
    }

    override fun setOwner(owner: ClassDescriptor): DeclarationBuilder = this

    /**
     * Unwraps the framework CryptoInfo from cryptoData and queues the secure buffer at offset 0,
     * so data must start at the buffer's beginning.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        val info = cryptoData.frameworkInfo as MediaCodec.CryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags)
    }

    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Reorders the arguments into MediaCodec's order (index, offset, size, time, flags) and fixes
     * the offset at 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Forwards the stable area to the renderer chosen by kind, like the visible-area callback.
     */
    override fun f(stableArea: Rect) {
        when (kind) {
            12 -> {
                stableArea.toString()
                ((target as NavigationScreen).surfaceRenderer as SurfaceRenderer).setStableArea(stableArea)
            }
            else -> {
                val screen = target as TripScreen
                (screen.screenInfo as ScreenInfo).name
                stableArea.toString()
                (screen.dataSource as SurfaceRenderer).setStableArea(stableArea)
            }
        }
    }

    /**
     * Detaches the renderer's surface when the host removes it. The container argument is not
     * read.
     */
    override fun u(container: SurfaceContainer) {
        when (kind) {
            12 -> ((target as NavigationScreen).surfaceRenderer as SurfaceRenderer).detachSurface()
            else -> {
                val screen = target as TripScreen
                (screen.screenInfo as ScreenInfo).name
                (screen.dataSource as SurfaceRenderer).detachSurface()
            }
        }
    }

    /**
     * Translating to the pivot, rotating, then translating back makes the rotation turn about the
     * pivot instead of the canvas origin. The pivot Long holds x bits in the high half and y bits
     * in the low half. For example, pivot (50, 50) with 90 degrees keeps (50, 50) fixed.
     */
    fun rotateAroundPivot(pivot: Long, degrees: Float) {
        val canvas = (target as DrawContext).getCanvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    /**
     * Uses the same translate-transform-translate pattern as rotateAroundPivot, so the point at
     * the pivot stays in place while everything else scales toward or away from it.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as DrawContext).getCanvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    /**
     * Shifts the canvas origin; the translation accumulates with any earlier canvas transforms.
     */
    fun translateBy(dx: Float, dy: Float) {
        (target as DrawContext).getCanvas().translate(dx, dy)
    }

    /**
     * Works only when the insets differ from the ones already stored, so repeated identical
     * dispatches do no layout work. The insets are always returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val coordinatorLayout = target as CoordinatorLayout

        if (coordinatorLayout.E != insets) {
            coordinatorLayout.E = insets

            val hasTopInset = insets.getSystemWindowInsetTop() > 0
            // Records whether a top system inset exists; the same flag decides drawing below.
            coordinatorLayout.F = hasTopInset

            // Drawing is switched off only when there is no top inset and no background, since
            // then there is nothing for the layout to paint itself.
            val dispatchOnApplyWindowInsets = !(hasTopInset || coordinatorLayout.background != null)
            coordinatorLayout.setWillNotDraw(dispatchOnApplyWindowInsets)

            val impl = insets.impl

            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    val viewTags: WeakHashMap<*, *> = ViewHelpers.tags
                    if (child.fitsSystemWindows && (child.layoutParams as BehaviorLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }

            // A relayout is requested on every change so children can re-measure against the new
            // insets.
            coordinatorLayout.requestLayout()
        }

        return insets
    }

    override fun keepUserData(): DeclarationBuilder = this

    /**
     * Returns the renderer support flags for the format's image MIME type.
     */
    fun getImageSupportFlags(format: TrackFormat): Int {
        // A null or non-image MIME type yields create(0, 0, 0, 0). Image types yield 4 or 1 as the
        // first argument depending on the format and the platform SDK level.
        val mimeType = format.sampleMimeType
        return if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            when (mimeType) {
                "image/avif" -> {
                    // AVIF gets 4 only from SDK 34 on; on older levels it gets 1, the same as
                    // unrecognised image types.
                    if (Platform.sdkInt >= 34) RendererSupport.create(4, 0, 0, 0) else RendererSupport.create(1, 0, 0, 0)
                }
                "image/heic", "image/heif" -> {
                    // HEIC and HEIF get 4 from SDK 26 on, and 1 below that.
                    if (Platform.sdkInt >= 26) RendererSupport.create(4, 0, 0, 0) else RendererSupport.create(1, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    // These four formats get 4 on every SDK level.
                    RendererSupport.create(4, 0, 0, 0)
                }
                else -> RendererSupport.create(1, 0, 0, 0)
            }
        } else RendererSupport.create(0, 0, 0, 0)
    }

    override fun visitProperty(descriptor: PropertyDescriptor, o: Any?): Any? {
        // The counted receivers choose the property class: a property with one dispatch or
        // extension receiver gets the 1-receiver variant, and with both gets the 2-receiver variant.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        val isVar = descriptor.isVar
        // Requires the DeclarationContainer target set by the kind-15 constructor or the
        // two-argument constructor; with receiverCount limited to 0, 1 or 2, isVar alone picks
        // between the mutable and read-only families.
        val container = target as DeclarationContainer

        if (isVar) {
            when (receiverCount) {
                0 -> return MutableReflectProperty0(container, descriptor)
                1 -> return MutableReflectProperty1(container, descriptor)
                2 -> return MutableReflectProperty2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return ReflectProperty0(container, descriptor)
                1 -> return ReflectProperty1(container, descriptor)
                2 -> return ReflectProperty2(container, descriptor)
            }
        }

        throw ReflectionError("Unsupported property: $descriptor")
    }

    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, o: Any?): Any? = null

    /**
     * These lifecycle calls do nothing because the queue methods hand each buffer straight to the
     * target codec, so nothing is ever held here waiting.
     */
    override fun waitUntilQueueingComplete() {
    }

    override fun visitModule(descriptor: ModuleDescriptor, o: Any?): Any? = null

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): DeclarationBuilder = this

    /**
     * Signals that the first frame reached the output surface. The surface must be non-null, which
     * Checks.checkNotNull enforces before it is read.
     */
    override fun notifyFrameRendered() {
        val renderer = target as VideoRenderer
        Checks.checkNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        // With no handler the first-frame event is not posted, but the flag below is still set.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val clockTimeMs = SystemClock.elapsedRealtime()
            // The timestamp is read now, before posting, so it reflects render time rather than
            // the time the handler runs the task.
            handler.post(FirstFrameTask(dispatcher, surface, clockTimeMs))
        }
        // Set after posting, so the first-frame state is recorded whether or not a listener was
        // notified.
        renderer.renderedFirstFrame = true
    }

    /**
     * Like the other lifecycle callback above, this does nothing for kind 12 and otherwise
     * requires a TripScreen target with a ScreenInfo.
     */
    override fun o() {
        when (kind) {
            12 -> {
            }
            else -> {
                ((target as TripScreen).screenInfo as ScreenInfo).name
            }
        }
    }

    override fun visitVariable(descriptor: VariableDescriptor, o: Any?): Any? = null

    override fun setValueParameters(list: List<Any?>): DeclarationBuilder = this

    override fun visitSetter(descriptor: SetterDescriptor, o: Any?): Any? = visitFunction(descriptor, o)

    /**
     * Passes the tap to the renderer chosen by kind and then requests a redraw, so any change the
     * click causes becomes visible.
     */
    override fun onClick(x: Float, y: Float) {
        when (kind) {
            12 -> {
                val screen = target as NavigationScreen
                (screen.surfaceRenderer as SurfaceRenderer).click(x, y)
                screen.requestRedraw()
            }
            else -> {
                val screen = target as TripScreen
                (screen.screenInfo as ScreenInfo).name
                (screen.dataSource as SurfaceRenderer).click(x, y)
                screen.requestRedraw()
            }
        }
    }

    /**
     * Passes the scroll distances to the renderer and then requests a redraw so the scrolled
     * content is drawn.
     */
    override fun onScroll(distanceX: Float, distanceY: Float) {
        when (kind) {
            12 -> {
                val screen = target as NavigationScreen
                (screen.surfaceRenderer as SurfaceRenderer).scroll(distanceX, distanceY)
                screen.requestRedraw()
            }
            else -> {
                val screen = target as TripScreen
                (screen.screenInfo as ScreenInfo).name
                (screen.dataSource as SurfaceRenderer).scroll(distanceX, distanceY)
                screen.requestRedraw()
            }
        }
    }

    /**
     * Records a single dropped buffer with the first count at 0 through the VideoRenderer target.
     */
    override fun resetSpanCount() {
        (target as VideoRenderer).countDroppedBuffers(0, 1)
    }

    /**
     * Returns the resolved classes of the given class's direct supertypes, skipping any whose
     * classifier is not a class or fails to resolve. A class with no supertypes yields an empty
     * list.
     */
    override fun getSupertypeClasses(o: Any?): Iterable<Any?> {
        val classDescriptor = o as ClassDescriptor
        val resolver = target as ClassResolver
        val supertypes = classDescriptor.getTypeConstructor().getSupertypes()
        val classes = ArrayList<Any?>()
        for (supertype in supertypes) {
            val classifier = (supertype as KotlinType).getConstructor().getDeclarationDescriptor()
            // The original descriptor is used so that a substituted view of a generic class
            // resolves to its underlying declaration.
            val original = classifier?.getOriginal()
            // Classifiers such as type parameters are not ClassDescriptors, so the safe cast turns
            // them into null and they are skipped.
            val superclass = original as? ClassDescriptor
            val resolved = if (superclass != null) resolver.resolveClass(superclass) else null
            if (resolved != null) {
                classes.add(resolved)
            }
        }
        return classes
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDescriptor, o: Any?): Any? = null

    override fun start() {
    }

    override fun visitTypeAlias(descriptor: TypeAliasDescriptor, o: Any?): Any? = null

    override fun visitConstructor(descriptor: ConstructorDescriptor, o: Any?): Any? = visitFunction(descriptor, o)

    override fun skipOverrides(): DeclarationBuilder = this

    override fun shutdown() {
    }

    /**
     * Two present entries compare by equals. Two missing entries count as equal. Exactly one
     * missing entry throws AssertionError.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val diff = target as ListDiff
        val oldItem = diff.oldItems.get(oldPosition)
        val newItem = diff.newItems.get(newPosition)
        if (oldItem != null && newItem != null) {
            return (oldItem as ListEntry) == (newItem as ListEntry)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Identity compares only the entry ids, so an entry whose other fields changed still counts as
     * the same item. One side missing gives false, and both missing gives true.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val diff = target as ListDiff
        val oldItem = diff.oldItems.get(oldPosition)
        val newItem = diff.newItems.get(newPosition)
        if (oldItem != null && newItem != null) {
            return (oldItem as ListEntry).id == (newItem as ListEntry).id
        }
        return oldItem == null && newItem == null
    }

    /**
     * Throws AssertionError if either position has no entry, and the casts throw
     * ClassCastException if either entry is not a ListEntry.
     */
    fun assertItemPair(oldPosition: Int, newPosition: Int) {
        val diff = target as ListDiff
        val oldItem = diff.oldItems.get(oldPosition)
        val newItem = diff.newItems.get(newPosition)
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        oldItem as ListEntry
        newItem as ListEntry
    }

    /**
     * Builds a BuildResult that holds the source's entries alongside a newly created
     * ResultMetadata.
     */
    fun buildResult(): BuildResult {
        val values = (target as ResultSource).entries()
        val metadata = ResultMetadata()
        val result = BuildResult()
        if (!values.isEmpty()) {
            throw IllegalArgumentException()
        }
        result.values = values
        result.metadata = metadata
        return result
    }

    companion object {
        /**
         * Asks the list's prefetch machinery to measure the item at index ahead of time and
         * returns a handle for the request, or the empty handle when no handle provider is set.
         */
        @JvmStatic
        fun schedulePrefetch(wrapper: ObjectWrapper, index: Int): PrefetchHandle {
            val state = wrapper.target as ListScrollState
            // Read the layout info outside of any observing snapshot
            val snapshot = Snapshots.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            val previous = Snapshots.makeCurrent(snapshot)
            val layoutInfo: ListLayoutInfo
            try {
                layoutInfo = state.layoutInfoState.value as ListLayoutInfo
            } finally {
                // Restoring in finally puts the previous snapshot and observer back even if the
                // value is missing or the cast throws.
                Snapshots.restoreCurrent(snapshot, previous, readObserver)
            }
            val constraints = layoutInfo.childConstraints
            val highPriority = state.highPriority
            val callback = PrefetchMeasureCallback(null, index, layoutInfo)
            val prefetchState = state.prefetchState
            val provider = prefetchState.handleProvider
            val handle: PrefetchHandle
            if (provider != null) {
                val scheduler = provider.scheduler as PrefetchScheduler
                // The request carries the current child constraints, so the item is measured at
                // the size the layout would give it.
                val request = PrefetchRequest(provider, index, prefetchState.prefetchContext, callback)
                handle = request
                request.constraints = ConstraintsValue(constraints)
                if (scheduler is ViewPrefetchScheduler) {
                    // Queue priority is 1 for high-priority state and 0 otherwise.
                    scheduler.queue.add(QueuedRequest(if (highPriority) 1 else 0, request))
                    // The isScheduled flag makes only the first request since the last run post
                    // the scheduler to the view; later requests just join the queue.
                    if (!scheduler.isScheduled) {
                        scheduler.isScheduled = true
                        scheduler.view.post(scheduler)
                    }
                } else {
                    scheduler.schedule(request)
                }
                // Records the requested index as a trace counter for profiling; it does not affect
                // scheduling.
                Trace.setCounter("compose:lazy:schedule_prefetch:index", index.toLong())
            } else {
                // Without a provider nothing is queued, and callers get the shared empty handle.
                handle = EmptyPrefetchHandle.instance
            }
            return handle
        }

        /**
         * Turns a path string into path-node objects. target must already hold a FloatArray of
         * length at least 1, used as the number buffer. For example, "M10,20 30,40" gives
         * MoveTo(10, 20) followed by LineTo(30, 40).
         */
        @JvmStatic
        fun parsePathData(wrapper: ObjectWrapper, s: String): ArrayList<Any> {
            val commands = ArrayList<Any>()
            // Trimming first means a string of only spaces or control characters yields an empty
            // list.
            var end = s.length
            var start = 0
            // Trim leading and trailing whitespace and control characters
            while (start < end && s[start] <= ' ') start++
            while (end > start && s[end - 1] <= ' ') end--
            var numEndIndex = 0
            while (start < end) {
                var index: Int
                var command: Char
                // Skip to the next letter; 'e' belongs to a number's exponent, not a command
                while (true) {
                    index = start + 1
                    command = s[start]
                    val lower = command.code or 0x20
                    // After setting the lowercase bit, the product is zero or negative only when
                    // the code lies between 97 and 122, the ASCII range a to z. The exponent
                    // letter is then excluded.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end with no letter leaves the null character as a marker, so
                    // the rest of the string is skipped without adding anything.
                    if (index >= end) {
                        command = '\u0000'
                        break
                    }
                    start = index
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // A close command takes no numbers, so number reading is skipped for it.
                    if (lower != 122) {
                        while (index < end && s[index] <= ' ') index++
                        // Arc flags are single digits that may be written without separators
                        val isArc = lower == 97
                        // The count restarts for every command, so each command sees only its own
                        // numbers.
                        numEndIndex = 0
                        var value: Float
                        do {
                            // The parser returns the next index in the high half and the float bits in the low half
                            val packed = if (isArc && 3 <= numEndIndex && numEndIndex < 5) {
                                // For the arc values at slots 3 and 4, the parser may read only
                                // one character. This lets packed flags such as 11 be read as two
                                // separate values.
                                FloatParser.nextFloat(index, Math.min(index + 1, end), s)
                            } else {
                                FloatParser.nextFloat(index, end, s)
                            }
                            index = (packed ushr 32).toInt()
                            value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val floats = wrapper.target as FloatArray
                                val next = numEndIndex + 1
                                // The value is stored before any growth check, and the buffer is
                                // doubled as soon as it becomes full, so the next write always has
                                // room. For example, with size 8, writing slot 7 makes next 8, and
                                // the buffer grows to 16 with all 8 values copied.
                                floats[numEndIndex] = value
                                if (next >= floats.size) {
                                    val grown = FloatArray(next * 2)
                                    wrapper.target = grown
                                    System.arraycopy(floats, 0, grown, 0, floats.size)
                                }
                                numEndIndex = next
                            }
                            // Spaces, control characters and commas all count as separators
                            // between numbers.
                            while (index < end && (s[index] <= ' ' || s[index] == ',')) index++
                        } while (index < end && !value.isNaN())
                    }
                    val floats = wrapper.target as FloatArray
                    // Uppercase letters build absolute nodes and lowercase letters build relative
                    // ones. Numbers are consumed in fixed-size groups, and any leftover values
                    // that do not fill a group are dropped. For example, L with 5 values makes two
                    // LineTo nodes and ignores the fifth value.
                    when (command) {
                        'A' -> {
                            // Each arc uses 7 values. Slots 3 and 4 become booleans that are true
                            // for any non-zero value.
                            for (i in 0..numEndIndex - 7 step 7) {
                                commands.add(
                                    ArcTo(
                                        floats[i], floats[i + 1], floats[i + 2],
                                        floats[i + 3].compareTo(0.0f) != 0,
                                        floats[i + 4].compareTo(0.0f) != 0,
                                        floats[i + 5], floats[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..numEndIndex - 6 step 6) {
                                commands.add(CurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                        }
                        'H' -> {
                            // Horizontal and vertical moves take one value each, so every number
                            // read becomes its own node.
                            for (i in 0..numEndIndex - 1) {
                                commands.add(HorizontalTo(floats[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..numEndIndex - 2 step 2) {
                                commands.add(LineTo(floats[i], floats[i + 1]))
                            }
                        }
                        'M' -> {
                            // A moveto with fewer than two values adds nothing.
                            if (numEndIndex - 2 >= 0) {
                                commands.add(MoveTo(floats[0], floats[1]))
                                // Additional pairs after a moveto are line segments
                                for (i in 2..numEndIndex - 2 step 2) {
                                    commands.add(LineTo(floats[i], floats[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..numEndIndex - 4 step 4) {
                                commands.add(QuadTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..numEndIndex - 4 step 4) {
                                commands.add(ReflectiveCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..numEndIndex - 2 step 2) {
                                commands.add(ReflectiveQuadTo(floats[i], floats[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..numEndIndex - 1) {
                                commands.add(VerticalTo(floats[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Both cases produce the same shared close node, since closing has no
                            // absolute or relative form.
                            commands.add(ClosePath.instance)
                        }
                        'a' -> {
                            for (i in 0..numEndIndex - 7 step 7) {
                                commands.add(
                                    RelativeArcTo(
                                        floats[i], floats[i + 1], floats[i + 2],
                                        floats[i + 3].compareTo(0.0f) != 0,
                                        floats[i + 4].compareTo(0.0f) != 0,
                                        floats[i + 5], floats[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..numEndIndex - 6 step 6) {
                                commands.add(RelativeCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                        }
                        'h' -> {
                            for (i in 0..numEndIndex - 1) {
                                commands.add(RelativeHorizontalTo(floats[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..numEndIndex - 2 step 2) {
                                commands.add(RelativeLineTo(floats[i], floats[i + 1]))
                            }
                        }
                        'm' -> {
                            if (numEndIndex - 2 >= 0) {
                                commands.add(RelativeMoveTo(floats[0], floats[1]))
                                // Additional pairs after a moveto are line segments
                                for (i in 2..numEndIndex - 2 step 2) {
                                    commands.add(RelativeLineTo(floats[i], floats[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..numEndIndex - 4 step 4) {
                                commands.add(RelativeQuadTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..numEndIndex - 4 step 4) {
                                commands.add(RelativeReflectiveCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..numEndIndex - 2 step 2) {
                                commands.add(RelativeReflectiveQuadTo(floats[i], floats[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..numEndIndex - 1) {
                                commands.add(RelativeVerticalTo(floats[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Parsing resumes where the number scan stopped, which is the position of the
                    // next command letter or the end of the string.
                    start = index
                } else {
                    start = index
                }
            }
            return commands
        }
    }
}
