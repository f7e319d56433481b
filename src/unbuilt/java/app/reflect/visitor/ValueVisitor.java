/*
 * A visitor with one callback per Java primitive type, plus string and enum values.
 * visitAnnotation returns another ValueVisitor and visitArray returns a FieldVisitor for nested
 * content. getDefinition returns a MessageEvent.
 */
package app.reflect.visitor;

import adapters.TypeAdapter;

import app.captions.codec.MessageEvent;

import app.settings2.ElementDescriptor;

public interface ValueVisitor {
    ValueVisitor visitAnnotation(ElementDescriptor descriptor);

    void visitEnd();

    void visitDouble(double value);

    void visitShort(short value);

    void visitByte(byte value);

    void visitBoolean(boolean value);

    void visitInt(int value);

    void visitEnum(TypeAdapter enumType, Object value);

    void visitFloat(float value);

    FieldVisitor visitArray(ElementDescriptor descriptor);

    MessageEvent getDefinition();

    void visitLong(long value);

    void visitChar(char value);

    void visitString(String value);
}
