/*
 * Bundles several unrelated helpers behind one pair of untyped slots, value and payload, whose
 * contents are set by the constructor used and cast back by each method. One group keeps an int
 * array of positions, with -1 marking an empty slot, plus a list of tagged items whose position
 * field is shifted or dropped as gaps are inserted or ranges removed. Another walks parse-tree
 * contexts bottom-up into t6 model nodes, and populateBuilder fills each node's builder with the
 * same hidden-token data. Others create caption tracks, create and configure a MediaCodec, merge
 * window insets across pager children, probe text-run cursors, wrap action-mode callbacks, run a
 * dependency query and dispatch flagged hierarchy nodes.
 */
package app.captions.codec

import E.W_2

import F2.K_2
import F2.s_2
import F2.t_2

import F3.I_2

import I2.B_2

import J.L_2
import J.z0_2

import L.Q_2
import L.a0_2

import L0.r_2

import P3.v0_2

import Y6.f0_2

import Z2.F_2

import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaCodec
import android.os.HandlerThread
import android.os.Trace
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl

import h2.U_2
import h2.u_2

import i.z_2

import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Arrays
import java.util.Collections

import k1.C_2
import k1.G_2
import k1.o0_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import m.A_2

import m0.v_2

import app.ui.sdr.CoroutineUtils

import o7.q

import t6.O_2
import t6.S_2
import t6.T_2
import t6.V_2
import t6.Y_2
import t6.i0
import t6.k0_2
import t6.n0_2
import t6.p0
import t6.x_2

import app.token.E_2
import app.token.M_2
import app.token.N_2
import app.token.P_2
import app.token.d0_2
import app.token.e0_2
import app.token.g0_2
import app.token.j0
import app.token.q0
import app.token.r0_2
import app.token.s0

import z0.J_2

class TrackMapper : R2.k, W3.f_2, u_2, a0_2, x1.b_2, J_2 {

    /**
     * First slot. Depending on the constructor it holds a list, an int array, a query string or a
     * node vector, or starts null. Some methods reassign it; ensureCapacity replaces the array
     * when it grows.
     */
    @JvmField
    var value: Any? = null

    /**
     * Second slot, read together with value: bind arguments, an output array sized like the format
     * list, a list of tagged items, or the node cache that dispatch reuses.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores both objects without checks. The caller must pick a pair that matches the casts of
     * the methods it will call, or those casts throw.
     */
    constructor(first: Any?, second: Any?) {
        value = first
        payload = second
    }

    /**
     * Kind 13 creates two empty lists. Any other kind creates a node vector with room for 16
     * entries and leaves payload null, which dispatch later fills with its cache. flag is not
     * read.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            13 -> {
                value = ArrayList<Any?>()
                payload = ArrayList<Any?>()
            }
            else -> value = w0.b_2(arrayOfNulls<G_2>(16))
        }
    }

    /**
     * Holds a query and its optional bind arguments; b() returns the query and c() passes the
     * arguments on.
     */
    constructor(query: String, bindArgs: Array<Any?>?) {
        value = query
        payload = bindArgs
    }

    /**
     * Delegates with null bind arguments, so c() passes null to A8.l_2.l.
     */
    constructor(query: String) : this(query, null)

    /**
     * Keeps the format list and an output array of the same length, which createTracks fills index
     * by index.
     */
    constructor(formats: List<*>) {
        value = formats
        payload = arrayOfNulls<F_2>(formats.size)
    }

    /**
     * Leaves both slots null; ensureCapacity allocates the int array on first use.
     */
    constructor()

    /**
     * Walks from ctx up through each enclosing E_2 found via c(E_2::class.java). At each level it
     * inserts that level's j0 results at index 0, so outer levels come first. For a chain leaf,
     * mid, root the list holds root's items, then mid's, then leaf's. A null ctx gives an empty
     * list.
     */
    fun collectAncestorItems(ctx: E_2?): ArrayList<Any?> {
        val list: ArrayList<Any?> = ArrayList<Any?>()
        var node: E_2? = ctx
        while (node != null) {
            list.addAll(0, q.i(node.d(j0::class.java), u6.b_2(this, 3)))
            node = node.c(E_2::class.java) as E_2?
        }
        return list
    }

    /**
     * Reads token 36 from rx and unescapes it with m8.b_2.k when the raw text opens with three
     * double quotes, else with m8.b_2.j. The result records the text and that choice. A null rx or
     * a missing token yields null.
     */
    fun parseStringValue(rx: v6.k?): t6.n_2? {
        if (rx == null) return null

        val token: N8.c_2? = rx.f(36)
        if (token == null) return null

        val rawText: String = token.a()
        val unquote: Boolean = rawText.startsWith("\"\"\"")

        val text: String = if (unquote) {
            m8.b_2.k(rawText)
        } else {
            m8.b_2.j(rawText)
        }

        val children: J8.c_2 = rx.d
        // The located value is not used here. The payload must still be a u6.e_2, or this cast
        // throws before the result is built.
        CoroutineUtils.locate(payload as u6.e_2, children)

        return t6.n_2(text, unquote)
    }

