/*
 * Resolves a function descriptor by asking the resolver entries from the subclass's getResolvers
 * in list order. The first entry whose isApplicable accepts the descriptor produces the result.
 */
package app.descriptor.resolve;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public abstract class DescriptorResolver {
   public final ResolutionResult resolve(FunctionDescriptor functionDescriptor) {
      Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");

      // The first resolver that applies to the descriptor decides the result
      for (ResolverEntry resolver : (List<ResolverEntry>) getResolvers()) {
         if (resolver.isApplicable(functionDescriptor)) {
            return resolver.resolve(functionDescriptor);
         }
      }

      // Reached when no entry applies, including when the list is empty.
      return ResolutionResult.Unresolved.INSTANCE;
   }

   public abstract List getResolvers();
}
