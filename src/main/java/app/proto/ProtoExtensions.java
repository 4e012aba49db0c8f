/*
 * Defines a fixed set of protobuf extension descriptors on the metadata message types and adds
 * them all to an extension registry. The static block builds each descriptor once from the
 * containing message's default instance, a value type, a number and a value class. registerAll
 * then passes every descriptor to the registry it is given. ProtoStreams creates a fresh registry,
 * calls registerAll and only then parses a PackageFragmentProto, so a descriptor left out of
 * registerAll is not in the registry used for that parse.
 */
package app.proto;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.d_2;
import kotlin.reflect.jvm.internal.impl.protobuf.l_2;

public abstract class ProtoExtensions {
    /**
     * Built with n from PackageProto's default instance and the value 0, with the INT32 type and
     * Integer values. All the other descriptors carry message values.
     */
    public static final GeneratedMessageLite.f_2 packageIntValue;
    public static final GeneratedMessageLite.f_2 classAnnotation;
    public static final GeneratedMessageLite.f_2 constructorAnnotation;
    public static final GeneratedMessageLite.f_2 functionAnnotation;
    public static final GeneratedMessageLite.f_2 propertyAnnotation;
    /**
     * Same containing type and value type as propertyAnnotation. Only the number passed differs:
     * 152 here and 153 in the next field.
     */
    public static final GeneratedMessageLite.f_2 propertyAnnotation152;
    public static final GeneratedMessageLite.f_2 propertyAnnotation153;
    /**
     * Built with n, taking the argument value's default instance twice and
     * AnnotationProto.Argument.Value as its value class.
     */
    public static final GeneratedMessageLite.f_2 propertyArgumentValue;
    public static final GeneratedMessageLite.f_2 enumEntryAnnotation;
    public static final GeneratedMessageLite.f_2 valueParameterAnnotation;
    public static final GeneratedMessageLite.f_2 typeAnnotation;
    public static final GeneratedMessageLite.f_2 typeParameterAnnotation;

    static {
        // The static block runs when the class is first used, so registerAll always finds every
        // descriptor already built.
        packageIntValue = GeneratedMessageLite.n(PackageProto.getDefaultInstance(), 0, null, null, 151, l_2.b_2.INT32, Integer.class);
        ClassProto classDefault = ClassProto.getDefaultInstance();
        AnnotationProto annotationDefault = AnnotationProto.getDefaultInstance();
        // One MESSAGE type value shared by all the message-valued descriptors below.
        l_2.b_2 messageType = l_2.b_2.MESSAGE;
        // Every annotation descriptor is built with m, AnnotationProto's default instance, null,
        // the MESSAGE type, false and AnnotationProto.class. They differ only in the containing
        // message and the number passed.
        classAnnotation = GeneratedMessageLite.m(classDefault, annotationDefault, null, 150, messageType, false, AnnotationProto.class);
        constructorAnnotation = GeneratedMessageLite.m(ConstructorProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        functionAnnotation = GeneratedMessageLite.m(FunctionProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        propertyAnnotation = GeneratedMessageLite.m(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        propertyAnnotation152 = GeneratedMessageLite.m(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 152, messageType, false, AnnotationProto.class);
        propertyAnnotation153 = GeneratedMessageLite.m(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 153, messageType, false, AnnotationProto.class);
        propertyArgumentValue = GeneratedMessageLite.n(PropertyProto.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), null, 151, messageType, AnnotationProto.Argument.Value.class);
        enumEntryAnnotation = GeneratedMessageLite.m(EnumEntryProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        valueParameterAnnotation = GeneratedMessageLite.m(ValueParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        typeAnnotation = GeneratedMessageLite.m(TypeProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
        typeParameterAnnotation = GeneratedMessageLite.m(TypeParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
    }

    /**
     * Changes the caller's registry in place, one call per descriptor; the same registry must then
     * be the one passed to parseFrom.
     */
    public static void registerAll(d_2 registry) {
        registry.a(packageIntValue);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyAnnotation152);
        registry.a(propertyAnnotation153);
        registry.a(propertyArgumentValue);
        registry.a(enumEntryAnnotation);
        registry.a(valueParameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
