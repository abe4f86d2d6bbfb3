/*
 * Looks fields up by the binary name of their type, and optionally by field name, on a class given
 * as an object or by name. A class name that cannot be loaded gives null rather than an exception,
 * so callers treat a missing class like a missing field.
 */
package com.zalmelia.probe.util;

import java.lang.reflect.Field;

/**
 * Finds fields by the name of their type. Only the fields declared on the given class itself are
 * searched; callers name the superclass when they want it.
 */
public final class ReflectionUtil {

    /**
     * Returns null when the class is missing or declares no such field.
     */
    public static Field findField(String className, String typeName, String fieldName) {
        Class<?> clazz = forName(className);
        return clazz == null ? null : findField(clazz, typeName, fieldName);
    }

    public static Field findField(Class<?> clazz, String typeName, String fieldName) {
        // Both the field's type name and its own name must match. Among several matches the first
        // from getDeclaredFields is returned, and Java does not specify that order.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType().getName().equals(typeName) && field.getName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Returns the first declared field whose type is named typeName, or null when the class is
     * missing or has none.
     */
    public static Field findFieldOfType(String className, String typeName) {
        Class<?> clazz = forName(className);
        if (clazz == null) {
            return null;
        }
        // With only the type to go on, a class that declares two JSONObject fields gives whichever
        // one getDeclaredFields lists first.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType().getName().equals(typeName)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Only ClassNotFoundException is caught. Class.forName also initialises the class, so an error
     * thrown by its static initialiser still reaches the caller.
     */
    private static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
