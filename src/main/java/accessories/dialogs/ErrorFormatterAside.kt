// The first commit's kotlin-reflect internals cut from ErrorFormatter.kt (in the build), moved here unchanged; out of the
// build: its names (common.PropertyCallContext, DescriptorMapper, the Bound*/Unbound* callers, ...) are declared nowhere and
// nothing calls these members.
package accessories.dialogs

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import common.BoundFieldGetter
import common.BoundFieldSetter
import common.BoundInlineGetterCaller
import common.BoundJvmCaller
import common.BoundJvmStaticCaller
import common.BoundJvmStaticFieldGetter
import common.BoundJvmStaticFieldSetter
import common.BoundStaticCaller
import common.ClassKind
import common.ClassTypes
import common.DescriptorMapper
import common.DescriptorUtils
import common.FieldCaller
import common.FieldGetter
import common.FieldSetter
import common.InlineClassAnnotation
import common.InlineClassUtils
import common.JavaClassMembers
import common.JavaFieldSignature
import common.JavaMethodSignature
import common.JvmCaller
import common.JvmFlags
import common.KotlinPropertySignature
import common.KotlinReflectionError
import common.MethodSignature
import proto.MethodSignatureProto
import common.NullabilityUtils
import common.PropertyCallContext
import common.PropertyDescriptorImpl
import common.SyntheticPropertySignature
import common.UnboundInlineGetterCaller
import common.UnboundJvmCaller
import common.UnitCaller
import common.Visibility

internal object ErrorFormatter {
    fun createJvmCaller(ctx: PropertyCallContext, isGetter: Boolean): JvmCaller {
        // Signatures matching the uncallable pattern get UnitCaller and skip every lookup below.
        if (JavaClassMembers.UNCALLABLE_SIGNATURE.matches(ctx.property.signature)) return UnitCaller
        
        val signature = DescriptorMapper.createPropertyCallSignature(ctx.property.descriptor)
        val setter: MethodSignatureProto?
        val caller: JvmCaller
        
        when (signature) {
            is KotlinPropertySignature -> {
                val nameResolver = signature.getterSignature
                val flags = signature.propertySignature
                setter = if (isGetter) {
                    // Bit 4 of the flags marks a recorded getter and bit 8 a recorded setter;
                    // without the bit, setter stays null and lookup falls through to the field
                    // path.
                    if ((flags.flags and 4) == 4) flags.getter else null
                } else if ((flags.flags and 8) == 8) flags.setter else null
                
                // Name and desc are indexes into the string table, resolved through nameResolver
                // before the method lookup.
                val javaMethod = setter?.let {
                    ctx.property.owner.findMethod(
                        nameResolver.getString(it.name),
                        nameResolver.getString(it.desc)
                    )
                }
                
                if (javaMethod == null) {
                    // An internal underlying property of an inline class is read through its
                    // underlying field's getter, not an accessor method.
                    if (InlineClassUtils.isInlineClass(ctx.property.descriptor) &&
                        ctx.property.descriptor.visibility == Visibility.INTERNAL
                    ) {
                        val field = ReflectionUtils.findUnderlyingField(ctx.property.descriptor.containingDeclaration)
                            ?: throw KotlinReflectionError("Underlying property of inline class ${ctx.property} should have a field")
                        val klass = ReflectionUtils.findUnderlyingGetter(field, ctx.property.descriptor)
                        caller = if (ctx.isBound) {
                            BoundInlineGetterCaller(klass, getBoundReceiver(ctx))
                        } else {
                            UnboundInlineGetterCaller(klass, ClassTypes.wrap(klass.declaringClass))
                        }
                    } else {
                        // With neither an accessor nor a field, the property cannot be called, so
                        // this throws.
                        val field = ctx.property.lazyField.value
                            ?: throw KotlinReflectionError("No accessors or field is found for property ${ctx.property}")
                        caller = createFieldCaller(ctx, isGetter, field)
                    }
                } else {
                    // A static accessor takes no instance receiver; the unbound callers get 0 for
                    // instance, 1 for annotated static and 2 for other static accessors.
                    val isJvmStatic = Modifier.isStatic(javaMethod.modifiers)
                    
                    if (isJvmStatic) {
                        if (ctx.property.descriptor.annotations.hasAnnotation(InlineClassAnnotation.INSTANCE)) {
                            caller = if (ctx.isBound) {
                                BoundJvmStaticCaller(javaMethod)
                            } else {
                                UnboundJvmCaller(1, javaMethod)
                            }
                        } else {
                            caller = if (ctx.isBound) {
                                BoundStaticCaller(javaMethod, false, getBoundReceiver(ctx))
                            } else {
                                UnboundJvmCaller(2, javaMethod)
                            }
                        }
                    } else {
                        caller = if (ctx.isBound) {
                            BoundJvmCaller(javaMethod, getBoundReceiver(ctx))
                        } else {
                            UnboundJvmCaller(0, javaMethod)
                        }
                    }
                }
            }
            is JavaFieldSignature -> {
                caller = createFieldCaller(ctx, isGetter, signature.field)
            }
            is JavaMethodSignature -> {
                val method = if (isGetter) {
                    signature.getMethod
                } else {
                    // A Java method property without setMethod fails here rather than falling back
                    // to a field.
                    signature.setMethod
                        ?: throw KotlinReflectionError("No source found for setter of Java method property: ${signature.getMethod}")
                }
                caller = if (ctx.isBound) {
                    BoundJvmCaller(method, getBoundReceiver(ctx))
                } else {
                    UnboundJvmCaller(0, method)
                }
            }
            is SyntheticPropertySignature -> {
                val accessor: MethodSignature = if (isGetter) {
                    signature.getMethod
                } else {
                    signature.setMethod
                        ?: throw KotlinReflectionError("No setter found for property ${ctx.property}")
                }
                val javaMethod = ctx.property.owner.findMethod(accessor.signature.name, accessor.signature.desc)
                    ?: throw KotlinReflectionError("No accessor found for property ${ctx.property}")
                // The static check does not change which caller is used here.
                Modifier.isStatic(javaMethod.modifiers)
                // This branch returns directly, without passing through wrapCaller.
                return if (ctx.isBound) {
                    BoundJvmCaller(javaMethod, getBoundReceiver(ctx))
                } else {
                    UnboundJvmCaller(0, javaMethod)
                }
            }
        }
        // Every branch that sets caller ends here and is wrapped with the context descriptor.
        return ReflectionUtils.wrapCaller(ctx.descriptor, caller, false)
    }

