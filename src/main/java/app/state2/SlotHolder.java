/*
 * Base class whose private Slot array subclasses read through getSlots.
 */
package app.state2;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public abstract class SlotHolder {
   private AbstractSharedFlowSlot[] slots;

   protected final AbstractSharedFlowSlot[] getSlots() {
      return this.slots;
   }
}
