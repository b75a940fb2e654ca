package accessories.dialogs

import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.shop.FormatUtils
import app.shop.JsonCodec
import app.shop.SubscriptionErrors
import pro.elde.app.core.ErrorReporter
import common.ApiException
import common.AuthException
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

    /** Pulls the human message out of any API error shape. */
    fun extractErrorMessage(e: Exception, fallback: String?): String? {
        // Subscription-specific messages take precedence over any payload text.
        SubscriptionErrors.messageFor(e)?.let { return it }
        val apiError = e as? ApiException
        // Candidates are tried in order error, hint, message; the first usable one wins and nulls
        // are dropped.
        val candidates = listOfNotNull(apiError?.error, apiError?.hint, e.message)
        for (raw in candidates) {
            val msg = raw.trim()
            // JSON-looking text yields its "error" string; a parse failure, a missing key or a
            // blank value moves on to the next candidate.
            if (msg.startsWith("{")) {
                runCatching { JsonCodec.json.parseToJsonElement(msg).jsonObject["error"]?.jsonPrimitive?.contentOrNull }
                    .getOrNull()?.takeIf { it.isNotBlank() }?.let { return it }
            } else if (msg.isNotBlank() && msg.length < 160 && !msg.contains("http", ignoreCase = true) &&
                e is ApiException && msg == e.error) {
                // a plain short message is fine; skip raw HTML/text fallbacks
                return msg
            }
        }
        // Fallback may itself be null.
        return fallback
    }

    fun getBoundReceiver(ctx: PropertyCallContext): Any? {
        return ReflectionUtils.receiverOf(ctx.property.boundReceiver, ctx.property.descriptor)
    }

    /** Turns any thrown error into a clean localized message. */
    fun toUserMessage(e: Throwable): String {
        // Cancellation is checked first so it is never reported or mapped to another message.
        if (e is CancellationException) return "İşlem iptal edildi."
        // Subscription errors have their own message.
        SubscriptionErrors.messageFor(e)?.let { return it }
        if (e is AuthException) {
            val m = e.hint ?: e.error
            return if (m.contains("expired", ignoreCase = true) || m.contains("invalid", ignoreCase = true))
                "Kod hatalı ya da süresi dolmuş." else m
        }
        if (e is ApiException) {
            // If the URL path cannot be read it becomes "", so neither the storage nor the auth
            // branch matches.
            val path = runCatching { e.response.call.request.url.encodedPath }
                .getOrDefault("")
            // Storage errors are always reported, whatever message is shown.
            if ("/storage/" in path) {
                ErrorReporter.report("storage", e)
                val detail = listOfNotNull(e.error, e.hint).joinToString(" ")
                // Order matters: a permission denial or 403 wins over size, and size wins over
                // MIME type.
                return when {
                    detail.contains("row-level security", ignoreCase = true) || e.status == 403 ->
                        "Fotoğraf yüklenemedi: bu işlem için yetkiniz yok. İşletme sahibi olarak giriş yaptığınızdan emin olun."
                    detail.contains("exceeded", ignoreCase = true) || detail.contains("too large", ignoreCase = true) || e.status == 413 ->
                        "Fotoğraf çok büyük. Daha küçük bir fotoğraf seçin."
                    detail.contains("mime", ignoreCase = true) ->
                        "Bu dosya türü desteklenmiyor. Fotoğraf seçin."
                    else -> "Fotoğraf yüklenemedi. Bağlantınızı kontrol edip tekrar deneyin."
                }
            }
            // Any other API error falls through to the generic checks below.
            if ("/auth/" in path) return "Giriş yapılamadı. Tekrar deneyin."
        }
        // Connection failures are checked only after the API-specific paths.
        if (e is IOException) return "Sunucuya bağlanılamadı. İnternet bağlantınızı kontrol edin."
        // Raw text is the API error, else the exception message, else an empty string.
        val raw = (e as? ApiException)?.error ?: (e.message ?: "")
        val detail = listOfNotNull(raw, (e as? ApiException)?.hint).joinToString(" ")
        // Specific constraint names are checked before the noise list; "violates foreign key"
        // would otherwise be caught by "violates".
        return when {
            "devices_one_active_per_imei" in detail || ("duplicate key" in detail && "imei" in detail) ->
                "Bu IMEI stokta başka bir cihazda kayıtlı."
            "violates foreign key" in detail && "sales" in detail ->
                "Satış geçmişi olan cihaz silinemez. Gerekirse durumunu değiştirin."
            "imei_check" in detail ->
                "IMEI 15 haneli olmalı."
            "devices_network_price_range" in detail ->
                "Ağ fiyatı en çok 10.000.000 ₺ olabilir."
            "başka bir işletmeye ait" in detail || "başka bir dükkâna ait" in detail ->
                "Bu etiket başka bir işletmeye ait; sizin işletmenizde kullanılamaz."
            "products_barcode_idx" in detail ->
                "Bu barkod başka bir üründe kayıtlı."
            // Never show raw backend/SQL noise to the user.
            listOf("schema cache", "relation", "column", "function", "permission denied",
                "violates", "syntax", "JWT", "does not exist", "could not",
                "invalid input", "JSON", "Serializ", "Expected", "kotlinx", "Exception")
                .any { raw.contains(it, ignoreCase = true) } -> {
                // Errors are reported only when their text is hidden behind the generic message.
                ErrorReporter.report(null, e)
                "Bir sorun oluştu. Biraz sonra tekrar deneyin."
            }
            else -> {
                // Turkish titlecasing maps a leading "i" to "İ", so "istanbul" becomes "İstanbul".
                val clean = raw.replaceFirstChar { it.titlecase(FormatUtils.TURKISH_LOCALE) }
                // An empty raw text gets the generic message and is reported.
                if (clean.isBlank()) {
                    ErrorReporter.report(null, e)
                    "Bir sorun oluştu. Biraz sonra tekrar deneyin."
                } else clean
            }
        }
    }
}
