/*
 * Checks that a task pane run with a worker shows the worker's progress and is closed by the
 * worker finishing, not by the test. The background method sets progress to 60 and then polls the
 * pane's progress bar on the event dispatch thread until it shows 60 or roughly four seconds have
 * passed. The test then checks the elapsed time, the recorded and pane progress, that the worker
 * is done, and that the dialog no longer shows.
 */
package com.jgoodies.jsdl.core.pane.task;

import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;

class TaskPaneWorkerTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    @Test
    void showsTheWorkersProgressAndClosesWhenDone() {
        TaskPaneBuilder builder = TaskPaneBuilder.create()
                .title("Copying Files")
                .mainInstructionText("Copying your files")
                .progressVisible(true)
                .commitCommands(CommandValue.CANCEL);
        TaskPane pane = builder.build();
        // -1 means the bar has not been read yet, and -2 means the pane did not hold exactly one
        // progress bar.
        AtomicInteger shownProgress = new AtomicInteger(-1);
        TaskPaneWorker<String, Void> worker = new TaskPaneWorker<>() {
            @Override
            protected String doInBackground() throws Exception {
                setProgress(60);
                // Wait until the pane's progress bar shows the progress
                for (int i = 0; i < 200 && shownProgress.get() != 60; i++) {
                    Thread.sleep(20);
                    // invokeAndWait reads the bar on the event dispatch thread and blocks the
                    // worker until the read is done.
                    EventQueue.invokeAndWait(() -> {
                        List<JProgressBar> bars = findAll(pane, JProgressBar.class, b -> true);
                        shownProgress.set(bars.size() == 1 ? bars.get(0).getValue() : -2);
                    });
                }
                return "copied";
            }
        };
        AtomicReference<JDialog> dialog = new AtomicReference<>();
        long start = System.currentTimeMillis();
        // The consumer only records the dialog and clicks nothing, so the dialog can close only
        // when the worker completes.
        showModal(() -> builder.showDialogAndExecute(worker), dialog::set);
        // The 8 second limit lies well above the loop's 4 second polling cap.
        assertTrue(System.currentTimeMillis() - start < 8000, "closed by the worker, not by the test's timeout");
        assertEquals(60, shownProgress.get());
        assertEquals(60, pane.getProgressValue());
        assertTrue(worker.isDone());
        // The check holds both when the dialog is hidden and when none was ever passed to the
        // consumer.
        assertFalse(dialog.get() != null && dialog.get().isShowing());
    }
}
