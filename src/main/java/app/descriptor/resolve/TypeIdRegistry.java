/*
 * Assigns integer ids to Kotlin classes, keyed by qualified name, from a counter that starts at 0.
 * idFor builds an allocator that takes the next counter value, then hands the map, the name and
 * the allocator to the subclass's resolveId, which decides whether an existing entry is reused.
 * createIdProperty wraps the resulting id in an IdDelegate.
 */
package app.descriptor.resolve;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public abstract class TypeIdRegistry {
   private final ConcurrentHashMap<String, Integer> idPerType = new ConcurrentHashMap<>();
   /**
    * getAndIncrement yields 0, then 1, then 2, and so on, so each allocator invocation consumes
    * one value whether or not resolveId keeps it.
    */
   private final AtomicInteger idCounter = new AtomicInteger(0);

   public final IdDelegate createIdProperty(KClass kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      return new IdDelegate(kClass, this.idFor(kClass));
   }

   public final int idFor(KClass kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      ConcurrentHashMap map = this.idPerType;
      String typeName = kClass.getQualifiedName();
      // Local and anonymous classes have no qualified name, so idFor fails here for them.
      Intrinsics.checkNotNull(typeName);

      // Hands out the next free id for a type name that has none yet
      final class IdAllocator extends Lambda implements Function1 {
         IdAllocator() {
            super(1);
         }

         public final Integer allocate(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return TypeIdRegistry.getCounter(TypeIdRegistry.this).getAndIncrement();
         }

         @Override
         public Object invoke(Object o) {
            return allocate((String) o);
         }
      }

      // A new allocator is built per call, but all of them share this registry's counter through
      // getCounter.
      return this.resolveId(map, typeName, new IdAllocator());
   }

   public abstract int resolveId(ConcurrentHashMap map, String key, Function1 allocator);

   protected final Collection<Integer> getAllIds() {
      Collection values = this.idPerType.values();
      Intrinsics.checkNotNullExpressionValue(values, "idPerType.values");
      return values;
   }

   /**
    * Gives the local allocator class access to the private counter.
    */
   public static final AtomicInteger getCounter(TypeIdRegistry registry) {
      return registry.idCounter;
   }
}
