/*
 * Stand-in for the outside package com.jgoodies.application.listener, written
 * for this project from its callers; it is not part of this project.
 */
package com.jgoodies.application.listener;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Registers Swing listeners that call the annotated methods of a target.
 */
public final class Listeners {

    private Listeners() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Calls each method of {@code target} annotated with
     * {@link ListSelectionListener} when the selection of {@code model} changes.
     */
    public static void addListSelectionListener(ListSelectionModel model, Object target) {
        List<Method> methods = annotatedMethods(target, ListSelectionListener.class);
        model.addListSelectionListener(evt -> invoke(methods, target, evt));
    }


    /**
     * Calls each method of {@code target} annotated with
     * {@link TreeSelectionListener} when the selection of {@code model} changes.
     */
    public static void addTreeSelectionListener(TreeSelectionModel model, Object target) {
        List<Method> methods = annotatedMethods(target, TreeSelectionListener.class);
        model.addTreeSelectionListener(evt -> invoke(methods, target, evt));
    }


    private static List<Method> annotatedMethods(Object target, Class<? extends Annotation> annotation) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }


    private static void invoke(List<Method> methods, Object target, EventObject evt) {
        for (Method method : methods) {
            try {
                method.invoke(target, evt);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

}
