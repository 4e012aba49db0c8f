/*
 * Bundles a type parameter descriptor with an in and an out projection, all fixed at construction,
 * and asks the shared type checker to relate the two projections.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

final class CapturedType {
   private final KotlinType inProjection;
   private final KotlinType outProjection;
   private final TypeParameterDescriptor typeParameter;

   public CapturedType(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
      // Each argument is passed with its parameter name before any field is assigned, so all three
      // calls run ahead of storing.
      Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
      Intrinsics.checkNotNullParameter(inProjection, "inProjection");
      Intrinsics.checkNotNullParameter(outProjection, "outProjection");
      this.typeParameter = typeParameter;
      this.inProjection = inProjection;
      this.outProjection = outProjection;
   }

   public final KotlinType getInProjection() {
      return this.inProjection;
   }

   public final KotlinType getOutProjection() {
      return this.outProjection;
   }

   public final TypeParameterDescriptor getTypeParameter() {
      return this.typeParameter;
   }

   // Checks the in projection against the out projection with the default type checker.
   public final boolean isSubtypeOf() {
      // Uses the shared static checker instance rather than creating a new one.
      KotlinTypeChecker checker = KotlinTypeChecker.DEFAULT;
      KotlinType inType = this.inProjection;
      return checker.isSubtypeOf(inType, this.outProjection);
   }
}
