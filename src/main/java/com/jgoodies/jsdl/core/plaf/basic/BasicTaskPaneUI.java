/*
 * Lays out a TaskPane as one form grid. The grid holds a header with an optional icon and the main
 * instruction, then the content or default content text, optional expanded text, a progress bar,
 * radio and command-link panels, a command row, and footnote and expanded-footnote rows, each
 * placed over a background area from the visual configuration spanning the same rows. The has…
 * predicates read the pane's texts and icons to decide which pieces are built, and
 * getVerticalLayoutSpec supplies the row sizes that the grid coordinates refer to. Built pieces
 * are kept in fields so updateExpansionState can show or hide the expanded parts and the progress
 * bar can change without a rebuild. The property change handler sends "expanded" and progress
 * properties to these updates, "progressVisible" to a reinstall, and all others to the superclass
 * handler.
 */
package com.jgoodies.jsdl.core.plaf.basic;

import com.jgoodies.common.base.Strings;
import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.common.focus.FocusTraversalUtils;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.core.pane.task.TaskPane;
import com.jgoodies.jsdl.core.pane.task.TaskPaneVisualConfiguration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.JTextComponent;

/**
 * A basic L&F implementation of a TaskPane.
 *
 */
public class BasicTaskPaneUI extends BasicAbstractStyledPaneUI {

    /**
     * Same object as the installed component, cast to TaskPane; it is non-null from the start of
     * installUI until the end of uninstallUI.
     */
    protected TaskPane taskPane;

    /**
     * Built only when the main instruction text is not blank; when it is a JLabel it is set as the
     * label for the content.
     */
    protected JComponent mainInstructionComponent;
    /**
     * Set only when the pane supplies no content of its own; it then holds the content text
     * component, or null when there is no content text.
     */
    protected JComponent defaultContent;
    protected JTextComponent contentTextComponent;
    protected JTextComponent expandedTextComponent;
    protected JProgressBar progressBar;
    /**
     * Created lazily by getExpansionControl and not cleared by uninstallComponents, so a later
     * install reuses the same control.
     */
    protected JToggleButton expansionControl;
    protected JTextComponent footnoteTextComponent;
    /**
     * Panel that wraps the expanded text in row 13 when the footer is expanded; its visibility
     * follows the pane's expanded state.
     */
    protected JComponent expandedFootnoteContent;

    /*
     * UI factory method.
     */
    public static ComponentUI createUI(JComponent x) {
        return new BasicTaskPaneUI();
    }

