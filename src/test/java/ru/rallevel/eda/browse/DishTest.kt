package ru.rallevel.eda.browse

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.dish.DishActivity
import ru.rallevel.eda.ui.main.MainActivity

/** A dish opens; add and remove change the cart; a dish of another company asks to clear the cart first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DishTest {

    /** From the company list: the company's page, the category, the dish; the screens in the order opened. */
    private fun openDish(main: ActivityController<MainActivity>, company: String, category: String, dish: String): List<ActivityController<Activity>> {
        val page = Browse.openCompany(main.get(), main, company)
        AppStart.await("$company's categories") { category in AppStart.visibleTexts(page.get()) }
        Browse.tap(page.get(), category)
        val list = Browse.follow(page.get(), page)
        AppStart.await("$category's dishes") { dish in AppStart.visibleTexts(list.get()) }
        Browse.tap(list.get(), dish)
        val screen = Browse.follow(list.get(), list)
        assertTrue(screen.get() is DishActivity)
        AppStart.await("the dish") { dish in AppStart.visibleTexts(screen.get()) }
        return listOf(page, list, screen)
    }

    private fun cartBar(screen: Activity) = AppStart.visibleTexts(screen).filter { it.startsWith("В корзине") }

    private fun click(screen: Activity, id: Int) {
        AppStart.press(screen.findViewById(id))
        Browse.passTime()
    }

    @Test
    fun dishAddsAndRemovesAndAsksBeforeAnotherCompany() {
        val server = AppStart.startServer()
        try {
            val main = Browse.start(server)
            Browse.tap(main.get(), "Работают сейчас")
            Browse.choose("Все")

            // Add twice, remove once
            var screens = openDish(main, "Пицца Озёрная", "Закуски и соусы", "Картофель по-деревенски")
            var dish = screens.last().get()
            assertEquals(listOf<String>(), cartBar(dish))
            click(dish, R.id.avatar_view)
            AppStart.await("one in the cart") { Browse.passTime(); cartBar(dish) == listOf("В корзине: 1") }
            click(dish, R.id.avatar_view)
            AppStart.await("two in the cart") { Browse.passTime(); cartBar(dish) == listOf("В корзине: 2") }
            click(dish, R.id.photo_view)
            AppStart.await("one again") { Browse.passTime(); cartBar(dish) == listOf("В корзине: 1") }
            click(dish, R.id.avatar_view)
            AppStart.await("two again") { Browse.passTime(); cartBar(dish) == listOf("В корзине: 2") }
            fun leave() {
                for (screen in screens.reversed()) {
                    screen.get().finish()
                    screen.pause().stop().destroy()
                }
                main.restart().start().resume()
                AppStart.settle(300)
            }
            leave()
            AppStart.await("the cart tab's count") { "Корзина (2)" in AppStart.visibleTexts(main.get()) }

            // Another company's dish: the cart is cleared first, once the user agrees
            screens = openDish(main, "Суши Север", "Роллы", "Ролл Филадельфия")
            dish = screens.last().get()
            assertEquals(listOf<String>(), cartBar(dish))
            click(dish, R.id.avatar_view)
            AppStart.await("the question") { Browse.passTime(); ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(dish.getString(R.string.dish_dialog_exception_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(listOf<String>(), cartBar(dish))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.await("the new company's dish") { Browse.passTime(); cartBar(dish) == listOf("В корзине: 1") }
            leave()
            AppStart.await("the cart holding it alone") { "Корзина (1)" in AppStart.visibleTexts(main.get()) }
        } finally {
            server.stop()
        }
    }
}
