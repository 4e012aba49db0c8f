package cartinfo

import android.view.View
import app.binding2.PickupPointBinding
import app.mapper.formatPrice
import app.mapper.setVisible
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PickupPoint

/**
 * The cart bar over a menu (category, dish, company menu): how many dishes the cart holds and
 * their sum, the chosen pickup point when there are several, a progress while the cart is
 * recounted. Hidden while the cart is empty; a tap on it opens the cart.
 */
class CartInfoController(private val layout: View, onClick: () -> Unit) {

    private val binding = PickupPointBinding.bind(layout)

    init {
        layout.setOnClickListener { onClick() }
        layout.setVisible(false)
    }

    fun showCartInfo(total: Int, count: Int, pickupPoints: List<PickupPoint>?) {
        layout.setVisible(count > 0)
        binding.titleView.text = layout.context.getString(R.string.cart_info_count, count)
        binding.priceView.text = total.formatPrice()
        binding.address.setVisible(!pickupPoints.isNullOrEmpty())
        binding.address.setAddressText(pickupPoints)
    }

    fun update(total: Int, count: Int, pickupPoints: List<PickupPoint>?) = showCartInfo(total, count, pickupPoints)

    fun showLoading(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    fun setLoading(show: Boolean) = showLoading(show)

    fun showProgress(show: Boolean) = showLoading(show)
}
