/*
 * Holds three Sentinel marker objects, each created once during class initialization and labelled
 * by its constructor string.
 */
package app.state2;

import kotlinx.coroutines.internal.Symbol;

public abstract class SentinelValues {
   public static final Symbol NULL;
   public static final Symbol UNINITIALIZED;
   public static final Symbol DONE;

   static {
      NULL = new Symbol("NULL");
      UNINITIALIZED = new Symbol("UNINITIALIZED");
      DONE = new Symbol("DONE");
   }
}
