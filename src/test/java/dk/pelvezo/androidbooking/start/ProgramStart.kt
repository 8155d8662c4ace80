package dk.pelvezo.androidbooking.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README: Start): the app in its host, through loading and terms to the main screen;
 * prints the texts it shows and saves a screenshot as target/start-screen.png.
 */
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val run = AppRun.start()
        println("Screen reached: the order-start card, pickup \"${run.pickupAddress()}\"; texts: " + run.visibleTexts().joinToString(" | "))
        run.screenshot(File("target/start-screen.png"))
    }
}
