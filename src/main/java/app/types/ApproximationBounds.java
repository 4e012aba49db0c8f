/*
 * Holds an immutable pair of lower and upper objects; both getter pairs return the same two
 * fields, and equality, hashing and the text form are built from exactly those two values.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
   private final Object lower;
   private final Object upper;

   public ApproximationBounds(Object lower, Object upper) {
      this.lower = lower;
      this.upper = upper;
   }

   public final Object getLower() {
      return this.lower;
   }

   public final Object getUpper() {
      return this.upper;
   }

   public final Object getLowerBound() {
      return this.lower;
   }

   public final Object getUpperBound() {
      return this.upper;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApproximationBounds)) {
         return false;
      } else {
         ApproximationBounds bounds = (ApproximationBounds)other;
         // Lower is compared first; upper is compared only when lower matches.
         if (!Intrinsics.areEqual(this.lower, bounds.lower)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.upper, bounds.upper);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the hashes as lowerHash * 31 + upperHash, with null counting as 0; for example,
      // hashes 2 and 5 give 67.
      Object value = this.lower;
      int upperHash = 0;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.upper;
      if (value != null) {
         upperHash = value.hashCode();
      }

      return result + upperHash;
   }

   @Override
   public String toString() {
      return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
   }
}
