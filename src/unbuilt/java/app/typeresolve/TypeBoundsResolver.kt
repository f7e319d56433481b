package app.typeresolve

import android.content.Context
import app.convert.work.AnnotatedType
import app.convert.work.Nullability
import app.convert.work.NullabilityQualifierInfo
import app.types.ClassifiedType
import app.types.DescriptorUtils
import app.types.KotlinType
import app.types.TypeUtils
import callbacks.ResultCallback
import classdata.ClassDescriptorData
import descriptors.ClassDescriptor
import descriptors.TypeParameter
import descriptors.TypeParameterOwner
import app.connection.Transformer
import javadescriptors.FlexibleTypeParameter
import mapping.ClassDescriptorMapper
import qualifiers.QualifierApplicability
import resolution.ContainerContext
import typemodel.TypeBound
import typesystem.TypeSystemChecks
import typesystem.TypeSystemContext

/**
 * Сервис для извлечения и разрешения Nullability с верхних границ [TypeBound].
 * Ищет [NullabilityQualifierInfo] для параметров типа,
 * а также выполняет рекурсивный сбор вложенных аннотированных типов.
 */
class TypeBoundsResolver {
    @JvmField
    val owner: Any?

    @JvmField
    val enableQualifierFallback: Boolean

    @JvmField
    val containerContext: Any?

    @JvmField
    val attachment: Any?

    @JvmField
    val secondaryFlag: Boolean

    constructor(
        owner: TypeParameterOwner?,
        enableQualifierFallback: Boolean,
        containerContext: ContainerContext,
        applicability: QualifierApplicability?,
        secondaryFlag: Boolean
    ) {
        // Fields are typed Any? because the two constructors store different kinds of values in
        // them: owner, context or name, applicability or callback.
        this.owner = owner
        this.enableQualifierFallback = enableQualifierFallback
        this.containerContext = containerContext
        this.attachment = applicability
        this.secondaryFlag = secondaryFlag
    }

    /**
     * Вариант с контекстом Android, именем и колбэком.
     */
    constructor(
        context: Context?,
        name: String?,
        callback: ResultCallback,
        enableQualifierFallback: Boolean,
        secondaryFlag: Boolean
    ) {
        this.owner = context
        this.containerContext = name
        this.attachment = callback
        this.enableQualifierFallback = enableQualifierFallback
        this.secondaryFlag = secondaryFlag
    }

    /**
     * Возвращает плоский список аннотированных типов: саму границу
     * и все вложенные типы, собранные рекурсивно.
     */
    fun resolveAnnotations(bound: TypeBound): ArrayList<Any?> {
        // This method needs an instance from the first constructor. With the second one,
        // containerContext holds a name string and this cast throws ClassCastException.
        val context = containerContext as ContainerContext
        val defaultQualifiers = context.typeQualifiersLazy.value
        val components = context.components
        val annotations = (bound as ClassifiedType).annotations
        // Default qualifiers from the container context are merged with the bound's own
        // annotations.
        val topLevelTypeQualifier = components.qualifierHelper.mergeQualifiers(defaultQualifiers, annotations)

        val annotatedTopLevelBound = AnnotatedType(bound, topLevelTypeQualifier, null)
        val nestedTypesExtractor = Transformer(23, this)

        // Capacity 1 covers the top-level bound, which is always added. The list grows for nested
        // types.
        val results = ArrayList<Any?>(1)
        collectRecursively(annotatedTopLevelBound, results, nestedTypesExtractor)

        return results
    }

    companion object {

        /**
         * Универсальная функция рекурсивного обхода древовидной структуры.
         * Элемент добавляется в список, затем обходятся его дочерние элементы, если они есть.
         */
        @JvmStatic
        fun collectRecursively(
            item: Any?,
            destination: ArrayList<Any?>,
            nestedTypesExtractor: Transformer
        ) {
            // The parent is added before its children, so results[0] is always the top-level
            // bound. A null child list marks a leaf.
            destination.add(item)
            (nestedTypesExtractor.invoke(item) as Iterable<*>?)?.forEach { child ->
                collectRecursively(child, destination, nestedTypesExtractor)
            }
        }

        /**
         * Возвращает [ClassDescriptorData] для класса, объявляющего тип,
         * или `null`, если объявление не является [ClassDescriptor].
         */
        @JvmStatic
        fun getClassDescriptor(type: KotlinType): ClassDescriptorData? {
            // Прочитанное значение не используется.
            val fqName = DescriptorUtils.FQ_NAME
            val descriptor = type.constructor.declarationDescriptor
            val classDescriptor = if (descriptor is ClassDescriptor) descriptor else null
            // This is also null when the declaration descriptor itself is null.
            return if (classDescriptor != null) ClassDescriptorMapper.map(classDescriptor) else null
        }

        /**
         * Определяет nullability параметра типа по его верхним границам.
         *
         * @param bound параметр типа
         * @return [NullabilityQualifierInfo] с найденной nullability или null
         */
        @JvmStatic
        fun getNullabilityQualifier(bound: TypeParameter): NullabilityQualifierInfo? {
            if (bound !is FlexibleTypeParameter) return null
            val upperBounds = bound.upperBounds
            // An empty bound list or one made only of unknown bounds gives no information, so null
            // is returned.
            if (upperBounds.isEmpty()) return null

            // Если все границы неизвестные, информации нет.
            if (upperBounds.all { TypeSystemChecks.isUnknownBound(it) }) return null

            // Сначала берутся границы, если хоть у одной nullability определена;
            // иначе — развёрнутые границы.
            val effectiveTypes = upperBounds.takeIf { bounds ->
                bounds.any { getBoundNullability(it) != null }
            } ?: upperBounds.mapNotNull { TypeUtils.unwrapClassified(it as ClassifiedType) }.ifEmpty { return null }

            // NULLABLE needs every effective type to be nullable, so bounds [String?, Any] give
            // NOT_NULL.
            val nullability = if (
                effectiveTypes.all { TypeSystemChecks.isNullable(it) }
            ) {
                Nullability.NULLABLE
            } else {
                Nullability.NOT_NULL
            }

            // The flag is true only when the unwrapped list was chosen, because takeIf returns the
            // very same list instance when the raw bounds are used.
            return NullabilityQualifierInfo(
                nullability,
                effectiveTypes !== upperBounds
            )
        }

        /**
         * Определяет nullability границы по её нижней и верхней границе типа.
         * Возвращает null, если она не определена.
         */
        @JvmStatic
        fun getBoundNullability(bound: TypeBound): Nullability? {
            val context = TypeSystemContext
            return when {
                // The lower bound is checked first. The only case left undetermined is a non-null
                // lower bound with a nullable upper bound, which returns null.
                TypeSystemChecks.isMarkedNullable(context.lowerBound(bound)) -> Nullability.NULLABLE
                TypeSystemChecks.isMarkedNullable(context.upperBound(bound)).not() -> Nullability.NOT_NULL
                else -> null
            }
        }
    }
}
