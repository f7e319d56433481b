package app.ui.sdr

/** The video config being edited in showVehicleDetails: EditTarget, whose video index is the config index. */
typealias ConfigSelection = EditTarget

val EditTarget.configIndex: Int get() = videoIndex
