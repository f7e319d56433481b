package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

/** What the current screen puts into the top bar's actions slot (ComposeSlot 1 and 2). */
object TopAppBarState {
    val actions = mutableStateOf<((Composer, Int) -> Unit)?>(null)
}
