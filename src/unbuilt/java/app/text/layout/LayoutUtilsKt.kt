/*
 * Gathers small helpers for drawing, text layout, metadata lookup and date parsing. A date string
 * is scanned token by token with findTokenBoundary, each token is matched against DatePatterns,
 * and the fields are turned into epoch milliseconds. The ellipsis helpers measure how far an
 * ellipsized line's visible text is shifted. flattenCurve recursively halves a CurveSegment into a
 * point list. disposeAllHandlers and getViewHolder share one view tag, R.id.dispose_handles, where
 * each view's DisposableHandles are kept.
 */
package app.text.layout

import android.graphics.Paint
import android.text.Layout
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.core.view.allViews
import app.R
import app.connection.TypeTable
import cookie.DatePatterns
import deserialization.NameResolver
import geometry.CurveSegment
import geometry.Point
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Matcher
import jvmutil.JvmProtoBufUtil
import kotlin.math.abs
import metadata.ProtoMessage
import proto.info.Extensions
import protobuf.ExtendableMessage
import protobuf.Extension
import signatures.MemberSignature
import support.Closer

/**
 * Adds two points by adding their x and y components.
 */
internal operator fun Point.plus(other: Point): Point {
    return Point(x + other.x, y + other.y)
}

/** True when [value] lies between [start] and [end], bounds included. */
internal fun isBetween(start: Float, value: Float, end: Float): Boolean {
    // The two differences have opposite signs, or one is zero, only when value lies between the
    // bounds, so the bounds may come in either order: start 4, value 2, end 0 gives (-2)*(2) = -4,
    // which is true.
    return (end - value) * (start - value) <= 0f
}

fun disposeAllHandlers(view: View) {
    // allViews yields this view and every descendant. getViewHolder attaches an empty holder to
    // any view that has none yet.
    for (childView in view.allViews) {
        val handles = childView.getViewHolder().handles
        // Handles are disposed from last to first, so later registrations are released before
        // earlier ones.
        for (i in handles.lastIndex downTo 0) {
            handles[i].handle.dispose()
        }
    }
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked, and toIndex equal to size passes.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns the first index in [tokenStart, limit) whose character is a date character when
 * [isEnd] is false, or is not one when [isEnd] is true; [limit] if there is none.
 */
fun findTokenBoundary(tokenStart: Int, limit: Int, data: String, isEnd: Boolean): Int {

    fun isDateCharacter(char: Char): Boolean {
        // Date characters are control characters other than tab, anything from DEL upward, ASCII
        // letters and digits, and ':'. In "12:30 GMT", a search for the end starting at index 1
        // stops at the space, index 5.
        return (char < ' ' && char != '\t')
                || char >= '\u007F'
                || char in '0'..'9'
                || char in 'a'..'z'
                || char in 'A'..'Z'
                || char == ':'
    }

    var index = tokenStart
    while (index < limit) {
        if (isDateCharacter(data[index]) != isEnd) {
            return index
        }
        index++
    }
    return limit
}

fun areEqual(o1: Any?, o2: Any?): Boolean {
    // Two nulls match through ===. A null first argument with a non-null second gives false
    // without calling equals.
    return o1 === o2 || (o1 != null && o1.equals(o2))
}

fun getEllipsisOffsetLeft(layout: Layout, line: Int, ellipsisPaint: Paint): Float {
    val left = layout.getLineLeft(line)
    return when {
        // Applies only to an ellipsized left-to-right line whose left edge lies before x = 0.
        layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && left < 0 -> {
            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getEllipsisStart(line)
            // The ellipsis position is taken relative to the line's left edge.
            val start = layout.getPrimaryHorizontal(lineStart + ellipsisStart) - left
            val ellipsisMeasuredWidth = ellipsisPaint.measureText("\u2026") + start
            val paragraphAlignment = layout.getParagraphAlignment(line)
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                // The result is |left| plus the space left after the text and ellipsis, halved
                // when centered. With left -10, width 100, start 60 and an 8-wide ellipsis, the
                // result is 10 + 32 = 42, or 26 when centered.
                abs(left) + (layout.width - ellipsisMeasuredWidth) / 2.0f
            } else {
                abs(left) + (layout.width - ellipsisMeasuredWidth)
            }
        }
        else -> 0.0f
    }
}

