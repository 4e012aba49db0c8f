/*
 * Moxy presenter binder for MyOrderInfoActivity that reports a single presenter field named
 * "presenter", with no tag and of type MyOrderInfoPresenter. When Moxy needs an instance,
 * providePresenter asks the activity's own providePresenter for one. Moxy then passes the instance
 * to bind, which casts it and stores it in the activity's presenter property.
 */
package ru.rallevel.eda.ui.main.my_orders.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoPresenter

class `MyOrderInfoActivity$$PresentersBinder` :
    PresenterBinder<MyOrderInfoActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyOrderInfoActivity>> {
        val list = ArrayList<PresenterField<in MyOrderInfoActivity>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding :
        PresenterField<MyOrderInfoActivity>(
            "presenter", null,
            MyOrderInfoPresenter::class.java
        ) {

        fun attachPresenter(
            view: MyOrderInfoActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy passes any presenter other than MyOrderInfoPresenter.
            view.presenter = presenter as MyOrderInfoPresenter
        }

        fun getActivityPresenter(view: MyOrderInfoActivity): MvpPresenter<*> {
            return view.providePresenter()
        }

        override fun bind(view: MyOrderInfoActivity, presenter: MvpPresenter<*>) {
            attachPresenter(view, presenter)
        }

        override fun providePresenter(view: MyOrderInfoActivity): MvpPresenter<*>? {
            return getActivityPresenter(view)
        }
    }
}
