/*
 * Child graph for the phone confirm activity and its phone call, code confirm and phone confirm
 * fragments. All four share @PhoneConfirmScope objects when they are injected from the same
 * instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.PhoneConfirmScope
import ru.rallevel.eda.ui.phone_confirm.CodeConfirmFragment
import ru.rallevel.eda.ui.phone_confirm.PhoneCallFragment
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmActivity
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmFragment

@Subcomponent
@PhoneConfirmScope
interface PhoneConfirmComponent {
    fun inject(fragment: PhoneCallFragment)
    fun inject(fragment: CodeConfirmFragment)
    fun inject(fragment: PhoneConfirmFragment)
    fun inject(activity: PhoneConfirmActivity)
}
