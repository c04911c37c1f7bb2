package com.jgoodies.jsdl.core.internal;

import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.forms.builder.AbstractButtonPanelBuilder;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.ConstantSize;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.focus.JGLayoutFocusTraversalPolicy;
import com.jgoodies.jsdl.core.CommandValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * An command bar flavor of a ButtonPanelBuilder, suitable for a typical command
 * bar with a number of command buttons.
 *
 */
public final class JSDLCommandBarBuilder extends AbstractButtonPanelBuilder {

    private static final ColumnSpec[] COL_SPECS = new ColumnSpec[] {};

    private static final RowSpec[] ROW_SPECS = new RowSpec[] {
        RowSpec.decode("center:pref")
    };

    private static final ConstantSize UNSAFE_BUTTON_GAP = Sizes.dluX(17);


    /**
     * Constructs a <code>JSDLCommandBarBuilder</code> to create an empty panel.
     */
    public JSDLCommandBarBuilder() {
        this(new JPanel(null));
    }

    /**
     * Constructs a <code>JSDLCommandBarBuilder</code> to populate the given panel.
     *
     * @param panel the <code>JPanel</code> to be augmented with the command buttons
     */
    public JSDLCommandBarBuilder(JPanel panel) {
        super(new FormLayout(COL_SPECS, ROW_SPECS), panel);
    }

    /**
     * Layouts the buttons, arranged and aligned as required
     * by the operating system. Existing components and columns are
     * removed first.
     *
     * @param commitButtons the commit buttons, starting with the most
     *     significant one
     * @param additionalCommandButtons buttons that trigger commands other than
     *     commit and cancel
     * @param cancelButton the button that cancels the dialog. Usually the
     *     {@link CommandValue#CANCEL} button.
     */
    public void setButtons(JButton[] commitButtons, JButton[] additionalCommandButtons,
            JButton cancelButton) {
        if (getContainer().getComponentCount() > 0)
            clearComponentsAndColumns();
        getContainer().setFocusTraversalPolicy(new JGLayoutFocusTraversalPolicy());
        getContainer().setFocusTraversalPolicyProvider(true);
        if (SystemUtils.IS_OS_MAC) {
            addButtonsMac(commitButtons, additionalCommandButtons, cancelButton);
        } else {
            addButtonsOther(commitButtons, additionalCommandButtons, cancelButton);
        }
    }

    /**
     * Layouts the buttons according to the Mac OS policy.
     *
     * @param commitCommands the commit buttons
     * @param additionalCommands other command buttons
     * @param cancelCommand the button that cancels the dialog. It will not
     *     be layouted separately if {@code null}
     */
    private void addButtonsMac(JButton[] commitCommands, JButton[] additionalCommands,
            JButton cancelCommand) {
        if (additionalCommands != null) {
            addButton(additionalCommands);
            addUnrelatedGap();
        }
        addGlue();
        if (commitCommands == null || commitCommands.length <= 2) {
            addButton(commitCommands);
            List<JButton> allButtons = new ArrayList<>();
            if (additionalCommands != null)
                allButtons.addAll(Arrays.asList(additionalCommands));
            if (commitCommands != null)
                allButtons.addAll(Arrays.asList(commitCommands));
        } else {
            List<JButton> buttons = new ArrayList<>(Arrays.asList(commitCommands));
            JButton actionButton = buttons.get(0);
            buttons.remove(0);
            int cancelIndex = cancelCommand == null ? -1 : buttons.indexOf(cancelCommand);
            if (cancelIndex != -1)
                buttons.remove(cancelIndex);
            if (buttons.size() > 0) {
                addButton(buttons);
                if (isUnsafe(buttons.get(0)))
                    addStrut(UNSAFE_BUTTON_GAP);
                else
                    addRelatedGap();
            }
            if (cancelIndex != -1) {
                addButton(cancelCommand);
                addRelatedGap();
            }
            addButton(actionButton);
        }
    }

