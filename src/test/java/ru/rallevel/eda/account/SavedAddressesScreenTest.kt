package ru.rallevel.eda.account

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.ui.order.address.AddressFragment
import ru.rallevel.eda.ui.main.mapviewer.MapViewerActivity
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesActivity
import java.time.Duration

/**
 * My addresses from the profile: the saved list; the map left while it moves; a new address picked on the map (the point under the pin gets its
 * address from the server) and saved; an address edited on the map; an address deleted; an address the server can't
 * match saved as it is. No map tiles are needed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SavedAddressesScreenTest {
    private val server = AppStart.startServer()

    @After
    fun tearDown() = server.stop()

    private fun AccountScreens.listed() = texts().filter { it != "Мои адреса" && it != "Добавить адрес" }

    /** The user moves the map so that the pin points at the place; the map asks for its address once it stops (no progress left). */
    private fun AccountScreens.pick(lat: Double, lon: Double, expected: String) {
        top.findViewById<MapView>(R.id.map_view).controller.setCenter(GeoPoint(lat, lon))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        awaitText(expected)
        assertFalse(top.findViewById<View>(R.id.loading_animation).isShown)
    }

    /** Saves (or deletes) and waits for the map to close itself, back to the list. */
    private fun AccountScreens.finishOnMap(button: String) {
        tap(button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        AppStart.await("the map closes") { popFinished() }
        assertTrue(top is MyAddressesActivity)
    }

    @Test
    fun addressesAreListedAddedOnTheMapEditedAndDeleted() {
        val app = AccountScreens(server)
        val prefs = AppPreferences(app.top)
        OrderFixture(app.top, server.baseUrl()).apply { saveAddress("Ленина, 1"); close() }

        app.tab(3)
        app.tap("Мои адреса")
        app.followStarted("my addresses")
        assertEquals(listOf("Ленина, 1"), app.listed())

        // The map moved and left at once: its address comes due after it has closed
        app.tap("Добавить адрес")
        app.followStarted("the map")
        app.top.findViewById<MapView>(R.id.map_view).controller.setCenter(GeoPoint(62.0331, 129.7361))
        app.top.onBackPressed()
        AppStart.await("the map closes") { app.popFinished() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("Ленина, 1"), app.listed())

        // Add: a point near ul. Shkolnaya 4 on the map
        app.tap("Добавить адрес")
        assertTrue(app.followStarted("the map") is MapViewerActivity)
        assertFalse(app.texts().contains("Удалить адрес"))
        app.pick(62.0331, 129.7361, "ул. Школьная, 4")
        app.finishOnMap("Сохранить адрес")
        assertEquals(setOf("Ленина, 1", "ул. Школьная, 4"), app.listed().toSet())
        val added = prefs.getAddresses().first { it.streetHouse == "ул. Школьная, 4" }
        assertEquals("st-4" to "4", added.id to added.houseNumber)
        assertEquals(62.033, added.lat!!, 1e-6)

        // Edit: the saved address opens on the map and moves to ul. Berezovaya 7
        app.tap("ул. Школьная, 4")
        app.followStarted("the map with the address")
        assertTrue(app.texts().containsAll(listOf("ул. Школьная, 4", "Удалить адрес")))
        app.pick(62.0366, 129.7282, "ул. Берёзовая, 7")
        app.finishOnMap("Сохранить адрес")
        assertEquals(setOf("Ленина, 1", "ул. Берёзовая, 7"), app.listed().toSet())
        assertEquals(setOf("Ленина, 1", "ул. Берёзовая, 7"), prefs.getAddresses().map { it.streetHouse }.toSet())

        // Delete
        app.tap("ул. Берёзовая, 7")
        app.followStarted("the map with the address")
        app.finishOnMap("Удалить адрес")
        assertEquals(listOf("Ленина, 1"), app.listed())
        assertEquals(listOf("Ленина, 1"), prefs.getAddresses().map { it.streetHouse })

        // Add: an address from the search by street that the suggestion service then can't match is saved without a
        // street id
        app.tap("Добавить адрес")
        app.followStarted("the map")
        app.pick(62.0331, 129.7361, "ул. Школьная, 4")
        app.top.findViewById<View>(R.id.address_layout_2).performClick()
        AppStart.settle(300)
        val search = (app.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AddressFragment>().single()
        search.presenter.saveAddress(Address(streetHouse = "ул. Полевая, 3", lat = 62.1, lon = 129.6))
        app.awaitText("ул. Полевая, 3")
        app.finishOnMap("Сохранить адрес")
        assertEquals(setOf("Ленина, 1", "ул. Полевая, 3"), app.listed().toSet())
        assertEquals(null, prefs.getAddresses().first { it.streetHouse == "ул. Полевая, 3" }.id)
    }
}