    /**
     * Opens length slots at start and shifts later entries right within the current length, so
     * entries pushed past the end are dropped. Example: [5,6,7,8] with start 1 and length 2
     * becomes [5,-1,-1,6]. Tagged items at or after start move forward by length, so an item at 3
     * moves to 5. Does nothing when there is no array or start is past its end.
     */
    fun insertGap(start: Int, length: Int) {
        val positions: IntArray = value as IntArray? ?: return
        if (start >= positions.size) return
        val needed: Int = start + length
        // May replace the array in value, which is why the copy below reads value again instead of
        // using positions.
        ensureCapacity(needed)
        val source: IntArray = value as IntArray
        val dest: IntArray = value as IntArray
        // Source and destination are the same array; arraycopy treats the overlap as if through a
        // temporary copy, so the right shift does not repeat values.
        System.arraycopy(source, start, dest, start + length, dest.size - start - length)
        // Reset inserted gap slots to -1.
        Arrays.fill(value as IntArray, start, start + length, -1)
        // Without a tagged item list only the array changes.
        val breakTags: ArrayList<v0_2>? = payload as ArrayList<v0_2>?
        if (breakTags == null) return
        // Walks the items from the last to the first, the same order removeRange needs so that it
        // can remove items by index.
        var i = (payload as ArrayList<v0_2>).size
        while (true) {
            i += -1
            if (i < 0) break
            val item: v0_2 = (payload as ArrayList<v0_2>).get(i)
            val position: Int = item.a
            if (position >= start) {
                item.a = position + length
            }
        }
    }

    /**
     * end is a count of slots, not an index. Later entries shift left over the removed range and
     * the last end slots become -1. Example: [a,b,c,d,e,f] with start 1 and end 2 becomes
     * [a,d,e,f,-1,-1]. A tagged item at 2 is dropped, one at 4 moves to 2 and one at 0 stays.
     */
    fun removeRange(start: Int, end: Int) {
        val arr: IntArray? = value as IntArray? ?: return
        if (start >= arr!!.size) return
        val removeEnd: Int = start + end
        // Makes the array reach removeEnd so that the copy below has its source range.
        ensureCapacity(removeEnd)
        val source: IntArray = value as IntArray
        val dest: IntArray = value as IntArray
        System.arraycopy(source, removeEnd, dest, start, dest.size - start - end)
        // Reset the freed tail slots to -1.
        val fill: IntArray = value as IntArray
        Arrays.fill(fill, fill.size - end, fill.size, -1)
        val breakTags: ArrayList<v0_2>? = payload as ArrayList<v0_2>?
        if (breakTags == null) return
        var i = (payload as ArrayList<v0_2>).size
        while (true) {
            i += -1
            if (i < 0) break
            val item: v0_2 = (payload as ArrayList<v0_2>).get(i)
            val position: Int = item.a
            if (position >= start) {
                // Items inside [start, removeEnd) are removed. Because the loop runs backwards,
                // removeAt never shifts an index that is still to be visited.
                if (position < removeEnd) {
                    (payload as ArrayList<v0_2>).removeAt(i)
                } else {
                    item.a = position - end
                }
            }
        }
    }

    /**
     * Tells the wrapped platform callback that the mode ended, then tears down delegate state. It
     * clears L, runs h2.J_2.c on the R group and finally calls H(). When M is set, the previous P
     * gets b() and is replaced by a new h2.a0_2 for M, set up with a(0.0f) and d(...), so a later
     * call can reach it through P.
     */
    fun onDestroyActionMode(mode: f0_2) {
        val wrapper: SlotHolder = value as SlotHolder
        val wrapped: androidx.appcompat.view.d_2 = wrapper.wrapActionMode(mode)
        (wrapper.primary as ActionMode.Callback).onDestroyActionMode(wrapped)
        val delegate: z_2 = payload as z_2
        // removeCallbacks drops any pending posts of O from the decor view's queue and has no
        // effect when none are queued.
        if (delegate.N != null) {
            delegate.C.getDecorView().removeCallbacks(delegate.O)
        }
        if (delegate.M != null) {
            val running: h2.a0_2? = delegate.P
            if (running != null) {
                running.b()
            }
            val animator: h2.a0_2 = U_2.b(delegate.M)
            animator.a(0.0f)
            delegate.P = animator
            animator.d(i.p_2(2, this))
        }
        delegate.L = null
        val group: ViewGroup = delegate.R
        h2.J_2.c(group)
        delegate.H()
    }