    /**
     * Layouts the buttons according to the default policy.
     *
     * @param commitButtons the commit buttons
     * @param additionalCommandButtons other command buttons
     * @param cancelButton the button that cancels the dialog
     */
    private void addButtonsOther(JButton[] commitButtons, JButton[] additionalCommandButtons,
            JButton cancelButton) {
        addGlue();
        if (additionalCommandButtons != null) {
            addButton(additionalCommandButtons);
            addUnrelatedGap();
        }
        addButton(commitButtons);
        List<JButton> allButtons = new ArrayList<>();
        if (additionalCommandButtons != null)
            allButtons.addAll(Arrays.asList(additionalCommandButtons));
        if (commitButtons != null)
            allButtons.addAll(Arrays.asList(commitButtons));
    }

    /**
     * Appends a glue column and moves to the next one.
     */
    private void addGlue() {
        appendGlueColumn();
        nextColumn();
    }

    /**
     * Adds a related gap column specification and a gap at the current column
     * and advances to the next column.
     *
     * @return this builder
     */
    @Override
    protected JSDLCommandBarBuilder addRelatedGap() {
        appendRelatedComponentsGapColumn();
        nextColumn();
        return this;
    }

    /**
     * Adds an unrelated gap column specification and a gap at the current column
     * and advances to the next column.
     *
     * @return this builder
     */
    @Override
    protected JSDLCommandBarBuilder addUnrelatedGap() {
        appendUnrelatedComponentsGapColumn();
        nextColumn();
        return this;
    }

    /**
     * Appends a horizontal strut column spec and a gap at the current column
     * and advances to the next column.
     *
     * @param width the strut's width
     */
    private void addStrut(ConstantSize width) {
        getLayout().appendColumn(ColumnSpec.createGap(width));
        nextColumn();
    }

    /**
     * Adds a button column spec and button at the current column horizontally
     * and advances to the next column.
     *
     * @param button the button component to add
     *
     * @return this builder
     */
    @Override
    protected JSDLCommandBarBuilder addButton(JComponent button) {
        getLayout().appendColumn(FormSpecs.BUTTON_COLSPEC);
        add(button);
        nextColumn();
        return this;
    }

    /**
     * Adds button column specs and button components at the current column
     * horizontally and advances to the next column.
     *
     * @param buttons the button components to add
     *
     * @return this builder
     */
    @Override
    protected JSDLCommandBarBuilder addButton(JComponent... buttons) {
        if (buttons == null || buttons.length == 0) {
            return this;
        }
        int length = buttons.length;
        boolean leftToRight = !SystemUtils.IS_OS_MAC;
        for (int i = 0; i < length; i++) {
            int index = leftToRight ? i : length - 1 - i;   // Mac OS adds the buttons in reverse order.
            addButton(buttons[index]);
            if (i < buttons.length - 1) {
                addRelatedGap();
            }
        }
        return this;
    }

    /**
     * Adds button column specs and button components at the current column
     * horizontally, adds gaps between the adjacent buttons, and advances
     * to the next column.
     *
     * @param buttons the buttons to be added
     */
    private void addButton(List<JButton> buttons) {
        addButton(buttons.toArray(new JButton[0]));
    }

    /**
     * Removes all components and explicit column definitions from
     * the command bar.
     */
    private void clearComponentsAndColumns() {
        getContainer().removeAll();
        for (int i = getLayout().getColumnCount(); i > 0; i--) {
            getLayout().removeColumn(i);
        }
    }

    /**
     * Checks and answers whether the given button's text is the one of
     * {@code DISCARD} or {@code DONT_SAVE}.
     *
     * @param button the button to check
     *
     * @return {@code true} if unsafe, {@code false} otherwise
     */
    private static boolean isUnsafe(JButton button) {
        String text = button.getText();
        return CommandValue.DONT_SAVE.getText().equals(text)
                || CommandValue.DISCARD.getText().equals(text);
    }


}
