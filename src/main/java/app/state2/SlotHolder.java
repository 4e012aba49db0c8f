/*
 * Base class whose private Slot array subclasses read through getSlots.
 */
package app.state2;

public abstract class SlotHolder {
   private Slot[] slots;

   protected final Slot[] getSlots() {
      return this.slots;
   }
}
