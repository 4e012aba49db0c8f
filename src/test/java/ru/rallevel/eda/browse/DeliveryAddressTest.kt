package ru.rallevel.eda.browse

import android.Manifest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart

/** The delivery address from the current location, from a street-name suggestion and from the saved addresses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeliveryAddressTest {

    @Test
    fun currentLocationStreetSuggestionAndSavedAddressSetTheDeliveryAddress() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            val app = RuntimeEnvironment.getApplication()
            // No Play services under Robolectric: the app reads the platform's location provider (shadowed)
            assertNotEquals(ConnectionResult.SUCCESS, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app))
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

            val controller = AppStart.launch()
            val activity = controller.get()
            // The device is at ул. Берёзовая, 7: its GPS reports that place while the app waits
            AppStart.await("the current address") { AppStart.gpsFix(); "Вы здесь: ул. Берёзовая, 7" in AppStart.visibleTexts(activity) }
            Browse.tap(activity, "Да, я здесь")
            var map = Browse.follow(activity, controller)
            AppStart.await("the map at the current address") { "ул. Берёзовая, 7" in Browse.fieldTexts(map.get()) }
            Browse.tap(map.get(), "Сохранить адрес")
            Browse.back(map, controller)
            AppStart.await("the list at the saved address") { AppStart.visibleTexts(activity).first() == "ул. Берёзовая, 7" }

            // A new address by street name: the sheet's map link, the map's search by street, a suggestion
            Browse.tap(activity, "ул. Берёзовая, 7")
            Browse.tap(activity, "Адрес на карте")
            map = Browse.follow(activity, controller)
            AppStart.await("the map at the current location") { AppStart.gpsFix(); "ул. Берёзовая, 7" in Browse.fieldTexts(map.get()) }
            Browse.tap(map.get(), "Найти адрес по улице")
            Browse.type(map.get(), "ул. Берёзовая, 7", "Рыбацкая 1")
            AppStart.await("the house found by street name") { "ул. Рыбацкая, 1" in AppStart.visibleTexts(map.get()) }
            Browse.tap(map.get(), "ул. Рыбацкая, 1")
            AppStart.await("the map at the chosen house") { "ул. Рыбацкая, 1" in Browse.fieldTexts(map.get()) }
            Browse.tap(map.get(), "Сохранить адрес")
            Browse.back(map, controller)
            AppStart.await("the list at the new address") { AppStart.visibleTexts(activity).first() == "ул. Рыбацкая, 1" }
            // The delivery price asked for this address: Суши Север does not deliver there
            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")
            var company = Browse.openCompany(activity, controller, "Суши Север")
            AppStart.await("the company's menu") { "Роллы" in AppStart.visibleTexts(company.get()) }
            assertTrue("Адрес вне зоны доставки" in AppStart.visibleTexts(company.get()))
            Browse.pressBack(company, controller)

            // A saved address, chosen in the sheet the address line opens
            Browse.scrollToTop(activity)
            Browse.tap(activity, "ул. Рыбацкая, 1")
            val sheet = AppStart.visibleTexts(activity).dropWhile { it != "Выберите район доставки" }
            assertEquals(listOf("ул. Берёзовая, 7", "ул. Рыбацкая, 1"), sheet.drop(1).take(2))
            Browse.tap(activity, "ул. Берёзовая, 7")
            AppStart.await("the list at the chosen saved address") { AppStart.visibleTexts(activity).first() == "ул. Берёзовая, 7" }
            // Суши Север delivers to this one
            company = Browse.openCompany(activity, controller, "Суши Север")
            AppStart.await("the company's menu") { "Роллы" in AppStart.visibleTexts(company.get()) }
            assertTrue("Доставка" in AppStart.visibleTexts(company.get()))
            assertTrue("Адрес вне зоны доставки" !in AppStart.visibleTexts(company.get()))
        } finally {
            server.stop()
        }
    }
}
