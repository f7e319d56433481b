/*
 * A declaration descriptor that can look up a ClassElement by FqName and return its annotations.
 */
package app.reflect.model;

import elements.ClassElement;

import java.util.Collection;

import names.FqName;

public interface ClassifierDescriptor extends DeclarationDescriptor {
    ClassElement findClass(FqName fqName);

    Collection getAnnotations();
}