fun getEllipsisOffsetRight(layout: Layout, ln: Int, ellipsisPaint: Paint): Float {
    val ellipsisCount: Int = layout.getEllipsisCount(ln)
    return when {
        ellipsisCount > 0 -> {
            val dir = layout.getParagraphDirection(ln)
            when {
                (dir == -1) && (layout.width < layout.getLineRight(ln)) -> {
                    val lineStart: Int = layout.getLineStart(ln)
                    val ellipsisStart: Int = layout.getEllipsisStart(ln)
                    val start: Float = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                    val ellipsisMeasuredWidth: Float =
                        ellipsisPaint.measureText("\u2026") + (layout.getLineRight(ln) - start)
                    val paragraphAlignment: Layout.Alignment? = layout.getParagraphAlignment(ln)
                    if (paragraphAlignment === Layout.Alignment.ALIGN_CENTER) {
                        (layout.width - layout.getLineRight(ln)).toFloat() - (layout.width - ellipsisMeasuredWidth) / 2.0f
                    } else {
                        (layout.width - layout.getLineRight(ln)).toFloat() - (layout.width - ellipsisMeasuredWidth)
                    }
                }

                else -> 0.0f
            }
        }

        else -> 0.0f
    }
}

fun <M : ExtendableMessage<M>, T> M.getExtensionOrNull(extension: Extension<M, T>): T? {
    // Returns null rather than the extension's default value when the extension is not set.
    return if (hasExtension(extension)) {
        this.getExtension(extension)
    } else {
        null
    }
}

fun <M : ExtendableMessage<M>, T> M.getRepeatedExtension(extension: Extension<M, List<T>>, index: Int): T? {
    // An index at or beyond the stored count gives null instead of failing.
    if (index < this.getExtensionCount(extension)) {
        return this.getExtension(extension, index)
    } else {
        return null
    }
}

internal fun View.getViewHolder(): DisposableHandles {
    // The holder is created on first access and stored in the tag, so later calls return the same
    // instance.
    return getTag(R.id.dispose_handles) as DisposableHandles? ?: DisposableHandles().also {
        setTag(R.id.dispose_handles, it)
    }
}

fun getPropertySignature(
    proto: ProtoMessage,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    field: Boolean = false,
    synthetic: Boolean = false,
    anonymousObjectOriginName: Boolean = true,
): MemberSignature? {
    // Any property without the signature extension gives null, even when field is requested.
    val propertySignature = proto.getExtensionOrNull(Extensions.propertySignature) ?: return null

    // The field path returns on its own and ignores synthetic.
    if (field) {
        val jvmFieldSignature = JvmProtoBufUtil.getJvmFieldSignature(
            proto, nameResolver, typeTable, anonymousObjectOriginName,
        ) ?: return null
        return MemberSignature.wrap(jvmFieldSignature)
    }
    // Apart from the field path, a signature comes back only for a synthetic request whose
    // extension holds a synthetic method; it is the resolved name followed by the descriptor.
    return when {
        synthetic && propertySignature.hasSyntheticMethod() -> {
            val syntheticMethod = propertySignature.syntheticMethod
            val name = nameResolver.getString(syntheticMethod.name)
            val desc = nameResolver.getString(syntheticMethod.desc)
            MemberSignature(name + desc)
        }

        else -> null
    }
}

