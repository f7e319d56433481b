package ui.textfield

import c1.b_2
import c1.isCtrlPressed

/**
 * Declared const, so the value is inlined at each use site.
 */
const val version = 0

/**
 * Property reference reading whether Ctrl is held during a key event.
 */
internal val ctrlPressedProperty = b_2::isCtrlPressed
