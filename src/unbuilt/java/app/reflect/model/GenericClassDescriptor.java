/*
 * A declaration descriptor that exposes its type parameters as an ArrayList.
 */
package app.reflect.model;

import java.util.ArrayList;

public interface GenericClassDescriptor extends DeclarationDescriptor {
    ArrayList getTypeParameters();
}
