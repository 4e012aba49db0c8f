/*
 * Bundles a type parameter descriptor with an in and an out projection, all fixed at construction,
 * and asks the shared type checker to relate the two projections.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import s4.h_2;

import u5.v_2;

final class CapturedType {
   private final v_2 inProjection;
   private final v_2 outProjection;
   private final TypeParameterDescriptor typeParameter;

   public CapturedType(TypeParameterDescriptor typeParameter, v_2 inProjection, v_2 outProjection) {
      // Each argument is passed with its parameter name before any field is assigned, so all three
      // calls run ahead of storing.
      h_2.f(typeParameter, "typeParameter");
      h_2.f(inProjection, "inProjection");
      h_2.f(outProjection, "outProjection");
      this.typeParameter = typeParameter;
      this.inProjection = inProjection;
      this.outProjection = outProjection;
   }

   public final v_2 getInProjection() {
      return this.inProjection;
   }

   public final v_2 getOutProjection() {
      return this.outProjection;
   }

   public final TypeParameterDescriptor getTypeParameter() {
      return this.typeParameter;
   }

   // Checks the in projection against the out projection with the default type checker.
   public final boolean isSubtypeOf() {
      // Uses the shared static checker instance rather than creating a new one.
      KotlinTypeChecker checker = KotlinTypeChecker.a;
      v_2 inType = this.inProjection;
      return checker.c(inType, this.outProjection);
   }
}
