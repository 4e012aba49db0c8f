/*
 * Lists four callable kinds: a function, a property, and a property getter or setter.
 */
package app.reflect2;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
