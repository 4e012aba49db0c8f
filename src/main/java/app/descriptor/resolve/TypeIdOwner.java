package app.descriptor.resolve;

import kotlin.reflect.KClass;

/**
 * Holds values under the ids that a TypeIdRegistry hands out per type; an IdAccessor reads the
 * value stored under its id.
 */
public abstract class TypeIdOwner {
   /** The value stored under the id, or null when there is none. */
   protected abstract Object valueAt(int id);

   public abstract static class IdAccessor {
      private final KClass key;
      private final int id;

      public IdAccessor(KClass key, int id) {
         this.key = key;
         this.id = id;
      }

      protected final Object extractValue(TypeIdOwner owner) {
         return owner.valueAt(this.id);
      }
   }
}