fun parseDateMillis(len: Int, data: String): Long {
    var dateMillis: Long
    var year = -1
    var month = -1
    var day = -1
    var hour = -1
    var minute = -1
    var second = -1

    var startIndex: Int = findTokenBoundary(0, len, data, false)
    val matcher: Matcher = DatePatterns.TIME_PATTERN.matcher(data)
    // Each token runs from a date character to the next non-date character. The next search starts
    // one past that delimiter.
    while (startIndex < len) {
        val endIndex: Int = findTokenBoundary(startIndex + 1, len, data, true)
        matcher.region(startIndex, endIndex)
        // Each field keeps its first match. A later token that would fit a field already set is
        // tried against the remaining patterns in order.
        if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
            hour = matcher.group(1).toInt()
            minute = matcher.group(2).toInt()
            second = matcher.group(3).toInt()
        } else if (day == -1 && matcher.usePattern(DatePatterns.DAY_PATTERN).matches()) {
            day = matcher.group(1).toInt()
        } else if ((month == -1) && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
            val monthString: String = matcher.group(1).lowercase(Locale.US)
            // The month number comes from where the matched text sits in the pattern's source,
            // divided by four. A match at offset 8 gives month 2, stored below as calendar month
            // 1.
            month = DatePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4
        } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
            year = matcher.group(1).toInt()
        }
        startIndex = findTokenBoundary(endIndex + 1, len, data, false)
    }
    // Two-digit years: 70..99 become 19xx, 0..69 become 20xx
    var dateDigits = year
    if (dateDigits in 70..99) {
        dateDigits += 1900
    }
    if (dateDigits in 0..69) {
        dateDigits += 2000
    }

    if (dateDigits < 1601) {
        throw IllegalArgumentException("Failed requirement.".toString())
    } else if (month == -1) {
        throw IllegalArgumentException("Failed requirement.".toString())
    } else if (1 > day || day >= 32) {
        throw IllegalArgumentException("Failed requirement.".toString())
    }

    if (hour < 0 || hour >= 24) {
        throw IllegalArgumentException("Failed requirement.".toString())
    } else if (minute < 0 || minute >= 60) {
        throw IllegalArgumentException("Failed requirement.".toString())
    } else if (second < 0 || second >= 60) {
        throw IllegalArgumentException("Failed requirement.".toString())
    }
    val calendar: Calendar = GregorianCalendar(Closer.UTC)
    // Non-lenient mode makes timeInMillis throw for impossible combinations, such as day 31 in a
    // 30-day month, which the range checks above allow.
    calendar.setLenient(false)
    // Fields 1, 2, 5, 11, 12, 13 and 14 are Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
    // MINUTE, SECOND and MILLISECOND constants.
    calendar.set(1, dateDigits)
    calendar.set(2, month - 1)
    calendar.set(5, day)
    calendar.set(11, hour)
    calendar.set(12, minute)
    calendar.set(13, second)
    calendar.set(14, 0)
    dateMillis = calendar.timeInMillis
    return dateMillis
}

@Composable
fun getStringWithArgs(@StringRes id: Int, vararg args: Any?): String {
    // Reads the resources of the current composition, so this can only be called from composable
    // code.
    return LocalResources.current.getString(id, *args)
}

@Composable
fun @receiver: StringRes Int.getString(): String {
    return LocalResources.current.getString(this)
}

internal fun flattenCurve(curve: CurveSegment, list: ArrayList<Point>, level: Int) {
    val p = curve.points

    // At level 0, only the control point and the end point are appended. The caller must add the
    // start point, and level n adds 2^(n+1) points in order.
    if (level == 0) {
        val p1: Point = p[1]
        val p2: Point = p[2]

        list.add(p1)
        list.add(p2)
    } else {
        val halves = curve.neighbors()

        val startY: Float = p[0].y
        val endY: Float = p[2].y
        val middleInRange = isBetween(startY, p[1].y, endY)
        val second = halves.second
        val first = halves.first

        // Keep the control points of both halves inside the y range of the original segment
        if (middleInRange) {
            val pfirst = first.points
            val joinY: Float = pfirst[2].y
            val joinInRange = isBetween(startY, joinY, endY)
            val psecond = second.points
            if (!joinInRange) {
                val y = if (abs(joinY - startY) < abs(joinY - endY)) startY else endY

                pfirst[2] = pfirst[2].copy(y = y)
                psecond[0] = psecond[0].copy(y = y)
            }

            // Each half's control point is then pulled to the outer bound when it leaves that
            // half's y range.
            if (!isBetween(startY, pfirst[1].y, pfirst[2].y)) {
                pfirst[1] = pfirst[1].copy(y = startY)
            }

            if (!isBetween(psecond[0].y, psecond[1].y, endY)) {
                psecond[1] = psecond[1].copy(y = endY)
            }
        }

        flattenCurve(first, list, level - 1)
        flattenCurve(second, list, level - 1)
    }
}
