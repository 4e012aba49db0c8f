/*
 * Tells Moxy which presenter fields QuaraTixFragment has, with one descriptor per field.
 * Each descriptor assigns the presenter Moxy supplies and gets new instances from the fragment's
 * matching @ProvidePresenter method, so Moxy binds the injected objects.
 */
package ru.rallevel.eda.ui.company.categories

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.company.categories.QuaraTixPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter

// Generated code. Do not modify!
class `QuaraTixFragment$$PresentersBinder` :
        PresenterBinder<QuaraTixFragment>() {

  class PresenterFieldForPresenter : PresenterField<QuaraTixFragment>("presenter", null,
          QuaraTixPresenter::class.java) {
    override fun bind(target: QuaraTixFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as QuaraTixPresenter
    }

    override fun providePresenter(delegated: QuaraTixFragment): MvpPresenter<*> = delegated.providePresenter()
  }


  /**
   * This field is tagged cartInfoPresenter, which keeps it apart from the first field's tag, so
   * the two presenters are stored separately.
   */
  class PresenterFieldForCartInfo : PresenterField<QuaraTixFragment>("cartInfoPresenter",
          null, CartInfoPresenter::class.java) {
    override fun bind(target: QuaraTixFragment, presenter: MvpPresenter<*>) {
      target.cartInfoPresenter = presenter as CartInfoPresenter
    }

    override fun providePresenter(delegated: QuaraTixFragment): MvpPresenter<*> = delegated.provideCartInfoPresenter()
  }

  /**
   * A new list is built on every call, with the main presenter first and the cart presenter
   * second.
   */
  override fun getPresenterFields(): MutableList<PresenterField<in QuaraTixFragment>> {
    val presenters = mutableListOf<PresenterField<in QuaraTixFragment>>()
    presenters.add(PresenterFieldForPresenter())
    presenters.add(PresenterFieldForCartInfo())
    return presenters
  }
}
