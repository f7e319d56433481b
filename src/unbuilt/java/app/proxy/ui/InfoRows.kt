/*
 * Provides string and network helpers (lenient %s formatting, header name and value checks, stack
 * trace capture, and host canonicalization backed by a hand-written IPv6 and IPv4-suffix parser),
 * together with a tree of UI functions that lay out a service discovery response.
 * ServiceDiscoveryPanel is the entry point. It emits the top card, the optional connection and
 * head unit cards, and a Services card whose ServiceItem entries fan out to one section per
 * non-null sub-service. Every section ends in Section or SectionCard, which place a Subtitle above
 * their content, and the leaves are TextLine and ValueRow. Each UI function takes a composer cast
 * to H_2 and a changed bit mask, builds a dirty mask from it, and before returning stores in
 * scope.d a lambda that calls the same function again with the same arguments and bit 0 of changed
 * set.
 */
package app.proxy.ui

import com.github.braravex.aaproxycompanion.service.apis.models.AudioConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.BluetoothServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ConnectionConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.HeadUnitInfoDto
import com.github.braravex.aaproxycompanion.service.apis.models.InputSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.InsetsDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSinkServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.NavigationStatusServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.RadioServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.SensorSourceServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.VendorExtensionServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.VideoConfigurationDto
import com.github.braravex.aaproxycompanion.service.apis.models.WifiProjectionServiceDto
import java.io.PrintWriter
import java.io.StringWriter
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import L0.p_2
import O.B0_2
import l0.R3_2
import l0.S3_2
import l0.j0
import l0.l0_2
import l0.t3_2
import coroutine.state.H_2
import coroutine.state.X0_2

abstract class InfoRows {
  /**
   * Abstract hooks: a concrete subclass must implement both, and nothing in this class calls
   * either of them.
   */
  abstract fun onFailure(e: Throwable)

  abstract fun onEvent(event: s4.g_2)

  companion object {
    // Returns null when a(classId, jvmMetadataVersion) gives null or when its e field is null.
    // Because the cast is to a nullable type, a non-null e of any other type throws
    // ClassCastException instead of yielding null.
    @JvmStatic
    fun d7.b_2.findKotlinClass(classId: w7.b_2, jvmMetadataVersion: v7.f_2): d7.c_2? {
      return a(classId, jvmMetadataVersion)?.e as d7.c_2?
    }

    // Yields null both for an empty list and for a join that is only whitespace, so [" "] gives
    // null while ["a", "b"] gives "a, b". insetsToString and audioConfigToString rely on this so
    // that a row whose every part was missing gets null and is hidden.
    @JvmStatic
    fun joinNonEmpty(items: ArrayList<String>): String? =
      items.takeIf { it.isNotEmpty() }
        ?.joinToString(", ")
        ?.takeIf { it.isNotBlank() }

    // Puts each argument in place of the next %s in template, in order, and never throws on a
    // count mismatch. Surplus arguments are appended in square brackets and surplus %s markers
    // stay literal. For example, ("a %s b %s", 1, 2, 3) gives "a 1 b 2 [3]", and ("%s-%s", 1)
    // gives "1-%s".
    @JvmStatic
    fun formatLenient(template: String, vararg args: Any?): String {
      // The arguments are replaced by their string forms in place.
      @Suppress("UNCHECKED_CAST")
      val mutableArgs = args as Array<Any?>
      // A toString that throws is caught for that argument alone, logged at WARNING, and replaced
      // by a marker built from the class name and identity hash, so the remaining arguments are
      // still formatted. A null argument becomes the text "null".
      for (i in mutableArgs.indices) {
        mutableArgs[i] =
          try {
            mutableArgs[i]?.toString() ?: "null"
          } catch (exc: Exception) {
            // The !! cannot fail here: a null argument takes the elvis branch and never calls
            // toString, so only a non-null argument can reach this catch.
            val classNameObjectToString =
              "${mutableArgs[i]!!.javaClass.name}@${Integer.toHexString(System.identityHashCode(mutableArgs[i]))}"
            Logger.getLogger("graphql.com.google.common.base.Strings")
              .log(Level.WARNING, "Exception during lenientFormat for $classNameObjectToString", exc)
            "<$classNameObjectToString threw ${exc.javaClass.name}>"
          }
      }
      // The capacity is an estimate of 16 characters per argument on top of the template length;
      // the builder still grows if that is too small.
      val builder = StringBuilder(template.length + 16 * mutableArgs.size)
      var templateStart = 0
      var i = 0
      while (i < mutableArgs.size) {
        // Each pass copies the template text up to the next %s, then the argument, and moves
        // templateStart two characters past the marker. The loop also stops once the arguments run
        // out, which leaves any later markers in the text.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
          break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(mutableArgs[i])
        templateStart = placeholderStart + 2
        i++
      }
      // Copies whatever follows the last consumed marker, which is the whole template when it has
      // no %s at all.
      builder.append(template, templateStart, template.length)
      // i is below the argument count only when the template ran out of markers first; the
      // leftover arguments are then listed as " [x, y]".
      if (i < mutableArgs.size) {
        builder.append(" [")
        builder.append(mutableArgs[i++])

        while (i < mutableArgs.size) {
          builder.append(", ")
          builder.append(mutableArgs[i++])
        }
        builder.append(']')
      }
      return builder.toString()
    }

    // Takes alternating names and values and returns them, trimmed and validated, wrapped in
    // s8.m_2. An odd count throws before anything else is checked. For example, ("Accept", "
    // text/html ") becomes ["Accept", "text/html"].
    @JvmStatic
    fun headersOf(vararg namesAndValues: String?): s8.m_2 {
      if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
      }

      @Suppress("UNCHECKED_CAST")
      val result = namesAndValues.clone() as Array<String?>
      var i = 0
      val t = result.size
      // This pass walks names and values alike. A null in any position, not only a name, throws
      // "Headers cannot be null", and every entry is trimmed before the character checks run.
      while (i < t) {
        val name = result[i] ?: throw IllegalArgumentException("Headers cannot be null")
        result[i] = name.trim()
        i++
      }

      @Suppress("UNCHECKED_CAST")
      val checked = result as Array<String>
      // Steps by two, so index is always a name and index + 1 its value; the even count checked
      // earlier keeps index + 1 in range. The first bad pair stops everything with an
      // IllegalArgumentException.
      for (index in checked.indices step 2) {
        val name = checked[index]
        val value = checked[index + 1]
        checkHeaderName(name)
        checkHeaderValue(value, name)
      }

      return s8.m_2(checked)
    }

