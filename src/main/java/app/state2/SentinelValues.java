/*
 * Holds three Sentinel marker objects, each created once during class initialization and labelled
 * by its constructor string.
 */
package app.state2;

import app.sentinel.Sentinel;

public abstract class SentinelValues {
   public static final Sentinel NULL;
   public static final Sentinel UNINITIALIZED;
   public static final Sentinel DONE;

   static {
      NULL = new Sentinel("NULL");
      UNINITIALIZED = new Sentinel("UNINITIALIZED");
      DONE = new Sentinel("DONE");
   }
}
