package ru.rallevel.eda.browse

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.ui.category.CategoryActivity
import ru.rallevel.eda.ui.company.CompanyActivity
import ru.rallevel.eda.ui.company.action.ActionActivity
import ru.rallevel.eda.ui.dish.DishActivity
import ru.rallevel.eda.ui.main.MainActivity
import ru.rallevel.eda.ui.webviewer.WebViewerActivity
import stub.api.EdaStubServer

/**
 * A promo action on the main list opens its target; on a company's page the action's link opens the
 * action screen, whose button opens the target: the company, a category, a dish or a link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PromoActionTest {

    private lateinit var main: ActivityController<MainActivity>
    private lateinit var company: ActivityController<Activity>

    private fun start(server: EdaStubServer): MainActivity {
        main = Browse.start(server)
        return main.get()
    }

    /** Opens [name]'s page, its action screen (which shows [offer]) and taps the action's button. */
    private fun target(name: String, menu: String, offer: String): ActivityController<Activity> {
        company = Browse.openCompany(main.get(), main, name)
        AppStart.await("$name's page") { menu in AppStart.visibleTexts(company.get()) }
        Browse.tap(company.get(), "Подробнее об акции")
        val action = Browse.follow(company.get(), company)
        assertTrue(action.get() is ActionActivity)
        AppStart.await("the action") { offer in AppStart.visibleTexts(action.get()) }
        assertEquals(name, AppStart.visibleTexts(action.get()).first())
        Browse.tap(action.get(), "Воспользоваться")
        return action
    }

    /** Back to the list: the screens opened are closed (finished) as the back key would. */
    private fun leave(vararg screens: ActivityController<Activity>) {
        for (screen in screens.toList() + company) {
            screen.get().finish()
            screen.pause().stop().destroy()
        }
        main.restart().start().resume()
        AppStart.settle(300)
    }

    @Test
    fun actionsOpenTheirTargets() {
        val server = AppStart.startServer()
        try {
            val activity = start(server)

            // The main list's promo opens its category, with its dishes, though no company page stored a menu before
            AppStart.await("the promos") { Browse.findText(activity.window.decorView, "Самовывоз −15%") != null }
            Browse.tap(activity, "Самовывоз −15%")
            val promoCategory = Browse.follow(activity, main)
            assertTrue(promoCategory.get() is CategoryActivity)
            AppStart.await("the category's dishes") { "Маргарита" in AppStart.visibleTexts(promoCategory.get()) }
            Browse.pressBack(promoCategory, main)

            // The main list's promo opens its company
            AppStart.await("the promos") { Browse.findText(activity.window.decorView, "−7% на заказ от 2500 ₽") != null }
            Browse.tap(activity, "−7% на заказ от 2500 ₽")
            company = Browse.follow(activity, main)
            assertTrue(company.get() is CompanyActivity)
            AppStart.await("Суши Север's page") { "Роллы" in AppStart.visibleTexts(company.get()) }
            Browse.pressBack(company, main)

            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")

            // A category
            var action = target("Пицца Озёрная", "Закуски и соусы", "Самовывоз −15%")
            val category = Browse.follow(action.get(), action)
            assertTrue(category.get() is CategoryActivity)
            AppStart.await("the category's dishes") { "Маргарита" in AppStart.visibleTexts(category.get()) }
            leave(category, action)

            // A link: the in-app web page
            action = target("Гриль-бар «Угли»", "Шашлык", "Меню на углях")
            val page = shadowOf(action.get()).nextStartedActivity
            assertEquals(WebViewerActivity::class.java.name, page.component?.className)
            assertTrue(page.extras.toString(), page.extras!!.keySet().any { page.extras!!.get(it) == "https://eda.example/grill-menu" })
            leave(action)

            // The company itself: back to its page
            action = target("Пельменная «Тайга»", "Пельмени", "−10% по промокоду TAIGA10")
            AppStart.await("the action screen to close") { action.get().isFinishing }
            assertTrue(!company.get().isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun dishActionOpensTheDish() {
        val server = AppStart.startServer()
        try {
            val activity = start(server)
            // The pickup-only coffee house: its action is about a dish
            Browse.tap(activity, "Самовывоз")
            AppStart.await("the pickup list") { Browse.findText(activity.window.decorView, "Работают сейчас") != null }
            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")
            AppStart.await("the coffee house") { "Кофейня «Льдинка»" in Browse.names(activity) }
            val action = target("Кофейня «Льдинка»", "Десерты", "Чизкейк дня −20%")
            val dish = Browse.follow(action.get(), action)
            assertTrue(dish.get() is DishActivity)
            AppStart.await("the dish") { "Чизкейк" in AppStart.visibleTexts(dish.get()) }
        } finally {
            server.stop()
        }
    }
}