    // Captures the full printStackTrace output as a string, which for a standard Throwable
    // includes causes and suppressed exceptions. The flush makes sure buffered text has reached
    // the StringWriter before it is read.
    @JvmStatic
    fun stackTraceToString(t: Throwable): String {
      val stringWriter = StringWriter()
      val printWriter = PrintWriter(stringWriter)
      t.printStackTrace(printWriter)
      printWriter.flush()
      return stringWriter.toString()
    }

    // Normalizes a host and returns null when the host is not usable. Input containing a colon is
    // parsed as an IPv6 literal, with or without surrounding brackets. Anything else goes through
    // IDN.toASCII and is lowercased with Locale.US, so "Example.COM" becomes "example.com".
    @JvmStatic
    fun String.canonicalHost(): String? {
      // If the host contains a colon, it's an IPv6 address.
      return if (contains(":")) {
        // A parse failure from decodeIpv6 returns null from the whole function through the elvis
        // operator.
        val inetAddressByteArray =
          if (startsWith("[") && endsWith("]")) {
            // Strip the square brackets.
            decodeIpv6(1, length - 1, this)
          } else {
            decodeIpv6(0, length, this)
          } ?: return null
        val address = inetAddressByteArray.address
        if (address.size == 16) return address.inet6AsString()
        if (address.size == 4) return inetAddressByteArray.hostAddress
        throw AssertionError("Invalid IPv6 address: '$this'")
      } else {
        return try {
          // The result is rejected when it is empty or holds control characters, DEL or anything
          // above it, or any of space, #, %, /, :, ?, @, [, \ and ]. An IllegalArgumentException
          // from IDN.toASCII for a malformed label also maps to null.
          val result = IDN.toASCII(this).lowercase(Locale.US)
          if (result.isEmpty() ||
            result.any { it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1 }
          ) {
            return null
          } else {
            result
          }
        } catch (e: IllegalArgumentException) {
          null
        }
      }
    }

    /** Formats a 16-byte address, collapsing the longest run of at least two zero groups into "::". */
    private fun ByteArray.inet6AsString(): String {
      // Works in two passes. The first finds the longest run of zero 16-bit groups, measured in
      // bytes; the second writes the groups with that run replaced. A run counts only at 4 bytes
      // or more, so a lone zero group stays a group, and because the comparison is a strict >, the
      // first of equal runs wins. For 2001:db8:0:0:1:0:0:1 both runs, at byte offsets 4 and 10,
      // are 4 bytes long, so offset 4 is chosen.
      var longestRunOffset = -1
      var longestRunLength = 0
      var i = 0
      while (i < size) {
        val currentRunOffset = i
        // i stays even, so the i < 16 test keeps the read of i + 1 inside the array. The outer i
        // += 2 then skips the non-zero group that ended the run.
        while (i < 16 && this[i].toInt() == 0 && this[i + 1].toInt() == 0) {
          i += 2
        }
        val currentRunLength = i - currentRunOffset
        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
          longestRunOffset = currentRunOffset
          longestRunLength = currentRunLength
        }
        i += 2
      }