    @Override
    public void installUI(JComponent component) {
        // Stored before delegating, so any overridden hook the superclass calls during
        // installation can read the pane.
        taskPane = (TaskPane) component;

        super.installUI(component);
    }

    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        // Cleared only after the superclass finishes, so hooks it calls while uninstalling can
        // still reach the pane.
        taskPane = null;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        // Each install replaces both footnote background areas in the visual configuration with
        // freshly built default panels, which installComponents then places in rows 12 and 13.
        taskPane.getVisualConfiguration().setFootnoteArea(buildDefaultFootnoteArea());
        taskPane.getVisualConfiguration().setExpandedFootnoteArea(buildDefaultExpandedFootnoteArea());
    }

    /**
     * Installs all components.
     */
    @Override
    protected void installComponents() {
        // Rows follow getVerticalLayoutSpec: 2 header, 5 content, 6 expanded text, 7 progress, 8
        // radio buttons, 9 command links, 11 command area, 12 footnote, 13 expanded footnote; the
        // rest are margins.
        FormBuilder builder = FormBuilder.create()
                .columns(getHorizontalLayoutSpec())
                .rows(getVerticalLayoutSpec());
        TaskPaneVisualConfiguration visualConfiguration = taskPane.getVisualConfiguration();

        // Only a non-null background is passed to the builder; otherwise no background is set on
        // it.
        Color dialogBackground = abstractStyledPane.getBackground();
        if (dialogBackground != null) {
            builder.background(dialogBackground);
        }

        // Header
        if (hasMainInstructionText()) {

            Component mainIcon = null;

            if (hasMainInstructionIcon()) {
                mainIcon = buildMainIcon();
                // A height of 1 keeps the icon in header row 2; a height of 3 spans rows 2 to 4,
                // through the header bottom and content top margins.
                int iconRowHeight = getMainIconRowHeight();
                builder.add(mainIcon).xywh(2, 2, 1, iconRowHeight, "right, top");
            }

            // Shift the main instruction vertically by an offset derived from its font descent,
            // unless the icon is taller than the main instruction.
            mainInstructionComponent = buildMainInstruction();
            FontMetrics fontMetrics = mainInstructionComponent.getFontMetrics(mainInstructionComponent.getFont());
            int descent = fontMetrics.getDescent();
            // Worked values: descent 4 gives (4 - 1) * -2 = -6, a negative top inset that shifts
            // the text up; descent 1 gives 0; descent 0 gives +2.
            int yOffset = (descent - 1) * -2;
            if (mainIcon != null) {
                int mainIconHeight = mainIcon.getPreferredSize().height;
                int mainInstructionHeight = mainInstructionComponent.getPreferredSize().height;
                // The offset is dropped only when the icon is strictly taller; equal heights keep
                // it.
                yOffset = mainIconHeight > mainInstructionHeight ? 0 : yOffset;
            }
            Insets mainOffset = new Insets(yOffset, 0, 0, 0);
            CellConstraints mainConstraints =
                    new CellConstraints(3, 2, 1, 1, CellConstraints.DEFAULT, CellConstraints.CENTER, mainOffset);
            builder.add(mainInstructionComponent).at(mainConstraints);
        }
        // The header background spans columns 1 to 4 and rows 1 to 3 and is added after the icon
        // and instruction, so Swing paints it beneath them.
        builder.add(visualConfiguration.getHeaderArea()).xywh(1, 1, 4, 3, "fill, fill");

        // Main area with content
        int contentXStart = getContentXStart();
        // The content end column is treated as exclusive, so the width is the column count between
        // start and end.
        int contentWidth = getContentXEnd() - contentXStart;
        // Calling getContent may build the default content as a side effect; a null result leaves
        // row 5 empty.
        JComponent content = getContent();
        if (content != null) {
            builder.add(content).xyw(contentXStart, 5, contentWidth);
            // Links the main instruction to the content only when a JLabel was built, as the
            // static-text variant has no setLabelFor.
            if (mainInstructionComponent instanceof JLabel) {
                ((JLabel) mainInstructionComponent).setLabelFor(content);
            }
        }

        // Expanded text, unless it is shown in the expanded footnote
        if (hasExpandedText() && !hasExpandedFootnoteText()) {
            expandedTextComponent = buildExpandedTextComponent();
            builder.add(expandedTextComponent).xyw(contentXStart, 6, contentWidth);
        }
        // The content background spans rows 4 to 10, from the content top margin through the
        // content bottom margin.
        builder.add(visualConfiguration.getContentArea()).xywh(1, 4, 4, 7);

        // Progress, Radio, Links
        if (taskPane.isProgressVisible()) {
            // The progress component spans columns 2 and 3; whether it exists is fixed at install
            // time, hence the reinstall on "progressVisible".
            builder.add(buildProgressComponent()).xyw(2, 7, 2);
        }
        // Radio button and command link panels are added on every install, whatever the other
        // settings.
        builder.add(taskPane.getRadioButtonPanel()).xy(3, 8);
        builder.add(taskPane.getCommandLinkPanel()).xy(3, 9);

        // Command area with check box, influencing buttons, and "more/less" control
        if (visualConfiguration.isCommandContentVisible()) {
            JComponent commandContent = buildCommandContent();
            // Column 2 spans two columns, filled horizontally and centered vertically in the
            // command row, over the command background in columns 1 to 4.
            builder.add(commandContent).xyw(2, 11, 2, CellConstraints.FILL, CellConstraints.CENTER);
            builder.add(visualConfiguration.getCommandArea()).xyw(1, 11, 4);
        }

        // Footnote with optional icon and text
        if (hasFootnoteText()) {
            Component footnoteContent = buildFootnoteContent();
            builder.add(footnoteContent).xyw(2, 12, 2);
            builder.add(visualConfiguration.getFootnoteArea()).xyw(1, 12, 4);
        }

        // Finally add the expanded footnote
        if (hasExpandedFootnoteText()) {
            expandedFootnoteContent = buildExpandedFootnoteContent();
            builder.add(expandedFootnoteContent).xyw(2, 13, 2);
            builder.add(visualConfiguration.getExpandedFootnoteArea()).xyw(1, 13, 4);
        }

        // The finished form becomes a single child of the pane, at cell (1, 1).
        abstractStyledPane.add(builder.build(), CC.xy(1, 1));
    }

    @Override
    protected void uninstallComponents() {
        super.uninstallComponents();
        // Clearing these lets updateExpansionState skip parts of a discarded layout;
        // expansionControl is not cleared and is reused on the next install.
        mainInstructionComponent = null;
        defaultContent = null;
        contentTextComponent = null;
        expandedTextComponent = null;
        progressBar = null;
        footnoteTextComponent = null;
        expandedFootnoteContent = null;
    }


    // Small Helper Methods ***************************************************

    protected final int getMainIconRowHeight() {
        TaskPaneVisualConfiguration.MainInstructionIconVerticalAlignment alignment =
                taskPane.getVisualConfiguration().getMainInstructionIconVerticalAlignment();

        // A null alignment makes this enum switch throw a NullPointerException; the default case
        // throws for any unhandled constant.
        switch (alignment) {
            case MAIN_INSTRUCTION:
                return 1;
            case MAIN_INSTRUCTION_AND_CONTENT:
                return 3;
            default:
                throw new IllegalStateException("Unknown main icon alignment: " + alignment);
        }
    }

    // PropertyChange
    @Override
    protected PropertyChangeListener createPropertyChangeListener() {
        return new TaskPanePropertyChangeHandler();
    }

    // The default Footnote Area: a separator above a filler area
    protected JComponent buildDefaultFootnoteArea() {
        // The separator comes from the superclass for the given key, and the filler's background
        // is read from UIManager.
        JComponent separator = buildSeparator("TaskPane.FootnoteArea.separator");
        JPanel filler = new JPanel(null);
        filler.setBackground(UIManager.getColor("TaskPane.FootnoteArea.background"));
        JPanel area = new JPanel(new BorderLayout());
        area.add(separator, BorderLayout.NORTH);
        area.add(filler, BorderLayout.CENTER);
        return area;
    }


    // The default Expanded Footnote Area: a separator above a filler area
    protected JComponent buildDefaultExpandedFootnoteArea() {
        JComponent separator = buildSeparator("TaskPane.ExpandedFootnoteArea.separator");
        JPanel filler = new JPanel(null);
        filler.setBackground(UIManager.getColor("TaskPane.ExpandedFootnoteArea.background"));
        JPanel area = new JPanel(new BorderLayout());
        area.add(separator, BorderLayout.NORTH);
        area.add(filler, BorderLayout.CENTER);
        return area;
    }

    /**
     * Positions the {@code more/less} button
     * above the {@code verification} checkbox if they both exist.
     * Positions the command bar right of them.
     */
    @Override
    protected JComponent buildCommandContent() {
        // Column 1 holds the expansion control or check box at preferred width, and column 2 grows
        // with the command bar; two rows allow the check box to sit under the control.
        FormLayout layout = new FormLayout(
                "pref, pref:grow",
                "pref, pref"
        );
        PanelBuilder builder = new PanelBuilder(layout);

        // Add some vertical space if both the more/less button and the verification exist
        if (hasExpansionControl() && hasVerificationCheckBox()) {
            // Adds 5 dlu above and 3 dlu below only when both controls share the column.
            builder.border(Borders.createEmptyBorder(Sizes.DLUY5, Sizes.ZERO, Sizes.DLUY3, Sizes.ZERO));
        }

        // Add the optional command bar and put it at the right
        ButtonBarBuilder buttonBarBuilder = ButtonBarBuilder.create();

        // Add the optional more/less button, followed by a horizontal strut
        if (hasExpansionControl()) {
            builder.add(getExpansionControl(), CC.xy(1, 1));
            // A 14 dlu strut keeps the command bar apart from the control in column 1.
            buttonBarBuilder.addStrut(Sizes.DLUX14);
            // Add the optional verification check box below
            if (hasVerificationCheckBox()) {
                JCheckBox checkBox = createVerificationCheckBox();
                // Margins of 3 pixels top, left and bottom and none on the right.
                checkBox.setMargin(new Insets(3, 3, 3, 0));
                builder.add(checkBox, CC.xy(1, 2));
            }
        } else if (hasVerificationCheckBox()) {
            // Without an expansion control the check box takes row 1 and the same 14 dlu strut is
            // added.
            builder.add(createVerificationCheckBox(), CC.xy(1, 1));
            buttonBarBuilder.addStrut(Sizes.DLUX14);
        }

        JComponent commandBar = abstractStyledPane.getCommandBar();
        if (commandBar != null) {
            // With no command bar the button bar holds only the strut, if any.
            buttonBarBuilder.addGrowing(commandBar);
        }
        // The button bar shares row 1 with whichever control is in column 1.
        builder.add(buttonBarBuilder.build(), CC.xy(2, 1));

        return builder.build();
    }

    protected JComponent getContent() {
        // Without pane content, each call rebuilds the default content and replaces defaultContent
        // and contentTextComponent.
        if (taskPane.getContent() != null) {
            return taskPane.getContent();
        }
        defaultContent = buildDefaultContent();
        return defaultContent;
    }

    /**
     * Builds the label that shows the main instruction icon.
     */
    protected JComponent buildMainIcon() {
        // Only the right side gets a gap, between icon and text; a gap of 4 yields "0, 0, 0,
        // 4dlu".
        String borderString = String.format("0, 0, 0, %sdlu",
                taskPane.getVisualConfiguration().getGapMainInstructionIconText());

        JLabel label = new JLabel(taskPane.getMainInstructionIcon());
        label.setName("mainIcon");
        label.setBorder(Borders.createEmptyBorder(borderString));
        return label;
    }


    /**
     * Builds the header label shown well known as the
     * main instruction.
     */
    protected JComponent buildMainInstruction() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        // The label variant is the only path that can yield a JLabel, which installComponents
        // needs for setLabelFor.
        JComponent c = taskPane.getMainInstructionLabelsContent()
                ? factory.createAntiAliasedLabel(taskPane.getMainInstructionText())
                : factory.createStaticText(taskPane.getMainInstructionText());
        c.setFont(taskPane.getVisualConfiguration().getHeaderFont());
        c.setForeground(taskPane.getVisualConfiguration().getHeaderForeground());
        c.setName("mainInstruction");
        return c;
    }

    /**
     * Builds the default content component, the content text
     * or {@code null} if there's no content text.
     */
    protected JComponent buildDefaultContent() {
        contentTextComponent = buildContentTextComponent();
        return contentTextComponent;
    }


    protected JTextComponent buildContentTextComponent() {
        // A null or blank content text yields null, so installComponents places no default
        // content.
        if (!hasContentText()) {
            return null;
        }
        return createStaticText(taskPane.getContentText());
    }

    protected JTextComponent buildExpandedTextComponent() {
        if (!hasExpandedText()) {
            return null;
        }
        // Also stores the component in the field that updateExpansionState toggles; the initial
        // visibility follows the current expanded state.
        expandedTextComponent = createStaticText(taskPane.getExpandedText());
        expandedTextComponent.setVisible(taskPane.isExpanded());
        expandedTextComponent.setName("expandedText");
        return expandedTextComponent;
    }

    protected JProgressBar getProgressBar() {
        // Created on first use with the pane's current indeterminate flag and value, and kept
        // until uninstallComponents clears it.
        if (progressBar == null) {
            progressBar = new JProgressBar();
            progressBar.setIndeterminate(taskPane.isProgressIndeterminate());
            progressBar.setValue(taskPane.getProgressValue());
            progressBar.setName("progressBar");
        }
        return progressBar;
    }

    protected JComponent buildProgressComponent() {
        // One growing column with 6 dlu of space above and below the bar.
        return FormBuilder.create().
                columns("fill:pref:grow").
                rows("6dlu, pref, 6dlu").
                add(getProgressBar()).xy(1, 2).build();
    }

    private JToggleButton getExpansionControl() {
        if (expansionControl == null) {
            expansionControl = createExpansionControl();
        }
        // Refreshes selection, text and pressed icon on every call, so a reused control matches
        // the pane's current state.
        updateExpansionState();

        return expansionControl;
    }

    /**
     * Creates a Check Box shown when some text area is hidden
     * or already expanded.
     */
    protected JToggleButton createExpansionControl() {
        Icon deselectedIcon = UIManager.getIcon("CollapsedControl.icon");
        Icon rolloverIcon = UIManager.getIcon("CollapsedControl.rolloverIcon");
        Icon selectedIcon = UIManager.getIcon("ExpandedControl.icon");
        Icon rolloverSelectedIcon = UIManager.getIcon("ExpandedControl.rolloverIcon");

        // The "more/less" text is only a start value; updateExpansionState replaces it right after
        // creation in getExpansionControl.
        JCheckBox checkBox = new JCheckBox("more/less", deselectedIcon);
        checkBox.setName("expansion");
        checkBox.setSelectedIcon(selectedIcon);
        checkBox.setRolloverIcon(rolloverIcon);
        checkBox.setRolloverSelectedIcon(rolloverSelectedIcon);
        checkBox.setContentAreaFilled(false);
        checkBox.setRolloverEnabled(true);
        FocusTraversalUtils.markAsPoorDefaultFocusOwner(checkBox);
        // On macOS, client properties request a regular size and a normal button type from the
        // look and feel.
        if (SystemUtils.IS_OS_MAC) {
            checkBox.putClientProperty("JComponent.sizeVariant", "regular");
            checkBox.putClientProperty("JButton.buttonType", "normal");
        }
        // The listener flips the pane's expanded flag; the handler below turns the pane's
        // "expanded" change into updateExpansionState.
        checkBox.addActionListener(new ExpansionUpdateHandler(taskPane));
        return checkBox;
    }

    protected void updateExpansionState() {
        boolean expanded = taskPane.isExpanded();
        if (expansionControl != null) {
            expansionControl.setSelected(expanded);
            // Picks the text for the current state; MnemonicUtils derives the displayed text and
            // mnemonic from it.
            String markedText = expanded ? taskPane.getExpandedControlText() : taskPane.getCollapsedControlText();
            MnemonicUtils.configure(expansionControl, markedText);
            expansionControl.setPressedIcon(expanded
                    ? UIManager.getIcon("ExpandedControl.pressedIcon")
                    : UIManager.getIcon("CollapsedControl.pressedIcon"));
        }
        if (expandedTextComponent != null) {
            expandedTextComponent.setVisible(expanded);
        }
        if (expandedFootnoteContent != null) {
            expandedFootnoteContent.setVisible(expanded);
        }
        // The expanded footnote background is toggled with the content so an empty band is hidden
        // while collapsed.
        if (taskPane.getVisualConfiguration().getExpandedFootnoteArea() != null) {
            taskPane.getVisualConfiguration().getExpandedFootnoteArea().setVisible(expanded);
        }
    }

    protected JCheckBox createVerificationCheckBox() {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        JCheckBox box = factory.createCheckBox(taskPane.getVerificationText());
        box.setName("verification");
        FocusTraversalUtils.markAsPoorDefaultFocusOwner(box);
        box.setSelected(taskPane.isVerificationSelected());
        // Selection flows from the box to the pane; "verificationSelected" needs no UI handling,
        // so no update flows back.
        box.getModel().addChangeListener(new VerificationSelectionHandler(taskPane));
        return box;
    }

    /**
     * Builds the footnote content with optional icon and label.
     */
    protected JComponent buildFootnoteContent() {
        TaskPaneVisualConfiguration visualConfiguration = taskPane.getVisualConfiguration();
        // With a preferred width the text column starts at 0 and grows, otherwise at its default
        // size: "pref, fill:0:grow" or "pref, fill:default:grow".
        String widthSpec = hasPreferredWidth() ? "0" : "default";
        // With top and bottom margins of 4 and 6 the rows read "4dlu, top:pref, 6dlu".
        FormLayout layout = new FormLayout(
                "pref, fill:" + widthSpec + ":grow",
                "" + visualConfiguration.getMarginFootnoteTop() + "dlu, top:pref, " + visualConfiguration.getMarginFootnoteBottom() + "dlu"
        );
        PanelBuilder builder = new PanelBuilder(layout);
        if (hasFootnoteIcon()) {
            JLabel iconLabel = new JLabel(taskPane.getFootnoteIcon());
            // Only the right side of the icon gets a gap, separating it from the footnote text.
            iconLabel.setBorder(Borders.createEmptyBorder("0, 0, 0, " + visualConfiguration.getGapFootnoteIconText() + "dlu"));
            builder.add(iconLabel, CC.xy(1, 2));
        }
        footnoteTextComponent = createStaticText(taskPane.getFootnoteText());
        footnoteTextComponent.setName("footnote");
        builder.add(footnoteTextComponent, CC.xy(2, 2));
        return builder.build();
    }

    protected JComponent buildExpandedFootnoteContent() {
        String widthSpec = hasPreferredWidth() ? "0" : "default";
        // Same rows as the footnote, but one column, since the expanded footnote has no icon.
        JPanel panel = FormBuilder.create()
                .columns("fill:%s:grow", widthSpec)
                .rows("%1$sdlu, top:pref, %2$sdlu",
                        taskPane.getVisualConfiguration().getMarginFootnoteTop(),
                        taskPane.getVisualConfiguration().getMarginFootnoteBottom())
                .add(buildExpandedTextComponent()).xy(1, 2)
                .build();
        // Starts hidden when collapsed; updateExpansionState toggles it afterwards.
        panel.setVisible(taskPane.isExpanded());
        return panel;
    }

    protected JTextComponent createStaticText(String text) {
        // Every static text built here shares the pane's hyperlink listener.
        return JGComponentFactory.getCurrent().createStaticText(text, taskPane.getHyperlinkListener());
    }

    // Layout specifications
    @Override
    protected String getVerticalLayoutSpec() {
        TaskPaneVisualConfiguration visualConfiguration = taskPane.getVisualConfiguration();

        // With content or expanded text the content row stays at preferred size and the bottom
        // margin grows; otherwise the content row grows. With margin 7: "pref, " and "7dlu:grow, "
        // versus "fill:pref:grow, " and "7dlu, ".
        boolean hasDefaultText = hasContentText() || hasExpandedText();
        String contentSpec = hasDefaultText ? "pref, " : "fill:pref:grow, ";
        String contentBottomSize = visualConfiguration.getMarginContentBottom() + "dlu";
        String contentBottomGrowing = hasDefaultText ? ":grow" : "";
        String contentBottomSpec = contentBottomSize + contentBottomGrowing + ", ";

        // Builds thirteen rows; the command row is at least the configured minimum height in dlu,
        // or its preferred height if larger.
        return ""
                // Header
                + visualConfiguration.getMarginHeaderTop() + "dlu, " // Top margin of the header
                + "pref, " // Header main instruction + optional Icon
                + visualConfiguration.getMarginHeaderBottom() + "dlu, " // Gap between main text and content text
                // Content area
                + visualConfiguration.getMarginContentTop() + "dlu, " // May be 0 dlu
                + contentSpec
                + "pref, " // expanded area
                + "pref, " // progress bar
                + "pref, " // radio buttons
                + "pref, " // command links
                + contentBottomSpec
                // Command Area
                + "fill:[" + visualConfiguration.getMinHeightCommandArea() + "dlu,pref], "
                // Footnote area
                + "fill:pref," // footnote
                + "fill:pref"; // expanded footnote

    }


    // Helper methods *********************************************************

    protected final boolean hasMainInstructionIcon() {
        return taskPane.getMainInstructionIcon() != null;
    }

    protected final boolean hasMainInstructionText() {
        return Strings.isNotBlank(taskPane.getMainInstructionText());
    }

    protected final boolean hasContentText() {
        return Strings.isNotBlank(taskPane.getContentText());
    }

    protected final boolean hasExpansionControl() {
        // The control needs both texts, since updateExpansionState switches between them.
        return Strings.isNotBlank(taskPane.getExpandedControlText())
                && Strings.isNotBlank(taskPane.getCollapsedControlText());
    }

    protected final boolean hasExpandedText() {
        return Strings.isNotBlank(taskPane.getExpandedText());
    }

    protected final boolean hasVerificationCheckBox() {
        return Strings.isNotBlank(taskPane.getVerificationText());
    }

    protected final boolean hasFootnoteIcon() {
        return taskPane.getFootnoteIcon() != null;
    }

    protected final boolean hasFootnoteText() {
        return Strings.isNotBlank(taskPane.getFootnoteText());
    }

    protected final boolean hasExpandedFootnoteText() {
        // An expanded footer takes effect only when there is expanded text to show in it.
        return hasExpandedText() && taskPane.getExpandFooter();
    }


    // Property change handling helper methods *********************************

    @Override
    protected boolean propertyRequiresNoUIHandling(String name) {
        // "progressValue" is still handled directly by the handler below, before the superclass
        // handler is reached.
        return super.propertyRequiresNoUIHandling(name)
                || "progressValue".equals(name)
                || "radioValue".equals(name)
                || "verificationSelected".equals(name);
    }

    @Override
    protected boolean propertyRequiresRevalidation(String name) {
        return super.propertyRequiresRevalidation(name)
                || "gapMainInstructionIconText".equals(name)
                || "gapFootnoteIconText".equals(name)
                || "marginFootnoteTop".equals(name)
                || "marginFootnoteBottom".equals(name);
    }

    // Handling Changes in the Model or UI State **********************************

    private static final class ExpansionUpdateHandler implements ActionListener {

        private final TaskPane taskPane;

        ExpansionUpdateHandler(TaskPane taskPane) {
            this.taskPane = taskPane;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Toggles the pane's flag regardless of the check box state; updateExpansionState then
            // sets the box to match.
            taskPane.setExpanded(!taskPane.isExpanded());
        }

    }

    private static final class VerificationSelectionHandler implements ChangeListener {

        private final TaskPane taskPane;

        VerificationSelectionHandler(TaskPane taskPane) {
            this.taskPane = taskPane;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // The source is the button model, because the listener is registered on the model and
            // not on the box.
            ButtonModel model = (ButtonModel) e.getSource();
            taskPane.setVerificationSelected(model.isSelected());
        }

    }


    // Property Change Handling ***********************************************

    protected class TaskPanePropertyChangeHandler extends BasicAbstractStyledPaneUI.BasicPropertyChangeHandler {

        protected TaskPanePropertyChangeHandler() {
            super();
        }

        @Override
        public void propertyChange(PropertyChangeEvent e) {

            String propertyName = e.getPropertyName();

            // "expanded" and the progress value and mode are updated in place, while
            // "progressVisible" needs a reinstall because the progress row is built only at
            // install time.
            if ("expanded".equals(propertyName)) {
                updateExpansionState();
            } else if ("progressVisible".equals(propertyName)) {
                reinstall();
            } else if ("progressValue".equals(propertyName)) {
                getProgressBar().setValue(taskPane.getProgressValue());
            } else if ("progressIndeterminate".equals(propertyName)) {
                getProgressBar().setIndeterminate(taskPane.isProgressIndeterminate());
            } else {
                super.propertyChange(e);
            }
        }

    }

}
