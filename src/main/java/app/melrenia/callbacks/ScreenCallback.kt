package app.melrenia.callbacks

/**
 * Declared so MainScreen's map mode compiles: kind 12 is the map's SurfaceCallback, which forwards
 * the car surface to the MapRenderer (job 8, the navigation plugin map). Not written yet.
 */
class ScreenCallback(val kind: Int, val target: Any)
