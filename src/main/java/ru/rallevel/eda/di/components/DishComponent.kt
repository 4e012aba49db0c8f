/*
 * Child graph that gives the dish activity and fragment one shared set of @DishScope objects per
 * instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.DishScope
import ru.rallevel.eda.ui.dish.DishActivity
import ru.rallevel.eda.ui.dish.DishFragment

@Subcomponent
@DishScope
interface DishComponent {
    fun inject(fragment: DishFragment)
    fun inject(activity: DishActivity)
}
