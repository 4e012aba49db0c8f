package ru.rallevel.eda

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. Starts the API stand-in, launches the app
 * in Robolectric from its launcher intent, prints the texts the first screen shows and writes a PNG of
 * it to target/start/first-screen.png; on a first start the company list asks for the delivery address in a sheet,
 * so it also closes that sheet and writes target/start/company-list.png. Not part of the normal test run (the class name ends in no "Test").
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            println("API stand-in: ${server.baseUrl()}")
            val activity = AppStart.launch().get()
            // The device's GPS answers the app's location request
            AppStart.await("the company list") { AppStart.gpsFix(); AppStart.visibleTexts(activity).size > 8 }
            AppStart.settle(2_000)
            println("The first screen shows:")
            AppStart.visibleTexts(activity).forEach { println("  $it") }
            println("Screenshot: ${AppStart.savePng(activity, File("target/start/first-screen.png")).absolutePath}")
            // On a first start the list asks for the delivery address; closing that sheet shows the list.
            if (AppStart.closeAddressSheet(activity)) {
                println("With the address sheet closed:")
                AppStart.visibleTexts(activity).forEach { println("  $it") }
                println("Screenshot: ${AppStart.savePng(activity, File("target/start/company-list.png")).absolutePath}")
            }
        } finally {
            server.stop()
        }
    }
}
