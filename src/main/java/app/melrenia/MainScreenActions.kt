package app.melrenia

import androidx.car.app.model.OnClickListener

// Declared so MainScreen's volume grid (job 7) and map (job 8) modes compile. What choosing a level
// does is not in the code (no volume call in WebApi or VemApi) and nothing builds those modes yet.

class VolumeOptionListener(val screen: MainScreen, val volume: Int) : OnClickListener {
    constructor(volume: Int, screen: MainScreen) : this(screen, volume)

    override fun onClick() {}
}

class ScreenActionListener(val screen: MainScreen, val kind: Int) : OnClickListener {
    override fun onClick() {}
}

class MapActionClickListener : OnClickListener {
    override fun onClick() {}
}
