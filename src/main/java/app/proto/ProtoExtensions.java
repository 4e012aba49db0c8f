/*
 * Defines a fixed set of protobuf extension descriptors on the metadata message types and adds
 * them all to an extension registry. The static block builds each descriptor once from the
 * containing message's default instance, a value type, a number and a value class. registerAll
 * then passes every descriptor to the registry it is given. ProtoStreams creates a fresh registry,
 * calls registerAll and only then parses a PackageFragmentProto, so a descriptor left out of
 * registerAll is not in the registry used for that parse.
 */
package app.proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ProtoExtensions {
    /**
     * Built with n from PackageProto's default instance and the value 0, with the INT32 type and
     * Integer values. All the other descriptors carry message values.
     */
    public static final GeneratedMessageLite.GeneratedExtension packageIntValue;
    public static final GeneratedMessageLite.GeneratedExtension classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension functionAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation;
    /**
     * Same containing type and value type as propertyAnnotation. Only the number passed differs:
     * 152 here and 153 in the next field.
     */
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation152;
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation153;
    /**
     * Built with n, taking the argument value's default instance twice and
     * AnnotationProto.Argument.Value as its value class.
     */
    public static final GeneratedMessageLite.GeneratedExtension propertyArgumentValue;
    public static final GeneratedMessageLite.GeneratedExtension enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension valueParameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeParameterAnnotation;

    static {
        // The static block runs when the class is first used, so registerAll always finds every
        // descriptor already built.
        packageIntValue = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
        ProtoBuf.Class classDefault = ProtoBuf.Class.getDefaultInstance();
        ProtoBuf.Annotation annotationDefault = ProtoBuf.Annotation.getDefaultInstance();
        // One MESSAGE type value shared by all the message-valued descriptors below.
        WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
        // Every annotation descriptor is built with m, AnnotationProto's default instance, null,
        // the MESSAGE type, false and AnnotationProto.class. They differ only in the containing
        // message and the number passed.
        classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, messageType, false, ProtoBuf.Annotation.class);
        constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        propertyAnnotation152 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 152, messageType, false, ProtoBuf.Annotation.class);
        propertyAnnotation153 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 153, messageType, false, ProtoBuf.Annotation.class);
        propertyArgumentValue = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), null, 151, messageType, ProtoBuf.Annotation.Argument.Value.class);
        enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        valueParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
        typeParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, messageType, false, ProtoBuf.Annotation.class);
    }

    /**
     * Changes the caller's registry in place, one call per descriptor; the same registry must then
     * be the one passed to parseFrom.
     */
    public static void registerAll(ExtensionRegistryLite registry) {
        registry.add(packageIntValue);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyAnnotation152);
        registry.add(propertyAnnotation153);
        registry.add(propertyArgumentValue);
        registry.add(enumEntryAnnotation);
        registry.add(valueParameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
