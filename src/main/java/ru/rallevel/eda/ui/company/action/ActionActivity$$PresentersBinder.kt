package ru.rallevel.eda.ui.company.action

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.company.action.ActionPresenter

class `ActionActivity$$PresentersBinder` : PresenterBinder<ActionActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ActionActivity>> {
        val presenters = ArrayList<PresenterField<in ActionActivity>>(1)
        presenters.add(ActionPresenterField())
        return presenters
    }

    inner class ActionPresenterField : PresenterField<ActionActivity>("presenter", null, ActionPresenter::class.java) {
        override fun bind(target: ActionActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActionPresenter
        }

        override fun providePresenter(delegated: ActionActivity): MvpPresenter<*> {
            return delegated.getPresenterForBinder()
        }
    }
}