      val result = H8.i_2()
      i = 0
      while (i < size) {
        // At the chosen run, one ':' is written and i jumps over the run. The next group adds its
        // own leading ':' through the i > 0 branch, giving "a::b". A run starting at byte 0 gives
        // "::b", and a run reaching byte 16 writes the second ':' here, giving "a::".
        if (i == longestRunOffset) {
          result.p0(':'.code)
          i += longestRunLength
          if (i == 16) result.p0(':'.code)
        } else {
          if (i > 0) result.p0(':'.code)
          // Joins the two bytes of a group big-endian. Masking with 0xff stops negative bytes from
          // sign-extending, so 0x20 and 0x01 give 0x2001.
          val group = (this[i].toInt() and 0xff) shl 8 or (this[i + 1].toInt() and 0xff)
          result.r0(group.toLong())
          i += 2
        }
      }
      return result.i0()
    }

    // Joins at most max items and counts the rest. With max 10 and 12 items, the result is the
    // first ten followed by ", +2 more". An empty list gives null.
    @JvmStatic
    fun summarizeList(max: Int, items: List<*>): String? =
      if (items.isEmpty()) null
      else {
        val head = items.take(max).joinToString(", ") { it.toString() }
        if (items.size > max) "$head, +${items.size - max} more" else head
      }

    // Lists only the sides that are set, in the order top, bottom, left, right, so top 8 and left
    // 4 give "top=8, left=4". An insets object with no sides set yields null through joinNonEmpty,
    // and ValueRow then hides the row.
    @JvmStatic
    fun insetsToString(i: InsetsDto): String? {
      return joinNonEmpty(
        arrayOf(
          i.top?.let { "top=$it" },
          i.bottom?.let { "bottom=$it" },
          i.left?.let { "left=$it" },
          i.right?.let { "right=$it" },
        ).filterNotNullTo(ArrayList()),
      )
    }

    // block receives the fresh y7.k before its a flag is set to true, and only after that is the
    // builder wrapped in y7.g_2. The flag is therefore never set while block runs.
    @JvmStatic
    fun buildWith(block: (y7.k) -> Unit): y7.g_2 {
      val builder = y7.k()
      block(builder)
      builder.a = true
      return y7.g_2(builder)
    }

    // Every UI function here starts the same way. If bits 1 and 2 of changed are both clear, the
    // first argument is passed to h or f on composerImpl, and dirty gets 4 for a true answer and 2
    // for a false one; otherwise the caller's bits are used as they are. With changed 0 and a
    // false answer, dirty is 2, so (dirty and 3) == 2 holds, and if E() is also true, V() is
    // called in place of the body.
    @JvmStatic
    fun BluetoothSection(b: BluetoothServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1383744108)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(b)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // Passing 54 fills both two-bit slots of Section's changed mask (6 in bits 1 and 2, 0x30
        // in bits 4 and 5). Section therefore takes neither the f(title) nor the h(content) branch
        // and uses these bits as given.
        Section(
          "Bluetooth",
          F0.j.e(1646079585, { inner: v0.m_2, _: Int ->
            b.supportedPairingMethods.takeIf { it.isNotEmpty() }?.let { items ->
              TextLine("Supported pairing methods: (${items.size})", inner, 0)
              // The pairing method list, with its count line and 1-based "#n" rows, is shown only
              // when it is non-empty.
              items.forEachIndexed { i, v ->
                ValueRow("#${i + 1}", v, inner, 0)
              }
            }
            // This row is always requested; ValueRow hides it when the address is null or blank.
            ValueRow("Adapter address", b.adapterAddress, inner, 0)
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      // The stored lambda passes the original changed with bit 0 set, not dirty, so the next call
      // rebuilds its mask from the same starting bits.
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> BluetoothSection(b, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun ConnectionConfigSection(c: ConnectionConfigurationDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1569994285)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(c)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // SectionCard gets changed 390 and default 2. 390 carries 6 in the title slot and 0x180 in
        // the content slot, and bit 2 of default marks the subtitle as not given. As a result
        // SectionCard calls none of f(title), f(subtitle) and h(content), and shows no subtitle.
        SectionCard(
          "Connection Configuration",
          null,
          F0.j.e(-1799599493, { inner: v0.m_2, _: Int ->
            ValueRow("Ping interval (ms)", c.pingIntervalMs, inner, 0)
            ValueRow("Ping timeout (ms)", c.pingTimeoutMs, inner, 0)
            // The versions are shown through asString. A null version skips that call through ?.,
            // and ValueRow then hides the row.
            ValueRow("Min supported version", c.minSupportedVersion?.asString, inner, 0)
            ValueRow("Max supported version", c.maxSupportedVersion?.asString, inner, 0)
            ValueRow("Min supported device version", c.minSupportedDevVersion?.asString, inner, 0)
          }, composerImpl),
          composerImpl,
          390,
          2,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> ConnectionConfigSection(c, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun TextLine(text: String, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1672694836)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // The text is drawn with the l field of the R3_2 read through S3_2.a and the s field of
        // the j0 read through l0_2.a. dirty and 0xe passes the text's slot bits on to t3_2.b.
        val style = (composerImpl.j(S3_2.a) as R3_2).l
        t3_2.b(
          text, null, (composerImpl.j(l0_2.a) as j0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, style, composerImpl, dirty and 0xe, 0, 131066,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> TextLine(text, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun HeadUnitInfoSection(head: HeadUnitInfoDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-665627575)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(head)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        SectionCard(
          "HeadUnitInfo",
          null,
          F0.j.e(364757745, { inner: v0.m_2, _: Int ->
            val manufacturer = head.manufacturer
            // Each text field is checked with isNullOrBlank before ValueRow is called, so a
            // missing field makes no ValueRow call at all. The Boolean row is likewise requested
            // only for a non-null value, and then reads Yes or No.
            if (!manufacturer.isNullOrBlank()) ValueRow("Manufacturer", manufacturer, inner, 0)
            val model = head.model
            if (!model.isNullOrBlank()) ValueRow("Model", model, inner, 0)
            val year = head.year
            if (!year.isNullOrBlank()) ValueRow("Year", year, inner, 0)
            if (!head.vehicleId.isNullOrBlank()) ValueRow("Vehicle id", head.vehicleId, inner, 0)
            val headVersion = head.headUnitSoftwareVersion
            if (!headVersion.isNullOrBlank()) ValueRow("Head unit software version", headVersion, inner, 0)
            val androidAutoVersion = head.headUnitSoftwareBuild
            // The row labelled Android Auto version shows headUnitSoftwareBuild, the same field
            // the Vehicle / Head Unit card shows as Head unit software build.
            if (!androidAutoVersion.isNullOrBlank()) ValueRow("Android Auto version", androidAutoVersion, inner, 0)
            head.canPlayNativeMediaDuringVr?.let { ValueRow("Can play native media during VR", it, inner, 0) }
          }, composerImpl),
          composerImpl,
          390,
          2,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> HeadUnitInfoSection(head, inner, changed or 1) }
      }
    }

    // Shows a label and a value side by side in one row, or nothing when the value has no visible
    // text. The two parameters use two slots of dirty: bits 1 and 2 for label (4 or 2) and bits 4
    // and 5 for value (32 or 16). The mask 0x13 picks bit 0 and the low bit of each slot, and 18
    // means both slots hold 2 or 16 with bit 0 clear. Callers that pass 6, as VideoConfigSection
    // does, preset the label slot, so only value goes to h.
    @JvmStatic
    fun ValueRow(label: String, value: Any?, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(1204704858)
      var dirty = if ((changed and 6) == 0) (if (composerImpl.f(label)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(value)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // Strings must be non-blank, Booleans read Yes or No, and numbers are always shown, 0
        // included. Other objects use toString when it is non-blank, and null yields null.
        val visibleValueText =
          when (value) {
            is String -> value.takeIf { value.isNotBlank() }
            is Boolean -> if (value) "Yes" else "No"
            is Number -> value.toString()
            null -> null
            else -> value.toString().takeIf { it.isNotBlank() }
          }

        // Nothing is shown for a missing or blank value.
        if (visibleValueText == null) {
          // This early return skips the shared tail, so the same stored lambda is attached here
          // directly. It comes before g0(), so neither g0() nor the closing p(true) runs for a
          // hidden row.
          val emptyScope = composerImpl.t()
          if (emptyScope != null) {
            emptyScope.d = { inner: v0.m_2, _: Int -> ValueRow(label, value, inner, changed or 1) }
          }
          return
        }

        val modifier = p_2.a
        val rowModifier = B0_2.a
        // The row is built in the same steps as the layouts in Section and ServiceDiscoveryPanel.
        // First come the measure policy, the hash of T, l(), and L0.a_2.d on the modifier. Then
        // g0() runs, followed by k(constructor) when S is true or q0() otherwise, the five X0_2
        // calls in fixed order, the children, and finally p(true).
        val measurePolicy = O.v0_2.a(O.l_2.g(8f), L0.c_2.A, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = L0.a_2.d(rowModifier, composerImpl)
        val constructor = k1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.k(constructor)
        } else {
          composerImpl.q0()
        }
        X0_2.c(k1.g_2.f, measurePolicy, composerImpl)
        X0_2.c(k1.g_2.e, localMap, composerImpl)
        X0_2.a(composerImpl, compositeKeyHash, k1.g_2.g)
        X0_2.b(composerImpl, k1.g_2.h)
        X0_2.c(k1.g_2.d, materialized, composerImpl)
        val rowScope = O.z0_2.a
        // The label gets rowScope.a with 0.42 and the value gets it with 0.58; the two shares add
        // up to 1.
        val labelModifier = rowScope.a(modifier, 0.42f, true)
        val typographyLocal = S3_2.a
        val labelStyle = (composerImpl.j(typographyLocal) as R3_2).l
        t3_2.b(
          label, labelModifier, (composerImpl.j(l0_2.a) as j0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
          0, 0, null, labelStyle, composerImpl, dirty and 0xe, 0, 131064,
        )
        val valueModifier = rowScope.a(modifier, 0.58f, true)
        val valueStyle = (composerImpl.j(typographyLocal) as R3_2).l
        // A value of at most 42 characters with no underscore uses z1.e_2.a. A longer value, or
        // one such as "MEDIA_CODEC_AUDIO_PCM" that contains an underscore, uses z1.e_2.d.
        val fontFamily =
          if (visibleValueText.length <= 42 && !visibleValueText.contains("_")) z1.e_2.a else z1.e_2.d
        t3_2.b(
          visibleValueText, valueModifier, 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
          valueStyle, composerImpl, 0, 0, 130940,
        )
        composerImpl.p(true)
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> ValueRow(label, value, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun InputSourceSection(input: InputSourceServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(1103896948)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(input)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Input Source",
          F0.j.e(141845441, { inner: v0.m_2, _: Int ->
            ValueRow("Enable voice assist", input.enableVoiceAssist, inner, 0)
            // Buttons are joined in full, while keycodes go through summarizeList with a cap of
            // 10, so 15 codes show the first ten and ", +5 more".
            input.supportedButtons.takeIf { it.isNotEmpty() }?.let { buttons ->
              ValueRow("Supported buttons", buttons.joinToString(", "), inner, 0)
            }
            input.keycodesSupported.takeIf { it.isNotEmpty() }?.let { codes ->
              ValueRow("Supported keycodes", summarizeList(10, codes), inner, 0)
            }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> InputSourceSection(input, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun MediaSinkSection(sink: MediaSinkServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-515976012)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(sink)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Media Sink",
          F0.j.e(-1781119615, { inner: v0.m_2, _: Int ->
            ValueRow("Available while in call", sink.availableWhileInCall, inner, 0)
            ValueRow("Available type", sink.availableType, inner, 0)
            // A configuration whose fields are all null makes audioConfigToString return null. Its
            // "#n" row is then hidden, but the count line still includes it.
            sink.audioConfigs.takeIf { it.isNotEmpty() }?.let { configs ->
              TextLine("Audio configs: (${configs.size})", inner, 0)
              configs.forEachIndexed { i, c ->
                ValueRow("#${i + 1}", audioConfigToString(c), inner, 0)
              }
            }
            // The count row always shows, because 0 is a Number that ValueRow displays. A null
            // list shows 0 and emits no VideoConfigSection; otherwise each entry gets a 1-based
            // index.
            ValueRow("Video configs", sink.videoConfigs?.size ?: 0, inner, 0)
            sink.videoConfigs?.forEachIndexed { i, v ->
              VideoConfigSection(i + 1, v, inner, 0)
            }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> MediaSinkSection(sink, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun MediaSourceSection(source: MediaSourceServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-2046474444)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(source)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Media Source",
          F0.j.e(1286441345, { inner: v0.m_2, _: Int ->
            ValueRow("Available while in call", source.availableWhileInCall, inner, 0)
            // The type and codec rows are requested only when present, and the codec list is
            // capped at 10 entries through summarizeList.
            source.availableType?.takeIf { it.isNotBlank() }?.let { type -> ValueRow("Available type", type, inner, 0) }
            source.mediaCodecTypes?.takeIf { it.isNotEmpty() }?.let { codecs ->
              ValueRow("Media codec types", summarizeList(10, codecs), inner, 0)
            }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> MediaSourceSection(source, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun NavigationStatusSection(navigation: NavigationStatusServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-507430650)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(navigation)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Navigation Status",
          F0.j.e(893959955, { inner: v0.m_2, _: Int ->
            ValueRow("Minimum interval (ms)", navigation.minimumIntervalMs, inner, 0)
            // The minimum interval row is always requested, while the type row appears only for a
            // non-blank string.
            navigation.type?.takeIf { it.isNotBlank() }?.let { type -> ValueRow("Type", type, inner, 0) }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> NavigationStatusSection(navigation, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun RadioSection(radio: RadioServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-2094229452)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(radio)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Radio",
          F0.j.e(1658070529, { inner: v0.m_2, _: Int ->
            ValueRow("Store", radio.storeRadio, inner, 0)
            // Store is always requested and reads Yes or No when set; the country code row appears
            // only for a non-blank code.
            radio.hdRadioCountryCode?.takeIf { it.isNotBlank() }?.let { code ->
              ValueRow("HD radio country code", code, inner, 0)
            }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> RadioSection(radio, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun ServiceDiscoverySection(d: ServiceDiscoveryResponseDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1068688474)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(d)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // Every field goes straight to ValueRow, so which rows appear is decided entirely by
        // ValueRow's null and blank rules. Non-string fields are shown according to their runtime
        // type.
        SectionCard(
          "Vehicle / Head Unit",
          null,
          F0.j.e(1343223374, { inner: v0.m_2, _: Int ->
            ValueRow("Display name", d.displayName, inner, 0)
            ValueRow("Make", d.make, inner, 0)
            ValueRow("Model", d.model, inner, 0)
            ValueRow("Head unit make", d.headUnitMake, inner, 0)
            ValueRow("Head unit model", d.headUnitModel, inner, 0)
            ValueRow("Head unit software build", d.headUnitSoftwareBuild, inner, 0)
            ValueRow("Head unit software version", d.headUnitSoftwareVersion, inner, 0)
            ValueRow("Can play native media during VR", d.canPlayNativeMediaDuringVr, inner, 0)
            ValueRow("Hide clock", d.hideClock, inner, 0)
            ValueRow("Driver position", d.driverPosition, inner, 0)
            ValueRow("Left hand drive vehicle", d.leftHandDriveVehicle, inner, 0)
            ValueRow("Session configuration", d.sessionConfiguration, inner, 0)
          }, composerImpl),
          composerImpl,
          390,
          2,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> ServiceDiscoverySection(d, inner, changed or 1) }
      }
    }

    // Places a title, an optional subtitle line and the content inside l0.r_2.g. The default mask
    // tells whether subtitle was supplied. With bit 2 set, the subtitle slot of dirty is forced to
    // 0x30 and the subtitle shown is null, whatever was passed. ServiceDiscoveryPanel passes
    // default 0 with changed 390, whose 0x30 bits are clear, so there f(subtitle) decides bits 4
    // and 5.
    @JvmStatic
    fun SectionCard(
      title: String,
      subtitle: String?,
      content: F0.i_2,
      composer: v0.m_2,
      changed: Int,
      default: Int,
    ) {
      val composerImpl = composer as H_2
      composerImpl.e0(-30123287)
      var dirty = if ((changed and 6) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
      // Bit 2 of default marks the subtitle as not given.
      val subtitleDefault = default and 2
      var shownSubtitle: String?
      if (subtitleDefault != 0) {
        dirty = dirty or 0x30
        shownSubtitle = subtitle
      } else if ((changed and 0x30) == 0) {
        shownSubtitle = subtitle
        dirty = dirty or (if (composerImpl.f(subtitle)) 32 else 16)
      } else {
        shownSubtitle = subtitle
      }
      // Content has a third slot, bits 7 and 8 (256 or 128). 0x93 covers bit 0 and the low bit of
      // all three slots, and 146 is 2 + 16 + 128.
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
      }
      if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.V()
      } else {
        if (subtitleDefault != 0) {
          shownSubtitle = null
        }
        val cardSubtitle = shownSubtitle
        l0.r_2.g(
          B0_2.a,
          null,
          null,
          null,
          F0.j.e(-301995612, { _: Any?, inner: v0.m_2, _: Int ->
            Subtitle(title, inner, 0)
            if (cardSubtitle != null) TextLine(cardSubtitle, inner, 0)
            content.invoke(inner, 0)
          }, composerImpl),
          composerImpl,
          24582,
          14,
        )
      }
      // The stored lambda passes the same default, so with bit 2 set the subtitle is replaced by
      // null again on the next call.
      val restartSubtitle = shownSubtitle
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int ->
          SectionCard(title, restartSubtitle, content, inner, changed or 1, default)
        }
      }
    }

    @JvmStatic
    fun SensorSourceSection(sensor: SensorSourceServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-935880156)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(sensor)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // Uses the same list pattern as BluetoothSection: a count line plus 1-based rows, only for
        // a non-empty list. The location characterization row is requested only when it is
        // non-null.
        Section(
          "Sensor Source",
          F0.j.e(-2049409743, { inner: v0.m_2, _: Int ->
            sensor.sensors.takeIf { it.isNotEmpty() }?.let { items ->
              TextLine("Sensors: (${items.size})", inner, 0)
              items.forEachIndexed { i, v ->
                ValueRow("#${i + 1}", v, inner, 0)
              }
            }
            sensor.locationCharacterization?.let { ValueRow("Location characterization", it, inner, 0) }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> SensorSourceSection(sensor, inner, changed or 1) }
      }
    }

    // Top-level entry point. The second slot of dirty is forced by or 0x30, so only dto goes to h,
    // and the 0x13 == 18 test works as in ValueRow. Children are emitted with a 12f spacing
    // argument, in this order: the discovery card, the optional connection and head unit cards,
    // and the Services card.
    @JvmStatic
    fun ServiceDiscoveryPanel(dto: ServiceDiscoveryResponseDto, modifier: L0.s_2, composer: v0.m_2, changed: Int) {
      var currentModifier = modifier
      val composerImpl = composer as H_2
      composerImpl.e0(-772532647)
      val dirty = (if ((changed and 6) == 0) (if (composerImpl.h(dto)) 4 else 2) or changed else changed) or 0x30
      if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
      } else {
        currentModifier = p_2.a
        val columnModifier = J.z_2.r(B0_2.a, J.z_2.o(composerImpl))
        val measurePolicy = O.v_2.a(O.l_2.g(12f), L0.c_2.D, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = L0.a_2.d(columnModifier, composerImpl)
        val constructor = k1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.k(constructor)
        } else {
          composerImpl.q0()
        }
        X0_2.c(k1.g_2.f, measurePolicy, composerImpl)
        X0_2.c(k1.g_2.e, localMap, composerImpl)
        X0_2.a(composerImpl, compositeKeyHash, k1.g_2.g)
        X0_2.b(composerImpl, k1.g_2.h)
        X0_2.c(k1.g_2.d, materialized, composerImpl)
        // dirty and 0xe forwards only dto's slot bits. Since those bits are 4 or 2,
        // ServiceDiscoverySection skips its own h(d) call and reuses this answer.
        ServiceDiscoverySection(dto, composerImpl, dirty and 0xe)
        val connectionConfiguration = dto.connectionConfiguration
        // Each optional card is wrapped in c0 with its own key and p(false). Those calls run
        // whether or not the card is shown, so both paths make the same calls.
        composerImpl.c0(1398687341)
        if (connectionConfiguration != null) {
          ConnectionConfigSection(connectionConfiguration, composerImpl, 0)
        }
        composerImpl.p(false)
        val headunitInfo = dto.headunitInfo
        composerImpl.c0(1398690978)
        if (headunitInfo != null) {
          HeadUnitInfoSection(headunitInfo, composerImpl, 0)
        }
        composerImpl.p(false)
        // The subtitle counts every service, for example "3 service(s)". default 0 means the
        // subtitle is treated as given, and each ServiceItem gets a 1-based index.
        SectionCard(
          "Services",
          "${dto.services.size} service(s)",
          F0.j.e(-269489033, { inner: v0.m_2, _: Int ->
            dto.services.forEachIndexed { index, service -> ServiceItem(index + 1, service, inner, 0) }
          }, composerImpl),
          composerImpl,
          390,
          0,
        )
        composerImpl.p(true)
      }
      val restartModifier = currentModifier
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> ServiceDiscoveryPanel(dto, restartModifier, inner, changed or 1) }
      }
    }

    // The Int index is passed to d for its slot. The card shows the service's id, call
    // availability and type, then one section for every non-null sub-service field, in a fixed
    // order. A service with several of these set shows all of them; one with none shows only the
    // three rows.
    @JvmStatic
    fun ServiceItem(index: Int, service: ServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1481043948)
      var dirty = if ((changed and 6) == 0) (if (composerImpl.d(index)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(service)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
      } else {
        l0.r_2.g(
          B0_2.a,
          null,
          null,
          null,
          F0.j.e(1961647417, { _: Any?, inner: v0.m_2, _: Int ->
            Subtitle("Service #$index", inner, 0)
            ValueRow("Id", service.id, inner, 0)
            ValueRow("Available while in call", service.availableWhileInCall, inner, 0)
            ValueRow("Type", service.type, inner, 0)
            service.bluetoothService?.let { BluetoothSection(it, inner, 0) }
            service.inputSourceService?.let { InputSourceSection(it, inner, 0) }
            service.mediaSinkService?.let { MediaSinkSection(it, inner, 0) }
            service.mediaSourceService?.let { MediaSourceSection(it, inner, 0) }
            service.navigationStatusService?.let { NavigationStatusSection(it, inner, 0) }
            service.radioService?.let { RadioSection(it, inner, 0) }
            service.sensorSourceService?.let { SensorSourceSection(it, inner, 0) }
            service.vendorExtensionService?.let { VendorExtensionSection(it, inner, 0) }
            service.wifiProjectionService?.let { WifiProjectionSection(it, inner, 0) }
          }, composerImpl),
          composerImpl,
          24582,
          14,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> ServiceItem(index, service, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun SectionHeading(text: String, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(606748878)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // Passes its own title slot bits on and adds 0x30, so Section does not call h on
        // InfoRowsSingletons.headingContent.
        Section(text, InfoRowsSingletons.headingContent, composerImpl, (dirty and 0xe) or 0x30)
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> SectionHeading(text, inner, changed or 1) }
      }
    }

    // Stacks a Subtitle above the content, with a 4f spacing argument. content is called with
    // (dirty shr 3) and 0xe, which moves the content slot from bits 4 and 5 down to bits 1 and 2.
    // With changed 54, dirty is 54 and content receives 6.
    @JvmStatic
    fun Section(title: String, content: F0.i_2, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1222873244)
      var dirty = if ((changed and 6) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
      } else {
        val columnModifier = B0_2.a
        val measurePolicy = O.v_2.a(O.l_2.g(4f), L0.c_2.D, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = L0.a_2.d(columnModifier, composerImpl)
        val constructor = k1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.k(constructor)
        } else {
          composerImpl.q0()
        }
        X0_2.c(k1.g_2.f, measurePolicy, composerImpl)
        X0_2.c(k1.g_2.e, localMap, composerImpl)
        X0_2.a(composerImpl, compositeKeyHash, k1.g_2.g)
        X0_2.b(composerImpl, k1.g_2.h)
        X0_2.c(k1.g_2.d, materialized, composerImpl)
        Subtitle(title, composerImpl, dirty and 0xe)
        content.invoke(composerImpl, (dirty shr 3) and 0xe)
        composerImpl.p(true)
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> Section(title, content, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun Subtitle(text: String, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-99198446)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        // O.e_2.f receives B0_2.e(p_2.a, 4f) before the text. The text then uses the m style with
        // font weight z1.o_2.w, where TextLine uses the l style.
        O.e_2.f(B0_2.e(p_2.a, 4f), composerImpl)
        val style = (composerImpl.j(S3_2.a) as R3_2).m
        val fontWeight = z1.o_2.w
        t3_2.b(
          text, null, (composerImpl.j(l0_2.a) as j0).a, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
          0, null, style, composerImpl, (dirty and 0xe) or 0x180000, 0, 131002,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> Subtitle(text, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun VendorExtensionSection(vendorExt: VendorExtensionServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1682982092)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.h(vendorExt)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Vendor Extension",
          F0.j.e(2005622913, { inner: v0.m_2, _: Int ->
            vendorExt.vendorCode?.takeIf { it.isNotBlank() }?.let { code -> ValueRow("Vendor code", code, inner, 0) }
            vendorExt.vendorExtension?.takeIf { it.isNotBlank() }?.let { ext ->
              ValueRow("Vendor extension", ext, inner, 0)
            }
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> VendorExtensionSection(vendorExt, inner, changed or 1) }
      }
    }

    // Shows one video configuration under "Video #index", with an 8f argument to O.e_2.x for the
    // layout. Its rows pass 6 as changed, which presets the label slot, so ValueRow skips f(label)
    // and passes only the value to h.
    @JvmStatic
    fun VideoConfigSection(index: Int, dto: VideoConfigurationDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-500120964)
      var dirty = if ((changed and 6) == 0) (if (composerImpl.d(index)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(dto)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
      } else {
        val columnModifier = O.e_2.x(B0_2.a, 8f, 0.0f, 0.0f, 0.0f, 14)
        val measurePolicy = O.v_2.a(O.l_2.g(3f), L0.c_2.D, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = L0.a_2.d(columnModifier, composerImpl)
        val constructor = k1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.k(constructor)
        } else {
          composerImpl.q0()
        }
        X0_2.c(k1.g_2.f, measurePolicy, composerImpl)
        X0_2.c(k1.g_2.e, localMap, composerImpl)
        X0_2.a(composerImpl, compositeKeyHash, k1.g_2.g)
        X0_2.b(composerImpl, k1.g_2.h)
        X0_2.c(k1.g_2.d, materialized, composerImpl)
        val titleStyle = (composerImpl.j(S3_2.a) as R3_2).m
        t3_2.b(
          "Video #$index", null, 0L, 0L, null, z1.o_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
          composerImpl, 1572864, 0, 131006,
        )
        ValueRow("Codec resolution", dto.codecResolution, composerImpl, 6)
        ValueRow("Frame rate", dto.frameRate, composerImpl, 6)
        ValueRow("Video codec type", dto.videoCodecType, composerImpl, 6)
        ValueRow("Width margin", dto.widthMargin, composerImpl, 6)
        ValueRow("Height margin", dto.heightMargin, composerImpl, 6)
        ValueRow("Density", dto.density, composerImpl, 6)
        ValueRow("Real density", dto.realDensity, composerImpl, 6)
        ValueRow("Decoder additional depth", dto.decoderAdditionalDepth, composerImpl, 6)
        ValueRow("Viewing distance", dto.viewingDistance, composerImpl, 6)
        ValueRow("Pixel aspect ratio E4", dto.pixelAspectRatioE4, composerImpl, 6)
        val ui = dto.uiConfig
        // The UI config block is bracketed by c0 and p(false), like the optional cards in
        // ServiceDiscoveryPanel, and p(true) follows as in Section.
        composerImpl.c0(158430525)
        if (ui != null) {
          Subtitle("UI config", composerImpl, 6)
          ValueRow("Theme", ui.uiTheme, composerImpl, 6)
          // Each insets row is null, and therefore hidden, when the insets object is missing or
          // none of its sides is set.
          ValueRow("Margins", ui.margins?.let { insetsToString(it) }, composerImpl, 6)
          ValueRow("Content insets", ui.contentInsets?.let { insetsToString(it) }, composerImpl, 6)
          ValueRow("Stable content insets", ui.stableContentInsets?.let { insetsToString(it) }, composerImpl, 6)
        }
        composerImpl.p(false)
        composerImpl.p(true)
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> VideoConfigSection(index, dto, inner, changed or 1) }
      }
    }

    @JvmStatic
    fun WifiProjectionSection(wifi: WifiProjectionServiceDto, composer: v0.m_2, changed: Int) {
      val composerImpl = composer as H_2
      composerImpl.e0(-1359730942)
      val dirty = if ((changed and 6) == 0) (if (composerImpl.f(wifi)) 4 else 2) or changed else changed
      if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
      } else {
        Section(
          "Wi-Fi Projection",
          F0.j.e(472038287, { inner: v0.m_2, _: Int ->
            ValueRow("Car SSID", wifi.carSsid, inner, 0)
            ValueRow("Available while in call", wifi.availableWhileInCall, inner, 0)
            ValueRow("Car wifi bssid", wifi.carWifiBssid, inner, 0)
          }, composerImpl),
          composerImpl,
          54,
        )
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = { inner: v0.m_2, _: Int -> WifiProjectionSection(wifi, inner, changed or 1) }
      }
    }

    // Follows the same pattern as insetsToString. A fully set configuration gives
    // "samplingRate=48000, bits=16, channels=2", and one with no fields set gives null.
    @JvmStatic
    fun audioConfigToString(dto: AudioConfigurationDto): String? =
      joinNonEmpty(
        arrayOf(
          dto.samplingRate?.let { "samplingRate=$it" },
          dto.numberOfBits?.let { "bits=$it" },
          dto.numberOfChannels?.let { "channels=$it" },
        ).filterNotNullTo(ArrayList()),
      )

    // Adding a throwable to itself is skipped, since Throwable.addSuppressed rejects
    // self-suppression with an IllegalArgumentException. When sdkVersion is null or at least 19,
    // the standard addSuppressed is used. Otherwise the function held in E6.a_2.a is invoked if
    // present, and nothing happens when it is null.
    @JvmStatic
    fun addSuppressedCompat(root: Throwable, newThrowable: Throwable) {
      if (root === newThrowable) return
      val sdkVersion = F6.a_2.a
      if (sdkVersion == null || sdkVersion >= 19) {
        root.addSuppressed(newThrowable)
      } else {
        E6.a_2.a?.invoke(root, newThrowable)
      }
    }

    // Rejects an empty name and any character outside '!'..'~', which excludes space, control
    // characters and all non-ASCII. For example, "X Foo" fails at index 1 with code 0x20. The
    // message includes the full name.
    @JvmStatic
    fun checkHeaderName(name: String) {
      require(name.isNotEmpty()) { "name is empty" }
      for ((index, c) in name.withIndex()) {
        if (c !in '!'..'~') {
          throw IllegalArgumentException(
            t8.b_2.j("Unexpected char %#04x at %d in header name: %s", c.code, index, name),
          )
        }
      }
    }

    // Values may also contain space and tab, but no other control character and nothing outside
    // ASCII. When t8.b_2.r(name) returns true, the value is left out of the message; otherwise it
    // is appended after the name.
    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
      for ((index, c) in value.withIndex()) {
        if (c != '\t' && c !in ' '..'~') {
          val addendum = if (t8.b_2.r(name)) "" else ": $value"
          throw IllegalArgumentException(
            t8.b_2.j("Unexpected char %#04x at %d in %s value", c.code, index, name) + addendum,
          )
        }
      }
    }

    /** Parses an IPv6 address. */
    @JvmStatic
    fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
      // Writes 16-bit groups big-endian into a 16-byte array and returns null on malformed input
      // instead of throwing. b is the index of the next byte to write. compress is the byte index
      // just after the zero group written for "::", or -1 if there is none. groupOffset marks
      // where the last group began in input, for a possible IPv4 rewind.
      val address = ByteArray(16)
      var b = 0
      var compress = -1
      var groupOffset = -1

      var i = pos
      while (i < limit) {
        // Reached only when input is left over after all 16 bytes are filled, so eight groups
        // followed by more text return null.
        if (b == address.size) return null // Too many groups.

        // Read a delimiter.
        if (i + 2 <= limit && input.startsWith("::", i)) {
          // Compression "::" delimiter, which is anywhere in the input, including its prefix.
          if (compress != -1) return null // Multiple "::" delimiters.
          // Taking "::" writes one zero group itself. After "1111:2222:3333", b goes from 6 to 8
          // and compress becomes 8, so seven explicit groups plus "::" exactly fill the array. A
          // "::" at the end of the input ends the loop here.
          i += 2
          b += 2
          compress = b
          if (i == limit) break
        } else if (b != 0) {
          // Group separator ":" delimiter.
          if (input.startsWith(":", i)) {
            i++
          } else if (input.startsWith(".", i)) {
            // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
            if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
            b += 2 // We rewound two bytes and then added four.
            break
          } else {
            return null // Wrong delimiter.
          }
        }

        // Read a group, one to four hex digits.
        var value = 0
        // While b is still 0 and no "::" was seen, no delimiter is read first. A lone leading ':'
        // therefore reaches this read with no digits and returns null.
        groupOffset = i
        while (i < limit) {
          val hexDigit = t8.b_2.s(input[i])
          if (hexDigit == -1) break
          value = (value shl 4) + hexDigit
          i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its value to our byte array.
        address[b++] = ((value ushr 8) and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
      }

      // All done. If compression happened, we need to move bytes to the right place in the
      // address. Here's a sample:
      //
      //      input: "1111:2222:3333::7777:8888"
      //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 77, 77, 88, 88, 00, 00, 00, 00  }
      //   compress: 6
      //          b: 10
      //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
      //
      if (b != address.size) {
        // Without "::", an address shorter than 16 bytes is rejected. With it, the bytes written
        // after compress move to the end of the array and the gap they leave is zeroed. For "::1",
        // b is 4 and compress is 2, so bytes 2 and 3 move to 14 and 15, and bytes 2 to 13 become
        // 0.
        if (compress == -1) return null // Address didn't have compression or enough groups.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
      }

      // getByAddress with a raw byte array performs no name lookup. For an IPv4-mapped value it
      // returns an Inet4Address, which canonicalHost handles separately.
      return InetAddress.getByAddress(address)
    }

    /**
     * Decodes and IPv4 suffix of an IPv6 address, like "1111::5555:6666:192.168.0.1". Returns true if
     * the IPv4 address was decoded successfully, or false if the input was malformed.
     */
    private fun decodeIpv4Suffix(
      input: String,
      pos: Int,
      limit: Int,
      address: ByteArray,
      addressOffset: Int,
    ): Boolean {
      // Writes one byte per dotted decimal octet, starting at addressOffset, and requires exactly
      // four octets. The dot, digit, range and leading-zero checks each return false as soon as
      // they fail.
      var b = addressOffset

      var i = pos
      while (i < limit) {
        // This trips only when the suffix starts at offset 12 and a fifth octet follows. At lower
        // offsets, extra octets are caught by the count check after the loop.
        if (b == address.size) return false // Too many groups.

        // Read a delimiter.
        if (b != addressOffset) {
          // The first octet needs no leading dot, because pos points at its first digit.
          if (input[i] != '.') return false // Wrong delimiter.
          i++
        }

        // Read 1 or more decimal digits for a value in 0..255.
        var value = 0
        val groupOffset = i
        while (i < limit) {
          val c = input[i]
          if (c.code < '0'.code || c.code > '9'.code) break
          if (value == 0 && groupOffset != i) return false // Reject unnecessary leading '0's.
          value = value * 10 + c.code - '0'.code
          // Checked after each digit, so 256 fails as soon as its last digit is added, long before
          // an Int could overflow.
          if (value > 255) return false // Value is out of range.
          i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0) return false // No digits.

        // We've successfully read a byte.
        address[b++] = value.toByte()
      }

      // With addressOffset 4, this requires b to be 8; "1.2.3" stops at 7 and fails.
      if (b != addressOffset + 4) return false // Too few groups. We wanted exactly four.
      return true // Success.
    }
  }
}
