// Maps the string-resource lookups of the compiled code onto
// androidx.compose.ui.res.stringResource: getStringResource(composer, id) (Java:
// LayoutUtilsKt.getStringResource) and a_2.p(composer, id).
@file:JvmName("LayoutUtilsKt")

package app.text.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

@Suppress("UNCHECKED_CAST")
fun getStringResource(composer: Composer, id: Int): String {
    val read: @Composable () -> String = { stringResource(id) }
    return (read as (Composer, Int) -> String)(composer, 0)
}

object a_2 {
    @JvmStatic
    fun p(composer: Composer, id: Int): String = getStringResource(composer, id)
}
