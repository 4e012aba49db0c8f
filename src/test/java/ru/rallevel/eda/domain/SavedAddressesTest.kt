package ru.rallevel.eda.domain

import android.app.Application
import app.di.ApiModule
import app.di.AppModule
import app.di.LocationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Address

/** The address book, through LocationInteractor as LocationModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedAddressesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val appModule = AppModule(context)
    private val prefs = appModule.providePrefs()
    private val apiModule = ApiModule("http://127.0.0.1:1/", "key", prefs)
    private val locationModule = LocationModule()
    private val location = locationModule.provideLocationInteractor(
        locationModule.provideLocationRepository(
            apiModule.provideEdaApi(apiModule.provideOkHttpClient(), apiModule.provideGson()),
            locationModule.provideFusedLocationClient(context), context, appModule.provideSchedulers(), prefs
        )
    )

    private fun address(street: String, apartment: String = "1") = Address(streetHouse = street, apartment = apartment)

    @Test
    fun addressesAreAddedReplacedAndRemoved() {
        assertTrue(location.updateAddress(address("Lenina 1")))
        assertTrue(location.updateAddress(address("Mira 2")))
        // The same street, house, apartment, entrance and floor replace the saved one in place
        assertTrue(location.updateAddress(address("Lenina 1").copy(intercom = "12")))
        assertEquals(listOf("Lenina 1", "Mira 2"), location.getAddresses().map { (it as Address).streetHouse })
        assertEquals("12", (location.getAddresses()[0] as Address).intercom)
        assertEquals("Lenina 1", location.getAddress()?.streetHouse)

        // Editing puts the new address where the old one was
        val edited = location.editAddress(address("Sadovaya 3"), address("Mira 2"), appModule.provideResourceManager())
        assertEquals(true to "edit", edited.first to edited.second)
        assertEquals(listOf("Lenina 1", "Sadovaya 3"), location.getAddresses().map { (it as Address).streetHouse })
        // An address already in the book can't be the result of an edit
        assertEquals(false, location.editAddress(address("Lenina 1"), address("Sadovaya 3"), appModule.provideResourceManager()).first)

        location.deleteAddress(address("Sadovaya 3"))
        assertEquals(listOf("Lenina 1"), location.getAddresses().map { (it as Address).streetHouse })
        location.deleteAddress(address("Lenina 1"))
        assertTrue(location.getAddresses().isEmpty())
        assertNull(location.getAddress())

        // The book holds at most ten addresses
        (1..10).forEach { assertTrue(location.updateAddress(address("Street $it"))) }
        assertFalse(location.updateAddress(address("Street 11")))
        assertEquals(10, location.getAddresses().size)
    }
}
