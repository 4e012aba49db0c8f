/*
 * Immutable Event implementation with value equality. code may be null, while payload and priority
 * are checked at construction and are never null afterwards.
 */
package app.event;

final class AutoEvent extends Event {
   private final Integer code;
   private final Object payload;
   private final Priority priority;

   AutoEvent(Integer code, Object payload, Priority priority) {
      this.code = code;
      // Payload is checked before priority, so when both are null the message names payload.
      if (payload == null) {
         throw new NullPointerException("Null payload");
      } else {
         this.payload = payload;
         if (priority == null) {
            throw new NullPointerException("Null priority");
         } else {
            this.priority = priority;
         }
      }
   }

   @Override
   public Integer getCode() {
      return this.code;
   }

   @Override
   public Object getPayload() {
      return this.payload;
   }

   @Override
   public Priority getPriority() {
      return this.priority;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         // Any Event with matching fields counts as equal, not only an AutoEvent. A null code
         // matches only another null code.
         if (o instanceof Event) {
            Event that = (Event)o;
            if (this.code == null ? that.getCode() == null : this.code.equals(that.getCode())) {
               if (this.payload.equals(that.getPayload()) && this.priority.equals(that.getPriority())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and xoring its hash. A null code adds 0,
      // leaving 1000003 times 1000003, with int overflow, before the payload hash.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= this.code == null ? 0 : this.code.hashCode();
      h$ *= 1000003;
      h$ ^= this.payload.hashCode();
      h$ *= 1000003;
      return h$ ^ this.priority.hashCode();
   }

   @Override
   public String toString() {
      return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
   }
}
