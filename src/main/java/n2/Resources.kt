// Maps the obfuscated string-resource lookups of package n2 onto androidx.compose.ui.res:
// a_2.p(composer, id) = stringResource(id), a_2.o(id, args, composer) = stringResource(id, *args).
package n2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object a_2 {
    @JvmStatic
    fun p(composer: Composer, id: Int): String = app.text.layout.a_2.p(composer, id)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(id: Int, args: Array<out Any?>, composer: Composer): String {
        val read: @Composable () -> String = { stringResource(id, *(args as Array<Any>)) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
