package com.jgoodies.jsdl.core.pane.task;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker;

/**
 * A {@code SwingWorker} that performs a background task for a
 * {@link TaskPane}: it forwards its progress (0 to 100) to the pane's
 * progress value and closes the pane when its work is done.
 * <p>
 * Subclasses implement {@code doInBackground()} and report
 * their progress via {@code setProgress(int)}.
 *
 * @param <T> the result type returned by {@code doInBackground} and {@code get}
 * @param <V> the type of the intermediate results published by {@code publish}
 *
 * @see TaskPaneBuilder#showDialogAndExecute(TaskPaneWorker)
 */
public abstract class TaskPaneWorker<T, V> extends SwingWorker<T, V> {

    private TaskPane taskPane;


    // Instance Creation ******************************************************

    /**
     * Constructs a worker that forwards its progress to its task pane.
     */
    protected TaskPaneWorker() {
        addPropertyChangeListener(new ProgressHandler());
    }


    // Accessors **************************************************************

    /**
     * Sets the task pane that shows this worker's progress
     * and that is closed when the work is done.
     *
     * @param pane the task pane of this worker
     */
    public final void setTaskPane(TaskPane pane) {
        this.taskPane = pane;
    }


    // Overriding SwingWorker Behavior ****************************************

    /**
     * Closes the task pane. Invoked on the Event-Dispatch-Thread
     * when the background work is done.
     */
    @Override
    protected void done() {
        taskPane.close();
    }


    // Helper Class ***********************************************************

    /**
     * Forwards this worker's progress to the task pane's progress value.
     */
    private final class ProgressHandler implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("progress".equals(evt.getPropertyName())) {
                taskPane.setProgressValue(((Integer) evt.getNewValue()).intValue());
            }
        }

    }

}
