package app.adapters

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Dish

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemDiffCallbackTest {

    private fun dish(id: Int, price: Int) =
        Dish(id, "Борщ", 1, 2, "", null, "", price, 0, price, false, 0, false, false)

    @Test
    fun dishesAreTheSameItemByIdAndChangeWithTheirPrice() {
        val callback = ItemDiffCallback(listOf(dish(7, 300), dish(8, 100)), listOf(dish(7, 250), dish(9, 100)))
        assertTrue(callback.areItemsTheSame(0, 0))
        assertFalse(callback.areContentsTheSame(0, 0))
        assertFalse(callback.areItemsTheSame(1, 1))
    }

    @Test
    fun titlesCompareByTheirText() {
        val callback = ItemDiffCallback(
            listOf(CheckoutItem.TitleItem("Супы"), CheckoutItem.TitleItem("Салаты")),
            listOf(CheckoutItem.TitleItem("Супы"), CheckoutItem.TitleItem("Десерты"))
        )
        assertTrue(callback.areItemsTheSame(0, 0))
        assertTrue(callback.areContentsTheSame(0, 0))
        assertFalse(callback.areItemsTheSame(1, 1))
    }
}