    /**
     * Runs h2.J_2.c on the R group first. It then wraps the mode and looks up the menu wrapper
     * cached under the original menu. On first use it creates an A_2 and caches it, so repeated
     * prepare calls pass the same Menu object to the wrapped callback.
     */
    fun onPrepareActionMode(mode: f0_2, menu: m.l_2): Boolean {
        val group: ViewGroup = (payload as z_2).R
        h2.J_2.c(group)
        val wrapper: SlotHolder = value as SlotHolder
        val wrapped: androidx.appcompat.view.d_2 = wrapper.wrapActionMode(mode)
        val menus: W_2<Any?, Any?> = wrapper.extra as W_2<Any?, Any?>
        var wrappedMenu: Menu? = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = A_2(wrapper.secondary as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (wrapper.primary as ActionMode.Callback).onPrepareActionMode(wrapped, wrappedMenu)
    }

    /**
     * Returns the query text set by the String constructors; any other content of value fails the
     * cast.
     */
    override fun b(): String {
        return value as String
    }

    /**
     * Passes the statement and the bind arguments, which may be null, to A8.l_2.l.
     */
    override fun c(stmt: W3.e_2) {
        val arr: Array<Any?>? = payload as Array<Any?>?
        A8.l_2.l(stmt, arr)
    }

    /**
     * Starts from the list of the wrapped J_2. When state.v is negative, that list is returned as
     * is. Otherwise state.E(state.b, v) supplies positions, D.a_2.v builds a value from state,
     * item, v and positions, and x6.m_2.h0 combines that value with the list.
     */
    override fun d(item: Int?): List<Any?> {
        val d: J_2 = value as J_2
        val list = d.d(null) as List<Any?>
        val state: y0.k = payload as y0.k
        val v: Int = state.v
        if (v < 0) return list
        val positions = state.E(state.b, v)
        return x6.m_2.h0(D.a_2.v(state, item, v, positions), list) as List<Any?>
    }

    override fun e(): Boolean {
        val d: J_2 = value as J_2
        return d.e()
    }

    /**
     * Fills any node builder with data taken around ctx. Channel 2 tokens, each with one leading
     * '#' removed and its location, go to c0. The located start token goes to V. Channel 3 tokens
     * before the start token and after the stop token go together to p0. Every converter below
     * calls this after seeding its builder's defaults.
     */
    fun populateBuilder(builder: t6.Q_2, ctx: J8.p_2) {
        val start: J8.c_2? = ctx.d
        val translator: u6.e_2 = payload as u6.e_2
        val tokens: J8.e_2 = value as J8.e_2
        val comments: s6.j<*>
        // Hidden tokens on channel 2 before the start token.
        val hidden: ArrayList<*>? = if (start != null) tokens.g(start.x, 2) else null
        if (hidden != null) {
            // The buffer starts at 4 slots. Tokens whose text is null are skipped and take no
            // slot.
            var buffer: Array<Any?> = arrayOfNulls<Any>(4)
            var size = 0
            for (token in hidden as ArrayList<J8.c_2>) {
                val text: String = token.a() ?: continue
                val stripped: String = text.replaceFirst(Regex("^#"), "")
                val location = translator.b(token.e)
                val comment = t6.m_2(stripped, location)
                val needed = size + 1
                // Grow the buffer by about half when full.
                if (buffer.size < needed) {
                    val length = buffer.size
                    // needed is negative only when size + 1 overflowed Int.
                    if (needed < 0) {
                        throw AssertionError("cannot store more than MAX_VALUE elements")
                    }
                    // Capacity grows as length + length/2 + 1, so 4 becomes 7 and then 11. The two
                    // fallbacks below handle a sum that is too small or has overflowed.
                    var newCapacity = length + (length shr 1) + 1
                    if (newCapacity < needed) {
                        newCapacity = Integer.highestOneBit(size) shl 1
                    }
                    if (newCapacity < 0) {
                        newCapacity = Int.MAX_VALUE
                    }
                    buffer = Arrays.copyOf(buffer, newCapacity)
                }
                buffer[size] = comment
                size++
            }
            // Only the first size entries of buffer hold comments, which is why size is passed
            // along with the buffer.
            comments = s6.j.m(size, buffer)
        } else {
            // Without a start token the list falls back to s6.u_2.r.
            comments = s6.u_2.r
        }
        // c0 is called only when the list is not empty, so the builder keeps its seeded value
        // otherwise.
        if (!comments.isEmpty()) {
            builder.c0(comments)
        }
        builder.V(CoroutineUtils.locate(translator, ctx.d))
        val leading: ArrayList<*>? = tokens.g(ctx.d.x, 3)
        val before: List<*> = if (leading == null) Collections.emptyList<Any>() else q.i(leading, u6.b_2(this, 5))
        // The stop index must lie inside the token list. Otherwise this throws with the valid
        // range in the message, for example "12 not in 0..9".
        var stopIndex: Int = ctx.e.x
        tokens.h()
        val all: ArrayList<*> = tokens.e as ArrayList<*>
        if (stopIndex < 0 || stopIndex >= all.size) {
            throw IndexOutOfBoundsException("$stopIndex not in 0.." + (all.size - 1))
        }
        // The search for trailing tokens starts right after the stop token.
        stopIndex++
        val next: Int = tokens.i(stopIndex)
        // When i(stopIndex) reports -1, the range runs to the last token index.
        val trailing: ArrayList<*>? = tokens.f(stopIndex, if (next == -1) (tokens.e as ArrayList<*>).size - 1 else next, 3)
        val after: List<*> = if (trailing == null) Collections.emptyList<Any>() else q.i(trailing, u6.b_2(this, 5))
        builder.p0(t6.G_2(before, after))
    }

    /**
     * Lets U_2.h apply the insets first and returns that result as is when applied.a.o() is true.
     * Otherwise each side starts from the applied value and keeps the smallest inset that any
     * pager child returns. Example: a left inset of 40, with children returning 40 and 0, gives 0.
     * The applied insets are returned with those four values.
     */
    override fun g(v: View, insets: h2.z0_2): h2.z0_2 {
        val applied: h2.z0_2 = U_2.h(v, insets)
        if (applied.a.o()) return applied

        val intValue: Int = applied.b()
        // The Rect in value is reused as scratch on every call; its old contents are overwritten.
        val rect: Rect = value as Rect
        rect.left = intValue
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()

        val pager: ViewGroup = payload as ViewPager
        val childCount: Int = pager.getChildCount()
        for (i in 0 until childCount) {
            val childInsets: h2.z0_2 = U_2.c(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }

        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Passes o0_2.e to the vector's n(). It copies the entries into a cache array and calls g() on
     * the vector before any node is visited. Nodes are then visited from the last position to the
     * first, and dispatchHierarchy runs only for nodes with f0 set.
     */
    fun dispatch() {
        val comparator = o0_2.e
        val nodes: w0.b_2<G_2> = value as w0.b_2<G_2>
        nodes.n(comparator)
        val size: Int = nodes.l
        var cache: Array<G_2?>? = payload as Array<G_2?>?
        if (cache == null || cache.size < size) {
            // The cache is allocated with max(16, size) slots and is kept for later calls while it
            // is large enough.
            cache = arrayOfNulls<G_2>(Math.max(16, size))
        }
        // payload stays null while nodes are visited, so a nested dispatch call allocates its own
        // cache instead of writing into this one.
        payload = null
        for (i in 0 until size) {
            (cache as Array<Any?>)[i] = nodes.a[i]
        }
        nodes.g()
        for (i in size - 1 downTo 0) {
            val node: G_2 = cache[i]!!
            if (node.f0) {
                dispatchHierarchy(node)
            }
            // Each slot is cleared after its visit, so the kept cache does not hold nodes between
            // calls.
            cache[i] = null
        }
        payload = cache
    }

    /**
     * Grows the int array until index size is valid and fills new slots with -1. A missing array
     * gets max(size, 10) + 1 slots, so size 3 gives 11. An existing array doubles until it is
     * longer than size, so length 11 with size 30 becomes 44. Existing entries keep their indices.
     */
    fun ensureCapacity(size: Int) {
        val arr: IntArray? = value as IntArray?
        if (arr == null) {
            val newSize: Int = Math.max(size, 10) + 1
            value = IntArray(newSize)
            Arrays.fill(value as IntArray, -1)
        } else if (size >= arr!!.size) {
            var newLength: Int = arr!!.size
            while (newLength <= size) {
                newLength *= 2
            }
            value = IntArray(newLength)
            val grown: IntArray = value as IntArray
            System.arraycopy(arr, 0, grown, 0, arr.size)
            Arrays.fill(value as IntArray, arr!!.size, (value as IntArray).size, -1)
        }
    }

    /**
     * Runs one bound query for the given prerequisite id and collects the first column of every
     * row in cursor order. SQL NULL values become null entries. A null argument is bound with x(1)
     * and a non-null one with m(1, string).
     */
    fun queryDependentIds(string: String?): ArrayList<String?> {
        val statement: Q3.r_2 = Q3.r_2.f(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (string == null) {
            statement.x(1)
        } else {
            statement.m(1, string)
        }

        val database: WorkDatabase_Impl = value as WorkDatabase_Impl
        database.b()

        val cursor: Cursor = f9.g_2.N(database, statement)

        try {
            val arrayList: ArrayList<String?> = ArrayList<String?>(cursor.getCount())
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    arrayList.add(null)
                } else {
                    arrayList.add(cursor.getString(0))
                }
            }
            return arrayList
        } finally {
            // The finally block closes the cursor and calls j() on the statement even when reading
            // throws.
            cursor.close()
            statement.j()
        }
    }

    /**
     * Sets every position to -1 but keeps the array and its size. It also drops the tagged item
     * list, so insertGap and removeRange shift no items until payload is set again.
     */
    fun clear() {
        val arr: IntArray? = value as IntArray?
        if (arr != null) {
            Arrays.fill(arr, -1)
        }
        payload = null
    }

    /**
     * Acts once per pending object. payload is cleared before U0(true) runs on the owner, so a
     * second call, even one made from inside U0, does nothing.
     */
    fun release() {
        val pending: b1.b_2? = payload as b1.b_2?
        if (pending != null) {
            payload = null
            val owner: L_2 = value as L_2
            owner.U0(true)
        }
    }

    /**
     * Runs block through payload's a() with the UserInput marker, wrapped in m0.u_2. A
     * COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result becomes
     * Unit.
     */
    override fun a(block: L.W_2, continuation: Q_2): Any? {
        val result: Any? = (payload as v_2).a(z0_2.UserInput, m0.u_2(this, block, null), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Asks payload for the text-run cursor from offset across the whole text with option 2. j uses
     * option 0, and q and p use the same pair of options with a second probe.
     */
    override fun i(offset: Int): Int {
        val text: CharSequence = value as CharSequence
        return (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, offset, 2)
    }

    override fun j(offset: Int): Int {
        val text: CharSequence = value as CharSequence
        return (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, offset, 0)
    }

    /**
     * Returns the boundary found with option 0 only if a second probe from that boundary also
     * succeeds. Example: if offset 5 yields 7 but a probe from 7 yields -1, the result is -1.
     */
    override fun p(offset: Int): Int {
        val text: CharSequence = value as CharSequence
        var textRunCursor: Int = (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, offset, 0)
        if (textRunCursor == -1) return -1
        // Probe again from the found boundary in the same direction; a failed probe rejects it.
        val prevTextRunCursor: Int = (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, textRunCursor, 0)
        if (prevTextRunCursor == -1) {
            textRunCursor = -1
        }
        return textRunCursor
    }

    /**
     * Like p but with option 2: the first boundary counts only if a probe from it also finds one.
     */
    override fun q(offset: Int): Int {
        val text: CharSequence = value as CharSequence
        var textRunCursor: Int = (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, offset, 2)
        if (textRunCursor == -1) return -1
        // Probe again from the found boundary in the same direction; a failed probe rejects it.
        val nextTextRunCursor: Int = (payload as D1.f_2).getTextRunCursor(text, 0, text.length, false, textRunCursor, 2)
        if (nextTextRunCursor == -1) {
            textRunCursor = -1
        }
        return textRunCursor
    }

    /**
     * Creates the codec by name, picks a buffer adapter and flag, wraps the codec with the
     * HandlerThread from value, then configures it with the configuration's b, d and e. On success
     * the trace section covers creation but not configuration. If anything throws, the wrapper is
     * released if it was built, else the raw MediaCodec, and the exception is rethrown.
     */
    @Throws(IOException::class)
    override fun f(configuration: R2.j): R2.c_2 {
        val name: String = configuration.a.a
        var codec: R2.c_2? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            mediaCodec = MediaCodec.createByCodecName(name)
            val format: t_2 = configuration.c
            val sdk: Int = B_2.a
            val bufferAdapter: R2.m_2
            val flags: Int
            // Below level 34, or below 35 when K_2.j(format.m) is false, R2.f_2 is used with
            // payload's HandlerThread and flag 0. Otherwise P3.c_2 is used with flag 4. Example:
            // level 34 with K_2.j false takes the first branch; level 35 always takes the second.
            if (sdk < 34 || (sdk < 35 && !K_2.j(format.m))) {
                bufferAdapter = R2.f_2(mediaCodec, (payload as R2.b_2).get() as HandlerThread)
                flags = 0
            } else {
                bufferAdapter = P3.c_2(8, mediaCodec)
                flags = 4
            }
            codec = R2.c_2(mediaCodec, (value as R2.b_2).get() as HandlerThread, bufferAdapter)
            Trace.endSection()

            R2.c_2.a(codec, configuration.b, configuration.d, configuration.e, flags)
            return codec
        } catch (e: Exception) {
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release()
                }
            } else {
                codec.release()
            }
            throw e
        }
    }

    /**
     * A null context gives s6.u_2.r. Otherwise every v6.l_2 child goes through q.i with
     * u6.b_2(this, 10).
     */
    fun convertChildren(ctx: v6.p_2?): s6.j<*> {
        if (ctx == null) return s6.u_2.r

        return q.i(ctx.d(v6.l_2::class.java), u6.b_2(this, 10))
    }

    /**
     * Seeds a PairHolder with s6.u_2.r and t6.G_2.a, passes it to populateBuilder and converts the
     * required g0_2 child. The O_2 is built from the element and whatever first and second hold
     * afterwards. Its metadata map starts empty and nothing here adds to it.
     */
    fun convertRecord(ctx: M_2): O_2 {
        val structTypeBuilder: PairHolder = PairHolder()
        structTypeBuilder.first = s6.u_2.r
        structTypeBuilder.second = t6.G_2.a
        val linkedHashMap: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()

        populateBuilder(structTypeBuilder, ctx)

        val element: t6.j0 = convertElement(ctx.c(g0_2::class.java) as g0_2)
        val structType: s6.j<*> = structTypeBuilder.first as s6.j<*>
        val provenanceIdentifier: t6.G_2 = structTypeBuilder.second as t6.G_2
        return O_2(element, structType, provenanceIdentifier, linkedHashMap)
    }

    /**
     * A null context gives null. Otherwise items come from every d0_2 child through q.i with
     * u6.b_2(this, 7), and the builder's a and e are read after populateBuilder has run.
     */
    fun convertGroup(ctx: e0_2?): t6.g0_2? {
        if (ctx == null) return null
        val builder: I4.g_2 = I4.g_2()
        builder.a = s6.u_2.r
        builder.e = t6.G_2.a
        val metadata: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
        populateBuilder(builder, ctx)
        val items: s6.j<*> = s6.j.o(q.i(ctx.d(d0_2::class.java), u6.b_2(this, 7)))
        return t6.g0_2(items, builder.a as s6.j<*>, builder.e as t6.G_2, metadata)
    }

    /**
     * Handles the formats in list order. For each one it calls idGenerator.a() and b(), opens a
     * track of type 3 on output under idGenerator.d, and checks the MIME type. The track gets a
     * format built from the source's id, the MIME type passed through K_2.k, and the fields e, d,
     * F and p. Each track is stored at the same index of payload.
     */
    fun createTracks(output: Z2.p_2, idGenerator: I_2) {
        var i = 0
        while (true) {
            val outputs: Array<F_2?> = payload as Array<F_2?>
            if (i >= outputs.size) return
            idGenerator.a()
            idGenerator.b()
            val track: F_2 = output.l(idGenerator.d, 3)
            val format: t_2 = (value as List<*>).get(i) as t_2
            val mimeType: String? = format.m
            // Only the CEA-608 and CEA-708 caption types give true. The check and its message go
            // to I2.a_2.c.
            val valid: Boolean = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            I2.a_2.c("Invalid closed caption MIME type provided: $mimeType", valid)
            var id: String? = format.a
            // A format without an id gets idGenerator.e, read after one more call to b().
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e
            }
            val formatBuilder: s_2 = s_2()
            formatBuilder.a = id
            formatBuilder.l = K_2.k(mimeType)
            formatBuilder.e = format.e
            formatBuilder.d = format.d
            formatBuilder.E = format.F
            formatBuilder.o = format.p
            track.c(t_2(formatBuilder))
            outputs[i] = track
            i++
        }
    }

