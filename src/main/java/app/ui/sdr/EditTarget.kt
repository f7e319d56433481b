package app.ui.sdr

/** Identifies the phone, display index and video index being edited. */
data class EditTarget(val phoneId: String?, val displayIndex: Int, val videoIndex: Int)
