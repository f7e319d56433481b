/*
 * Field callbacks for a described element: a visit check, a field call with access, type and
 * value, and an end call.
 */
package app.reflect.visitor;

import adapters.TypeAdapter;

import app.settings2.ElementDescriptor;

public interface FieldVisitor {
    boolean shouldVisit(ElementDescriptor descriptor);

    void visitField(ElementDescriptor descriptor, int access, TypeAdapter type, Object value);

    void visitEnd(ElementDescriptor descriptor);
}