    /**
     * Takes the first alternative present. A j0 child becomes a named node. A v6.O_2 child becomes
     * a T_2 around its M_2 record or, failing that, its j0 name, with hidden tokens taken around
     * the wrapped context. Otherwise the M_2 child must exist.
     */
    fun convertElement(ctx: g0_2): t6.j0 {
        if (ctx.c(j0::class.java) as j0? != null) {
            return convertNamed(ctx.c(j0::class.java) as j0)
        }
        if (ctx.c(v6.O_2::class.java) as v6.O_2? != null) {
            val wrapped: J8.p_2 = ctx.c(v6.O_2::class.java) as v6.O_2
            val builder: S_2 = S_2()
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            val metadata: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, wrapped)
            if (wrapped.c(M_2::class.java) as M_2? != null) {
                builder.a = convertRecord(wrapped.c(M_2::class.java) as M_2)
            } else {
                // With neither child, p6.a_2.a() runs and a NullPointerException is thrown, the
                // same path every converter here takes when no expected child is found.
                if (wrapped.c(j0::class.java) as j0? == null) {
                    p6.a_2.a()
                    throw NullPointerException()
                }
                builder.a = convertNamed(wrapped.c(j0::class.java) as j0)
            }
            return T_2(builder.a as t6.j0, builder.e as s6.j<*>, builder.l as t6.G_2, metadata)
        }
        if (ctx.c(M_2::class.java) as M_2? == null) {
            p6.a_2.a()
            throw NullPointerException()
        }
        return convertRecord(ctx.c(M_2::class.java) as M_2)
    }

    /**
     * The name is the text of the required N_2 child and goes into e of a t6.w_2(2) builder. The
     * metadata map stays empty.
     */
    fun convertNamed(ctx: j0): k0_2 {
        val builder: t6.w_2 = t6.w_2(2)
        builder.l = s6.u_2.r
        builder.r = t6.G_2.a
        builder.v = LinkedHashMap<Any?, Any?>()
        builder.e = (ctx.c(N_2::class.java) as N_2).a()
        populateBuilder(builder, ctx)
        return k0_2(builder.e, builder.l, builder.r, builder.v)
    }

    /**
     * Tests alternatives in a fixed order and returns a node for the first one present, so a
     * context with several yields only the earliest. The order is token 34, 35, 15, 16 and 36,
     * then the v6.s_2, v6.f_2 and v6.U_2 children. Each branch seeds s6.u_2.r, t6.G_2.a and a new
     * map before populateBuilder.
     */
    fun convertValue(ctx: q0): n0_2 {
        if (ctx.f(34) != null) {
            val builder: SlotHolder = SlotHolder(29, false)
            builder.secondary = s6.u_2.r
            builder.tertiary = t6.G_2.a
            builder.extra = LinkedHashMap<Any?, Any?>()
            // BigInteger reads the token text exactly, so "007" becomes 7; text it cannot parse
            // throws NumberFormatException.
            builder.primary = BigInteger(ctx.f(34).a())
            populateBuilder(builder, ctx)
            return t6.L_2(
                builder.primary as BigInteger,
                builder.secondary as s6.j<*>,
                builder.tertiary as t6.G_2,
                builder.extra as LinkedHashMap<*, *>
            )
        }
        if (ctx.f(35) != null) {
            val builder: SlotHolder = SlotHolder(27, false)
            builder.secondary = s6.u_2.r
            builder.tertiary = t6.G_2.a
            builder.extra = LinkedHashMap<Any?, Any?>()
            // BigDecimal keeps the written scale, so "1.50" has scale 2 and is not equal to 1.5
            // under equals.
            builder.primary = BigDecimal(ctx.f(35).a())
            populateBuilder(builder, ctx)
            return t6.C_2(
                builder.primary as BigDecimal,
                builder.secondary as s6.j<*>,
                builder.tertiary as t6.G_2,
                builder.extra as LinkedHashMap<*, *>
            )
        }
        if (ctx.f(15) != null) {
            val builder: Q3.i_2 = Q3.i_2()
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            // parseBoolean is true only for "true" in any letter case, so "TRUE" gives true and
            // "yes" or "1" give false.
            builder.a = java.lang.Boolean.parseBoolean(ctx.f(15).a())
            populateBuilder(builder, ctx)
            return t6.l_2(builder.a, builder.e as s6.j<*>, builder.l as t6.G_2, builder.r as LinkedHashMap<*, *>)
        }
        if (ctx.f(16) != null) {
            val builder: t6.e_2 = t6.e_2(1)
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, ctx)
            return t6.U_2(builder.e, builder.l, builder.r)
        }
        // Unescapes the same way as parseStringValue, choosing by the triple-quote prefix.
        if (ctx.f(36) != null) {
            val builder: t6.w_2 = t6.w_2(1)
            builder.l = s6.u_2.r
            builder.r = t6.G_2.a
            builder.v = LinkedHashMap<Any?, Any?>()
            val token: N8.c_2 = ctx.f(36)
            val startsWith: Boolean = token.a().startsWith("\"\"\"")
            val key: String = token.a()
            builder.e = if (startsWith) {
                m8.b_2.k(key)
            } else {
                m8.b_2.j(key)
            }
            populateBuilder(builder, ctx)
            return i0(builder.e, builder.l, builder.r, builder.v)
        }
        if (ctx.c(v6.s_2::class.java) as v6.s_2? != null) {
            val builder: t6.w_2 = t6.w_2(0)
            builder.l = s6.u_2.r
            builder.r = t6.G_2.a
            builder.v = LinkedHashMap<Any?, Any?>()
            builder.e = (ctx.c(v6.s_2::class.java) as v6.s_2).a()
            populateBuilder(builder, ctx)
            return x_2(builder.e, builder.l, builder.r, builder.v)
        }
        if (ctx.c(v6.f_2::class.java) as v6.f_2? != null) {
            val builder: t6.e_2 = t6.e_2(0)
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, ctx)
            val arrayList: ArrayList<n0_2> = ArrayList<n0_2>()
            // List elements convert recursively, in source order.
            for (item in (ctx.c(v6.f_2::class.java) as v6.f_2).d(q0::class.java) as List<q0>) {
                arrayList.add(convertValue(item))
            }
            val structType: s6.j<*> = s6.j.o(arrayList)
            return t6.f_2(structType, builder.e, builder.l, builder.r)
        }
        // The v6.U_2 map is the last alternative; when it is absent, p6.a_2.a() runs and a
        // NullPointerException is thrown.
        if (ctx.c(v6.U_2::class.java) as v6.U_2? == null) {
            p6.a_2.a()
            throw NullPointerException()
        }
        val builder: t6.e_2 = t6.e_2(2)
        builder.e = s6.u_2.r
        builder.l = t6.G_2.a
        builder.r = LinkedHashMap<Any?, Any?>()
        populateBuilder(builder, ctx)
        val fields: ArrayList<V_2> = ArrayList<V_2>()
        // Each pair's key is the text of its N_2 child and its value converts recursively. The
        // field itself starts from s6.u_2.r, t6.G_2.a and an empty map, and no populateBuilder
        // call is made for the pair, only for the outer node.
        val iterator = (ctx.c(v6.U_2::class.java) as v6.U_2).d(P_2::class.java).iterator()
        while (iterator.hasNext()) {
            val pair: J8.p_2 = iterator.next() as P_2
            val annotations = s6.u_2.r
            val provenance: t6.G_2 = t6.G_2.a
            val metadata: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
            val key: String = (pair.c(N_2::class.java) as N_2).a()
            val element: n0_2 = convertValue(pair.c(q0::class.java) as q0)
            fields.add(V_2(key, element, annotations, provenance, metadata))
        }
        val structType: s6.j<*> = s6.j.o(fields)
        return Y_2(structType, builder.e, builder.l, builder.r)
    }

    /**
     * Follows the same order as convertValue for r0_2 contexts, recursing through v6.g_2 lists and
     * v6.V_2 maps. It adds a final s0 case that yields a p0 node named by the s0's N_2 child.
     */
    fun convertCompoundValue(ctx: r0_2): n0_2 {
        if (ctx.f(34) != null) {
            val builder: SlotHolder = SlotHolder(29, false)
            builder.secondary = s6.u_2.r
            builder.tertiary = t6.G_2.a
            builder.extra = LinkedHashMap<Any?, Any?>()
            builder.primary = BigInteger(ctx.f(34).a())
            populateBuilder(builder, ctx)
            return t6.L_2(
                builder.primary as BigInteger,
                builder.secondary as s6.j<*>,
                builder.tertiary as t6.G_2,
                builder.extra as LinkedHashMap<*, *>
            )
        }
        if (ctx.f(35) != null) {
            val builder: SlotHolder = SlotHolder(27, false)
            builder.secondary = s6.u_2.r
            builder.tertiary = t6.G_2.a
            builder.extra = LinkedHashMap<Any?, Any?>()
            builder.primary = BigDecimal(ctx.f(35).a())
            populateBuilder(builder, ctx)
            return t6.C_2(
                builder.primary as BigDecimal,
                builder.secondary as s6.j<*>,
                builder.tertiary as t6.G_2,
                builder.extra as LinkedHashMap<*, *>
            )
        }
        if (ctx.f(15) != null) {
            val builder: Q3.i_2 = Q3.i_2()
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            builder.a = java.lang.Boolean.parseBoolean(ctx.f(15).a())
            populateBuilder(builder, ctx)
            return t6.l_2(builder.a, builder.e as s6.j<*>, builder.l as t6.G_2, builder.r as LinkedHashMap<*, *>)
        }
        if (ctx.f(16) != null) {
            val builder: t6.e_2 = t6.e_2(1)
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, ctx)
            return t6.U_2(builder.e, builder.l, builder.r)
        }
        if (ctx.f(36) != null) {
            val builder: t6.w_2 = t6.w_2(1)
            builder.l = s6.u_2.r
            builder.r = t6.G_2.a
            builder.v = LinkedHashMap<Any?, Any?>()
            val token: N8.c_2 = ctx.f(36)
            val startsWith: Boolean = token.a().startsWith("\"\"\"")
            val key: String = token.a()
            builder.e = if (startsWith) {
                m8.b_2.k(key)
            } else {
                m8.b_2.j(key)
            }
            populateBuilder(builder, ctx)
            return i0(builder.e, builder.l, builder.r, builder.v)
        }
        if (ctx.c(v6.s_2::class.java) as v6.s_2? != null) {
            val builder: t6.w_2 = t6.w_2(0)
            builder.l = s6.u_2.r
            builder.r = t6.G_2.a
            builder.v = LinkedHashMap<Any?, Any?>()
            builder.e = (ctx.c(v6.s_2::class.java) as v6.s_2).a()
            populateBuilder(builder, ctx)
            return x_2(builder.e, builder.l, builder.r, builder.v)
        }
        if (ctx.c(v6.g_2::class.java) as v6.g_2? != null) {
            val builder: t6.e_2 = t6.e_2(0)
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, ctx)
            val arrayList: ArrayList<n0_2> = ArrayList<n0_2>()
            for (item in (ctx.c(v6.g_2::class.java) as v6.g_2).d(r0_2::class.java) as List<r0_2>) {
                arrayList.add(convertCompoundValue(item))
            }
            val structType: s6.j<*> = s6.j.o(arrayList)
            return t6.f_2(structType, builder.e, builder.l, builder.r)
        }
        if (ctx.c(v6.V_2::class.java) as v6.V_2? != null) {
            val builder: t6.e_2 = t6.e_2(2)
            builder.e = s6.u_2.r
            builder.l = t6.G_2.a
            builder.r = LinkedHashMap<Any?, Any?>()
            populateBuilder(builder, ctx)
            val fields: ArrayList<V_2> = ArrayList<V_2>()
            val iterator = (ctx.c(v6.V_2::class.java) as v6.V_2).d(v6.Q_2::class.java).iterator()
            while (iterator.hasNext()) {
                val pair: J8.p_2 = iterator.next() as v6.Q_2
                val annotations = s6.u_2.r
                val provenance: t6.G_2 = t6.G_2.a
                val metadata: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
                val key: String = (pair.c(N_2::class.java) as N_2).a()
                val element: n0_2 = convertCompoundValue(pair.c(r0_2::class.java) as r0_2)
                fields.add(V_2(key, element, annotations, provenance, metadata))
            }
            val structType: s6.j<*> = s6.j.o(fields)
            return Y_2(structType, builder.e, builder.l, builder.r)
        }
        // s0 is the last option; when it is absent, p6.a_2.a() runs and a NullPointerException is
        // thrown.
        if (ctx.c(s0::class.java) as s0? == null) {
            p6.a_2.a()
            throw NullPointerException()
        }
        val builder: t6.c_2 = t6.c_2(5)
        builder.e = s6.u_2.r
        builder.r = t6.G_2.a
        val metadata: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
        // Here the name goes into builder.l, while the t6.w_2 builders above keep it in e.
        builder.l = ((ctx.c(s0::class.java) as s0).c(N_2::class.java) as N_2).a()
        populateBuilder(builder, ctx)
        return p0(builder.l, builder.e, builder.r, metadata)
    }

    companion object {

        /**
         * Visits node and its subtree only when g0 is positive. The modifier walk runs only if X.d
         * is Idle, q(), r() and h0 are all false and J() is true. In that walk, k1.o_2 entries
         * whose l has bit 0x100 get o(k1.l_2.u(delegate, 256)), where 256 is that same bit. Then
         * f0 is cleared and each child from z() is visited recursively.
         */
        @JvmStatic
        fun dispatchHierarchy(node: G_2) {
            if (node.g0 > 0) {
                if (node.X.d == C_2.Idle && !node.q() && !node.r() && !node.h0 && node.J()) {
                    val head: r_2 = node.W.g as r_2
                    // Only walk modifier nodes whose kind set includes 0x100.
                    if ((head.r and 0x100) != 0) {
                        var current: r_2? = head
                        while (current != null) {
                            if ((current.l and 0x100) != 0) {
                                var delegate: r_2? = current
                                var stack: w0.b_2<r_2>? = null
                                while (delegate != null) {
                                    if (delegate is k1.o_2) {
                                        delegate.o(k1.l_2.u(delegate, 256))
                                    } else if ((delegate.l and 0x100) != 0 && delegate is k1.k) {
                                        // Scans the children of a k1.k for bit 0x100. A single
                                        // match becomes the next delegate directly and needs no
                                        // stack. With two or more, every match is pushed onto a
                                        // stack created with 16 slots, and the loop continues from
                                        // what k1.l_2.e returns.
                                        var child: r_2? = delegate.G
                                        var count = 0
                                        while (child != null) {
                                            if ((child.l and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    delegate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = w0.b_2(arrayOfNulls<r_2>(16))
                                                    }
                                                    if (delegate != null) {
                                                        stack.b(delegate)
                                                        delegate = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.w
                                        }
                                        // continue skips k1.l_2.e, so the single matching child is
                                        // processed next.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    delegate = k1.l_2.e(stack)
                                }
                            }
                            // The walk stops at the first entry whose r lacks bit 0x100, even if
                            // later entries have the bit in l.
                            if ((current.r and 0x100) == 0) {
                                break
                            }
                            current = current.w
                        }
                    }
                }
                // f0 is cleared whether or not the walk ran, so dispatch skips this node until f0
                // is set again.
                node.f0 = false
                val children: w0.b_2<*> = node.z()
                val content: Array<Any?> = children.a as Array<Any?>
                val size: Int = children.l
                // Children are visited in the vector's order; each applies the same g0 and Idle
                // checks itself.
                for (i in 0 until size) {
                    dispatchHierarchy(content[i] as G_2)
                }
            }
        }
    }
}
