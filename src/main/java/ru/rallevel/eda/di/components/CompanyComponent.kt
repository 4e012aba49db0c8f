/*
 * Child graph for the company screens. The company and action activities and the info,
 * QuaraTixFragment and reviews fragments get @CompanyScope objects from it. These objects are
 * shared only when the targets are injected through the same instance from
 * AppComponent.createCompanyComponent.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.CompanyScope
import ru.rallevel.eda.ui.company.CompanyActivity
import ru.rallevel.eda.ui.company.action.ActionActivity
import ru.rallevel.eda.ui.company.categories.QuaraTixFragment
import ru.rallevel.eda.ui.company.info.CompanyInfoFragment
import ru.rallevel.eda.ui.company.reviews.CompanyReviewsFragment

@Subcomponent
@CompanyScope
interface CompanyComponent {
    fun inject(fragment: CompanyInfoFragment)
    fun inject(fragment: QuaraTixFragment)
    fun inject(fragment: CompanyReviewsFragment)
    fun inject(activity: CompanyActivity)
    fun inject(activity: ActionActivity)
}
