/*
 * Child graph for the category screen; its activity and fragment share @CategoryScope objects when
 * both are injected from one instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.CategoryScope
import ru.rallevel.eda.ui.category.CategoryActivity
import ru.rallevel.eda.ui.category.CategoryFragment

@Subcomponent
@CategoryScope
interface CategoryComponent {
    fun inject(fragment: CategoryFragment)
    fun inject(activity: CategoryActivity)
}
