package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

enum class Navigation {

    /** nothing on screen, but entering a screen ("insert") */
    In,
    /** leaving a screen, but nothing on screen to insert ("remove") */
    Out,
    /** leaving a screen and entering another one ("replace") */
    Both;


    companion object {

        /** null on each side means nothing */
        fun getNavigation(oldTop: Any?, newTop: Any?, ): Navigation = when {
            oldTop != null && newTop != null -> Both // A to B
            oldTop != null -> Out // leaving
            else -> In // null to B
        }
    }
}
