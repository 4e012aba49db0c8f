/*
 * Turns a type key and id, held by the inherited TypeIdOwner.IdAccessor, into a read-only Kotlin
 * property delegate. Each property read returns what extractValue yields for the receiver,
 * whichever property is read.
 */
package app.descriptor.resolve;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class IdDelegate extends TypeIdOwner.IdAccessor implements ReadOnlyProperty {
   public IdDelegate(final KClass key, final int id) {
      super(key, id);
      Intrinsics.checkNotNullParameter(key, "key");
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      // A receiver that is not a TypeIdOwner fails at this cast with ClassCastException, before
      // the null checks run.
      return this.getValueFor((TypeIdOwner)thisRef, property);
   }

   public Object getValueFor(TypeIdOwner thisRef, KProperty property) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      return this.extractValue(thisRef);
   }
}
