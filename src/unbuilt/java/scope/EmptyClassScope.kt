/*
 * One class serves two roles. As a parts provider it always returns empty lists, and as a function
 * filter its behaviour is set by kind. Four shared instances cover kinds 0 to 3.
 */
package scope

import declarations.FunctionDescriptor
import descriptors.ClassDescriptor
import names.Name

class EmptyClassScope(@JvmField val kind: Int) : ClassPartsProvider, DeclarationFilter {
    override fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor,
    ): Collection<Nothing> = emptyList()

    // Kind 1 accepts every function; the other kinds reject functions carrying the marker annotation.
    override fun acceptsDescriptor(
        classDescriptor: ClassDescriptor,
        function: FunctionDescriptor,
    ): Boolean =
        when (kind) {
            1 -> true
            else -> !function.annotations.hasAnnotation(FilterMarkers.MARKER_ANNOTATION)
        }

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getSuperTypes(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    /**
     * Only ALLOW_ALL behaves differently. NO_OP, EMPTY_SUPERTYPES and EMPTY_NESTED all act the
     * same, because every getter returns an empty list and acceptsDescriptor treats every kind
     * other than 1 identically.
     */
    companion object {
        @JvmField
        val NO_OP = EmptyClassScope(0)

        @JvmField
        val ALLOW_ALL = EmptyClassScope(1)

        @JvmField
        val EMPTY_SUPERTYPES = EmptyClassScope(2)

        @JvmField
        val EMPTY_NESTED = EmptyClassScope(3)
    }
}
