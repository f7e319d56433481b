package app.melrenia.status

/** Declared so MainScreen's volume grid (job 7) compiles; nothing sets a status yet. */
object VolumeStatus {
    val current: String? = null
}
