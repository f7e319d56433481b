package regex

// Maps the shrunk name onto kotlin.text.toIntOrNull (null for blank or non-numeric text).
object RegexUtils {
    @JvmStatic
    fun parseInteger(text: String): Int? = text.toIntOrNull()
}
