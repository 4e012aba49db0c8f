package app.descriptor.resolve;

/**
 * What DescriptorResolver gives for a function descriptor; Unresolved when no resolver applies.
 */
public abstract class ResolutionResult {
   public static final class Unresolved extends ResolutionResult {
      public static final Unresolved INSTANCE = new Unresolved();

      private Unresolved() {
      }
   }
}
