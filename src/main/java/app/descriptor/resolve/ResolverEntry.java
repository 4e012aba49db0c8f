package app.descriptor.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

/**
 * One resolver in DescriptorResolver's list: says whether it applies to a function descriptor
 * and, if so, gives the result for it.
 */
public abstract class ResolverEntry {
   public abstract boolean isApplicable(FunctionDescriptor functionDescriptor);

   public abstract ResolutionResult resolve(FunctionDescriptor functionDescriptor);
}