    fun createFieldCaller(ctx: PropertyCallContext, isGetter: Boolean, field: Field): FieldCaller {
        val descriptor = ctx.property.descriptor
        val parent = descriptor.containingDeclaration
        
        // Properties matched here always use the instance field callers below.
        if (!(DescriptorUtils.isTopLevelOrObject(parent) &&
            (!DescriptorUtils.isInterface(parent.containingDeclaration, ClassKind.INTERFACE) &&
             !DescriptorUtils.isInterface(parent.containingDeclaration, ClassKind.ANNOTATION_CLASS) ||
             (descriptor is PropertyDescriptorImpl && JvmFlags.isNullable(descriptor.flags))))) {
            
            // Only static fields take the static callers; a non-static field falls through to the
            // instance callers.
            if (Modifier.isStatic(field.modifiers)) {
                if (ctx.property.descriptor.annotations.hasAnnotation(InlineClassAnnotation.INSTANCE)) {
                    return if (isGetter) {
                        if (ctx.isBound) BoundJvmStaticFieldGetter(field, false)
                        else FieldGetter(field, true, 1)
                    } else {
                        if (ctx.isBound) {
                            BoundJvmStaticFieldSetter(field, hasNonNullFlag(ctx), false)
                        } else {
                            FieldSetter(field, hasNonNullFlag(ctx), true, 1)
                        }
                    }
                } else {
                    return if (isGetter) {
                        // Unannotated static fields use the same caller whether bound or not, and
                        // no receiver is read.
                        FieldGetter(field, false, 2)
                    } else {
                        // Setters receive whether the declared type is non-nullable.
                        FieldSetter(field, hasNonNullFlag(ctx), false, 2)
                    }
                }
            }
        }
        
        return if (isGetter) {
            if (ctx.isBound) {
                BoundFieldGetter(field, getBoundReceiver(ctx))
            } else {
                FieldGetter(field, true, 0)
            }
        } else {
            if (ctx.isBound) {
                BoundFieldSetter(field, hasNonNullFlag(ctx), getBoundReceiver(ctx))
            } else {
                FieldSetter(field, hasNonNullFlag(ctx), true, 0)
            }
        }
    }

    fun hasNonNullFlag(ctx: PropertyCallContext): Boolean {
        // True means the return type is non-nullable.
        return !NullabilityUtils.isNullable(ctx.property.descriptor.returnType)
    }

    fun getBoundReceiver(ctx: PropertyCallContext): Any? {
        return ReflectionUtils.receiverOf(ctx.property.boundReceiver, ctx.property.descriptor)
    }

}
