package com.jgoodies.jsdl.core;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.Timer;

/**
 * Runs test code on the Event Dispatch Thread, drives modal dialogs
 * from a timer, and finds components in a container tree.
 */
public final class SwingTestSupport {

    private static final int MODAL_TIMEOUT_MILLIS = 10_000;

    private SwingTestSupport() {
    }


    /**
     * Runs the given code on the Event Dispatch Thread and returns its result;
     * rethrows what it throws.
     */
    public static <T> T onEdt(Callable<T> code) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Runnable runnable = () -> {
            try {
                result.set(code.call());
            } catch (Throwable t) {
                failure.set(t);
            }
        };
        try {
            if (EventQueue.isDispatchThread()) {
                runnable.run();
            } else {
                EventQueue.invokeAndWait(runnable);
            }
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        Throwable t = failure.get();
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t != null) {
            throw new IllegalStateException(t);
        }
        return result.get();
    }


    public static void onEdt(Runnable code) {
        onEdt(() -> {
            code.run();
            return null;
        });
    }


    /**
     * Runs {@code show}, which opens a modal dialog, on the Event Dispatch Thread;
     * once a new dialog is showing, hands it to {@code whileShown}.
     * A dialog still showing after a timeout, or whose {@code whileShown} failed,
     * is disposed, so no test waits for a person.
     *
     * @return what {@code show} returns
     */
    public static <T> T showModal(Callable<T> show, Consumer<JDialog> whileShown) {
        return onEdt(() -> {
            AtomicReference<Throwable> failure = new AtomicReference<>();
            List<Window> before = new ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    before.add(w);
                }
            }
            long start = System.currentTimeMillis();
            AtomicBoolean handed = new AtomicBoolean();
            Timer timer = new Timer(50, e -> {
                if (System.currentTimeMillis() - start > MODAL_TIMEOUT_MILLIS) {
                    ((Timer) e.getSource()).stop();
                    for (Window w : Window.getWindows()) {
                        if (!before.contains(w)) {
                            w.dispose();
                        }
                    }
                    return;
                }
                for (Window w : Window.getWindows()) {
                    if (!handed.get() && w instanceof JDialog && w.isShowing() && !before.contains(w)) {
                        handed.set(true);
                        // Run after the queued events, among them the dialog's "shown" event.
                        EventQueue.invokeLater(() -> {
                            try {
                                whileShown.accept((JDialog) w);
                            } catch (Throwable t) {
                                failure.set(t);
                                w.dispose();
                            }
                        });
                    }
                }
            });
            timer.start();
            try {
                T result = show.call();
                if (failure.get() != null) {
                    throw new AssertionError(failure.get());
                }
                return result;
            } finally {
                timer.stop();
            }
        });
    }


    /**
     * Returns the components of the given type in the container tree that match the filter.
     */
    public static <C extends Component> List<C> findAll(Container root, Class<C> type, Predicate<C> filter) {
        List<C> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && filter.test(type.cast(c))) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(findAll((Container) c, type, filter));
            }
        }
        return found;
    }


    /**
     * Returns the only button in the container tree that shows the given text.
     */
    public static AbstractButton button(Container root, String text) {
        List<AbstractButton> buttons = findAll(root, AbstractButton.class, b -> text.equals(b.getText()));
        if (buttons.size() != 1) {
            throw new AssertionError(buttons.size() + " buttons with the text \"" + text + "\"");
        }
        return buttons.get(0);
    }


    /**
     * Disposes every window left open.
     */
    public static void disposeWindows() {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

}
