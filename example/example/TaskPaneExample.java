package example;

import javax.swing.SwingUtilities;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

/**
 * Shows a task pane that asks a question in a modal dialog,
 * prints the commit value it returns, and exits.
 */
public final class TaskPaneExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            Object commitValue = TaskPaneBuilder.create()
                    .title("Save Document")
                    .mainInstructionText("Do you want to save the changes?")
                    .contentText("Your changes will be lost if you don't save them.")
                    .commitCommands(CommandValue.YES, CommandValue.NO)
                    .showDialogReturnCommitValue();
            System.out.println(commitValue);
            System.exit(0);
        });
    }

}
