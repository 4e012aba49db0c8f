/*
 * Abstract event carrying code, payload and priority. The two factories create an AutoEvent with a
 * null code and require a non-null payload.
 */
package app.event;

public abstract class Event {
   public abstract Integer getCode();

   public abstract Object getPayload();

   public abstract Priority getPriority();

   public static Event veryLow(Object payload) {
      return new AutoEvent((Integer)null, payload, Priority.VERY_LOW);
   }

   public static Event highest(Object payload) {
      return new AutoEvent((Integer)null, payload, Priority.HIGHEST);
   }
}
