package app.melrenia.session

import androidx.car.app.Session
import androidx.savedstate.SavedStateRegistryOwner

/** Declared so MainScreen's map mode compiles: the car session that owns the map. */
abstract class MelreNiaSession : Session(), SavedStateRegistryOwner
