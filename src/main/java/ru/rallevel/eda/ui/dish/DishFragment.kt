/*
 * Shows one dish, its price and discount, and a cart summary panel. Two Moxy presenters, injected
 * from the DishComponent registered under the fragment's flow key, drive the screen by calling the
 * DishView and CartInfoView methods here. Clicks go back to the presenters as goBack, addToCart,
 * deleteFromCart, openCart and pickup point selection. onActivityCreated must set up the
 * listeners, cartInfoView and animatorSet before showCount or showCartInfo is called. Adding a
 * dish from another company opens a confirm dialog, and its positive click clears the cart and
 * then adds the dish.
 */
package ru.rallevel.eda.ui.dish

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.binding2.DetailBinding
import viewbinding.FragmentViewBindingDelegate
import app.mapper.formatPrice
import app.mapper.getDrawableCompat
import app.mapper.setHtmlText
import app.mapper.setVisible
import app.mapper.showToast
import imaging.ImageBlurTransformation
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.di.components.DishComponent
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.presentation.dish.DishPresenter
import ru.rallevel.eda.presentation.dish.DishView
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoView
import ru.rallevel.eda.ui.global.ConfirmDialog
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress
import cartinfo.CartInfoController

class DishFragment : BaseFragment(), DishView,
    CartInfoView, ConfirmDialog.OnClickListener {

    override val layoutRes = R.layout.detail

    private val binding: DetailBinding by FragmentViewBindingDelegate(this, DetailBinding::class)

    @Inject
    @InjectPresenter
    lateinit var presenter: DishPresenter

    @Inject
    @InjectPresenter
    lateinit var cartInfoPresenter: CartInfoPresenter

    /**
     * Stays null until onActivityCreated, so showLoading and showCartInfo do nothing before then.
     */
    private var cartInfoView: CartInfoController? = null

    /**
     * Must be assigned before showDish runs, because every price string reads city.currency.
     */
    lateinit var city: City

    private lateinit var animatorSet: AnimatorSet

    /**
     * Read by DishFragmentPresentersBinder.providePresenter, so Moxy uses the injected presenter
     * and does not create its own.
     */
    val presenterForBinder: DishPresenter
        get() = presenter

    val cartInfoPresenterForBinder: CartInfoPresenter
        get() = cartInfoPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            presenter.goBack()
        }

        binding.avatarView.setOnClickListener {
            presenter.addToCart()
        }

        binding.photoView.setOnClickListener {
            presenter.deleteFromCart()
        }

        // Strike-through, because showDish puts the old price in ratingView when a discount
        // applies.
        binding.ratingView.paintFlags = binding.ratingView.paintFlags or
                Paint.STRIKE_THRU_TEXT_FLAG

        cartInfoView = CartInfoController(binding.headerBinding.cartInfoLayout) {
            presenter.openCart()
        }

        // Pulses titleView to 1.4x and back over 160 ms, and showCount restarts it on every count
        // change.
        animatorSet = AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofFloat(binding.titleView, View.SCALE_X, 1f, 1.4f, 1f)
            )

            playSequentially(
                ObjectAnimator.ofFloat(binding.titleView, View.SCALE_Y, 1f, 1.4f, 1f)
            )
            duration = 160L
        }

        // Forwards the chosen pickup point id to cartInfoPresenter.
        binding.headerBinding.pickupPointAddressView.setOnActionListener(object :
            EdaPickupPointAddress.OnActionClickListener {
            override fun onActionClick(id: Int) {
                cartInfoPresenter.selectPickupPoint(id, 2)
            }
        })
    }

    /**
     * The component is found by the flow key that newInstance stored, and if none is registered
     * under that key, injection is skipped. Injection comes before super.onCreate so the
     * presenters are set before the base class's create step runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (EdaApp.DAGGER.dishComponents.get(requireArguments().getString("df_flow_key")) as DishComponent?)?.inject(
            this
        )
        super.onCreate(savedInstanceState)
    }

    override fun showDish(
        dish: Dish,
        company: Company,
        has_discount: Boolean,
        discount: Int?,
        discount_price: Int
    ) {
        // A small blurred copy of the photo becomes the background, the full photo is drawn over it
        Glide.with(this)
            .load(dish.photoUrl)
            .apply(
                RequestOptions().transform(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    ImageBlurTransformation(4)
                )
            )
            .into(object : SimpleTarget<Drawable>(100, 50) {
                // The full-size load starts only after the small blurred copy is ready, so the
                // background and the photo are set together in one callback.
                override fun onResourceReady(
                    blurResource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    Glide.with(this@DishFragment)
                        .load(dish.photoUrl)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.bannerImage.background = blurResource
                                binding.bannerImage.setImageDrawable(resource)
                            }
                        })
                }
            })


        binding.priceView.text = dish.name
        binding.subtitleView.setHtmlText(dish.description)

        // The prices are compared as formatted strings. If both format to the same text, the else
        // branch runs and the struck-out price and the percent badge stay hidden even when
        // has_discount is true.
        if (has_discount && dish.price.formatPrice() != discount_price.formatPrice()) {
            binding.ratingView.setVisible(true)
            binding.countView.setVisible(true)
            discount?.let {
                binding.countView.text =
                    getString(R.string.discount_percent, it.toString())
            }
            // ratingView shows the old, struck-out price and statusView shows the discounted price
            // that is charged.
            binding.ratingView.text =
                getString(R.string.price, dish.price.formatPrice(), city.currency)
            binding.statusView.text =
                getString(R.string.price, discount_price.formatPrice(), city.currency)
        } else {
            binding.ratingView.setVisible(false)
            binding.countView.setVisible(false)
            // With no visible discount, statusView shows the regular dish price.
            binding.statusView.text =
                getString(R.string.price, dish.price.formatPrice(), city.currency)
        }

    }

    override fun showLoading(show: Boolean) {
        cartInfoView?.showLoading(show)
    }

    /**
     * The progress bar and the dish card are never visible at the same time.
     */
    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
        binding.cardLayout.setVisible(show.not())
    }

    override fun showMessage(msg: String) {
        context?.showToast(msg)
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * A count of 0 clears the badge text and shows ic_event. A positive count, for example 2,
     * shows "2" with the remove icon, since a click on photoView deletes the dish from the cart.
     */
    override fun showCount(count: Int) {
        animatorSet.start()

        binding.titleView.setHtmlText(if (count > 0) count.toString() else null)
        binding.photoView.setImageDrawable(
            requireContext().getDrawableCompat(
                if (count > 0) R.drawable.ic_remove_circle
                else R.drawable.ic_event
            )
        )
    }

    /**
     * Only the clear-cart dialog's tag triggers clearAndAddToCart, and other tags are ignored.
     */
    override fun onDialogConfirmed(tag: String) {
        if (tag == "clear_dialog_confirm") {
            presenter.clearAndAddToCart()
        }
    }

    override fun showOtherCompanyDialog() {
        val dialog = ConfirmDialog.newInstance(
            message = getString(R.string.dish_dialog_exception_message),
            positiveText = getString(R.string.clear_cart_text),
            negativeText = getString(R.string.dialog_cancel),
            tag = "clear_dialog_confirm"
        )

        // The dialog is shown in childFragmentManager under the same tag it reports back.
        dialog.show(childFragmentManager, "clear_dialog_confirm")
    }

    /**
     * Returns this instance and ignores the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        return this
    }

    companion object {
        /**
         * The flow tag is stored under df_flow_key, which onCreate reads to find the
         * DishComponent.
         */
        fun newInstance(flowTag: String) = DishFragment().apply {
            arguments = Bundle().apply {
                putString("df_flow_key", flowTag)
            }
        }
    }

    override fun showCartInfo(cart_total: Int, cart_count: Int, cart_points: List<PickupPoint>?) {
        cartInfoView?.showCartInfo(cart_total, cart_count, cart_points)
    }
}
