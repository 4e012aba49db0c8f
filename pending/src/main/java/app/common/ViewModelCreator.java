/*
 * Builds a ViewModel through a factory. When the factory does not implement an overload, the call
 * throws AbstractMethodError, and the code then tries the older overloads in turn.
 */
package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.reflection.JvmClassMapper;

import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final ViewModel createViewModel(ViewModelProvider.Factory factory, KClass kClass, CreationExtras creationExtras) {
        try {
            return factory.create(kClass, creationExtras);
        } catch (AbstractMethodError e) {
            try {
                return factory.create(JvmClassMapper.toJavaClass(kClass), creationExtras);
            } catch (AbstractMethodError inner) {
                // Last resort: the single-argument overload, which receives no creation extras.
                return factory.create(JvmClassMapper.toJavaClass(kClass));
            }
        }
    }
}
