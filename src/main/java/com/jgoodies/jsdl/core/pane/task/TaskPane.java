package com.jgoodies.jsdl.core.pane.task;

import com.jgoodies.common.base.Objects;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.jsdl.common.focus.FocusTraversalUtils;
import com.jgoodies.jsdl.component.JGCommandLink;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.core.CloseRequestHandler;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.IconType;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.Verification;
import com.jgoodies.jsdl.core.internal.CommandValueCommitAction;
import com.jgoodies.jsdl.core.internal.JSDLAccessibleRole;
import com.jgoodies.jsdl.core.internal.JSDLCoreStyleChecker;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.accessibility.AccessibleRole;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * A {@code TaskPane} shows an instruction, maybe some additional text
 * in a content pane, and maybe a footnote.
 * The typical format of a main instruction is an imperative sentence such as
 * "Install Application X".
 * The content pane may provide a longer description, for example:
 * "Click Next to install the X application. You can uninstall that application any time
 * with the Programs and Features control panel item. Click Cancel to cancel
 * the installation process." The content pane usually explains what the task entails
 * and how to accomplish it. You can use the content pane to describe the risks
 * and benefits of initiating the task.
 * Finally, an expandable detailed message with additional technical information
 * can be used for users with sufficient expertise.
 * <p>
 * You can use the {@code CommandValue} enumeration to specify the permitted user actions -
 * or rely on the sensible default of a single OK button. In addition group radio buttons
 * and a footer section is available.<br>
 * You may also use the {@code TaskPaneBuilder} to interactively create and layout the task pane.
 * <p>
 * Besides commit commands and a radio button group a {@code TaskPane} supports
 * command links that are similar to push buttons in menu style.
 * Depending on the button count this component may look awkward - or not work at all!
 * Ensure that all the buttons are properly sized with RML to enforce a sound minimum
 * height that is enough to contain at least one text line.
 * <p>
 * <strong>Screen shot</strong> &nbsp; A {@code TaskPane} that includes
 * a few radio buttons.<br>
 * <img src="doc-files/TaskPane-2.png">
 * </p>
 * <p>
 * <strong>Screen shot</strong> &nbsp; A {@code TaskPane} with an expanded
 * detail text area.<br>
 * <img src="doc-files/TaskPane-3.png">
 * </p>
 * <p>
 * <strong>Screen shot</strong> &nbsp; An {@code TaskPane} with two command
 * links.<br>
 * <img src="doc-files/TaskPane-4.png">
 * </p>
 *
 * <p>
 * <strong>Usage</strong>
 * </p>
 *
 * <strong>Example:</strong> The basic variant of a task panes with
 * main instruction, body text and OK / Cancel buttons.<br>
 * <img src="doc-files/TaskPane-1.png">
 * <pre>
 * TaskPane pane = new TaskPane(
 *     MessageType.INFORMATION,
 *     &quot;Operation completed.&quot;,
 *     &quot;You can remove the RAID configuration using&quot;
 *         + &quot; the respective control panel.&quot;);
 * </pre>
 *
 * <strong>Example:</strong> A task pane with several options offered
 * via a group of radio buttons.<br>
 * <img src="doc-files/TaskPane-2.png">
 * <pre>
 * TaskPane pane = new TaskPane(
 *     MessageType.QUESTION,
 *     &quot;After restoring a UPS do you wish to:&quot;,
 *     (String) null,
 *     CommandValue.OK_CANCEL);
 * Object group = new Object(); // Group value
 * pane.addRadioButton(group, &quot;Continue running your computer.&quot;);
 * pane.addRadioButton(group, &quot;Turn your computer on.&quot;);
 * pane.addRadioButton(group, &quot;Turn your computer off.&quot;);
 * </pre>
 *
 * <strong>Example:</strong> A task pane with an expanded detail text area.<br>
 * <img src="doc-files/TaskPane-3.png">
 * <pre>
 * TaskPane pane = new TaskPane(
 *     MessageType.WARNING,
 *     &quot;The RAID configuration has failed.&quot;,
 *     &quot;Creation and management of an Adaptec RAID configuration&quot;
 *         + &quot; currently is not supported for disk drives connected&quot;
 *         + &quot; to an ICH5-R.&quot;,
 *     CommandValue.OK, CommandValue.HELP);
 * pane.setExpandedText(&quot;The RAID configuration has been tested&quot;
 *        + &quot; with Adaptec RAID 0200A SAS, 2610SA, and 2810SA.&quot;);
 * </pre>
 *
 *
 * @see    AbstractStyledPane
 * @see    JRadioButton
 * @see    CommandValue
 * @see    Verification
 *
 * @see TaskPaneBuilder
 * @see TaskPaneUI
 */
public final class TaskPane extends AbstractStyledPane<TaskPaneVisualConfiguration> {

    // Property Names *********************************************************

    public static final String PROPERTY_MAIN_INSTRUCTION_ICON =
            "mainInstructionIcon";
    public static final String PROPERTY_MAIN_INSTRUCTION_TEXT =
            "mainInstructionText";
    public static final String PROPERTY_MAIN_INSTRUCTION_LABELS_CONTENT =
            "mainInstructionLabelsContent";
    public static final String PROPERTY_CONTENT_TEXT =
            "contentText";
    public static final String PROPERTY_COMMANDLINK_ICONS_VISIBLE =
            "commandLinkIcons";

    public static final String PROPERTY_PROGRESS_VISIBLE =
            "progressVisible";
    public static final String PROPERTY_PROGRESS_VALUE =
            "progressValue";
    public static final String PROPERTY_PROGRESS_INDETERMINATE =
            "progressIndeterminate";

    public static final String PROPERTY_RADIO_VALUE =
            "radioValue";
    public static final String PROPERTY_EXPANDED =
            "expanded";
    public static final String PROPERTY_EXPANDED_TEXT =
            "expandedText";
    public static final String PROPERTY_EXPANDED_CONTROL_TEXT =
            "expandedControlText";
    public static final String PROPERTY_COLLAPSED_CONTROL_TEXT =
            "collapsedControlText";
    public static final String PROPERTY_EXPAND_FOOTER =
            "expandFooter";

    public static final String PROPERTY_VERIFICATION_SELECTED =
            "verificationSelected";
    public static final String PROPERTY_VERIFICATION_TEXT =
            "verificationText";
    public static final String PROPERTY_FOOTNOTE_ICON =
            "footnoteIcon";
    public static final String PROPERTY_FOOTNOTE_TEXT =
            "footnoteText";


    // Instance Fields ********************************************************

    // Layout in North
    private Icon    mainInstructionIcon;
    private String  mainInstructionText;
    private boolean mainInstructionLabelsContent;
    private String  contentText;

    // Layout in South
    private boolean progressVisible         = false;
    private boolean progressIndeterminate   = false;
    private int     progressValue           = 0;
    private boolean expanded                = false;
    private String  expandedText;
    private String  expandedControlText;
    private String  collapsedControlText;
    private boolean expandFooter            = false;

    private boolean verificationSelected    = true;
    private String  verificationText;
    private Verification verification;
    private Icon    footnoteIcon;
    private String  footnoteText;

    // Layout in Center
    private Object  radioValue;
    private JPanel  radioButtonPanel;
    private final List<JRadioButton> radioButtons = new ArrayList<JRadioButton>();
    private JPanel  commandLinkPanel;
    private boolean commandLinkIconsVisible = true;
    private final List<JButton> commandLinks = new ArrayList<JButton>();


    // Instance Creation ******************************************************

    /**
     * Constructs a task pane with placeholder texts and an OK command.
     */
    public TaskPane() {
        this(
                MessageType.PLAIN,
                "Main Instruction",
                "Content Text",
                new Object[]{
                        CommandValue.OK});
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param mainInstructionText    string indicating the content
     * @param contentText      an additional text indicating more details
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(String mainInstructionText, String contentText,
            Object... commitObjects) {
        this(MessageType.PLAIN, mainInstructionText, contentText, commitObjects);
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects, or Action instances.
     *
     * @param mainInstructionText    string indicating the content
     * @param content      the panel containing additional controls
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(String mainInstructionText,
            JComponent content,
            Object... commitObjects) {
        this(MessageType.PLAIN, mainInstructionText, content,
                commitObjects);
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param mainInstructionIcon   the Icon used in the NORTH section
     * @param mainInstructionText    the main content
     * @param contentText      the additional text indicating more details
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(Icon mainInstructionIcon,
            String mainInstructionText,
            String contentText,
            Object... commitObjects) {
        super(MessageType.PLAIN, null, commitObjects);

        setMainInstructionIcon(mainInstructionIcon);
        setMainInstructionText(mainInstructionText);
        setContentText(contentText);
        updateUI(); // partially initialize type specific superclass fields
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param mainInstructionIcon   the Icon used in the NORTH section to the left of the main instruction
     * @param mainInstructionText    the main content
     * @param content      the panel containing the additional controls
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(Icon mainInstructionIcon,
            String mainInstructionText,
            JComponent content,
            Object... commitObjects) {
        super(MessageType.PLAIN, content, commitObjects);

        setMainInstructionIcon(mainInstructionIcon);
        setMainInstructionText(mainInstructionText);
        updateUI(); // partially initialize type specific superclass fields
    }


    /**
     *
     * @param mainInstructionIconType   the standard icon to use
     * @param mainInstructionText    the main content
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(IconType mainInstructionIconType,
            String mainInstructionText,
            Object... commitObjects) {
        this(mainInstructionIconType, mainInstructionText, (JComponent) null,
                commitObjects);
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param mainInstructionIconType   the standard icon to use
     * @param mainInstructionText    the main content
     * @param contentText      the additional text indicating more details
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(IconType mainInstructionIconType,
            String mainInstructionText,
            String contentText,
            Object... commitObjects) {
        super(MessageType.PLAIN, null, commitObjects);

        setMainInstructionIconType(mainInstructionIconType);
        setMainInstructionText(mainInstructionText);
        setContentText(contentText);
        updateUI(); // partially initialize type specific superclass fields
    }


    /**
     * Constructs a task pane with the given main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param mainInstructionIconType   the standard icon to use
     * @param mainInstructionText    the main content
     * @param content      the panel containing the additional controls
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(IconType mainInstructionIconType,
            String mainInstructionText,
            JComponent content,
            Object... commitObjects) {
        super(MessageType.PLAIN, content, commitObjects);

        setMainInstructionIconType(mainInstructionIconType);
        setMainInstructionText(mainInstructionText);
        updateUI(); // partially initialize type specific superclass fields
    }


    /**
     * Constructs a task pane with the given message type and main instruction,
     * and commands. The commands may be CommandValue objects.
     *
     * @param messageType   the message type to use, e.g. PLAIN, INFORMATION, WARNING
     * @param mainInstructionText    the main content
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(MessageType messageType,
            String mainInstructionText,
            Object... commitObjects) {
        this(messageType, mainInstructionText, (JComponent) null,
                commitObjects);
    }


    /**
     * Constructs a task pane with the given message type, main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param messageType   the message type to use, e.g. PLAIN, INFORMATION, WARNING
     * @param mainInstructionText    the main content
     * @param contentText      the additional text indicating more details
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(MessageType messageType,
            String mainInstructionText,
            String contentText,
            Object... commitObjects) {
        super(messageType, null, commitObjects);

        setMainInstructionText(mainInstructionText);
        setContentText(contentText);
        updateUI(); // partially initialize type specific superclass fields
    }


    /**
     * Constructs a task pane with the given message type, main instruction, text,
     * and commands. The commands may be CommandValue objects.
     *
     * @param messageType   the message type to use, e.g. PLAIN, INFORMATION, WARNING
     * @param mainInstructionText    the main content
     * @param content      the panel containing the additional controls
     * @param commitObjects     list of buttons, actions or command values to add to the content pane
     */
    public TaskPane(MessageType messageType,
            String mainInstructionText,
            JComponent content,
            Object... commitObjects) {
        super(messageType, content, commitObjects);

        setMainInstructionText(mainInstructionText);
        updateUI(); // partially initialize type specific superclass fields
    }


    @Override
    public void setMessageType(MessageType newType) {
        super.setMessageType(newType);
        setMainInstructionIconType(newType.iconType());
    }

    // *** Layout in NORTH Section ************************************************

    /**
     * Returns the effective icon used in the NORTH section on the left
     * of the main instruction. This is either a custom icon set with
     * {@link #setMainInstructionIcon(Icon)} or the one defined by
     * the MessageType.
     * <p>
     * Compare to {@link #setMainInstructionIcon(Icon)}.
     *
     * @return the Icon used in the NORTH section
     *
     * @see #setMainInstructionIcon(Icon)
     */
    public Icon getMainInstructionIcon() {
        return mainInstructionIcon;
    }


    /**
     * Sets the effective icon used in the NORTH section. This can be anything
     * and overrides the default icon of the message type.
     * <p>
     * Compare to {@link #getMainInstructionIcon()}.
     *
     * @param newIcon   the new icon to use in the NORTH section e.g. a JSDLIcon
     *
     * @see #getMainInstructionIcon()
     * @see #setMainInstructionIconType(IconType)
     */
    public void setMainInstructionIcon(Icon newIcon) {
        Icon oldIcon = getMainInstructionIcon();
        this.mainInstructionIcon = newIcon;

        firePropertyChange(PROPERTY_MAIN_INSTRUCTION_ICON, oldIcon, newIcon);
    }


    /**
     * Sets the icon for this task pane to one of the standard icons.
     * Using the standard icons ensures a general look across all applications
     * of an enterprise product. The icon is looked up in the UIManager
     * with the key "OptionPane." followed by the icon type's key.
     * A null icon type or key removes the icon.
     * <p/>
     * Compare to {@link #setMainInstructionIcon(Icon)}.
     *
     * @param iconType    one of the IconType specifying the icon in the NORTH section
     *
     * @see #setMainInstructionIcon(Icon)
     */
    public void setMainInstructionIconType(IconType iconType) {
        if (iconType != null && iconType.getKey() != null)
            setMainInstructionIcon(UIManager.getIcon("OptionPane."
                    + iconType.getKey()));
        else
            setMainInstructionIcon(null);
    }


    /**
     * The main instruction used in the NORTH section to the right of the icon.
     * The text is displayed with larger font and may span multiple lines.
     *
     * @return the main instruction text
     */
    public String getMainInstructionText() {
        return mainInstructionText;
    }


    /**
     * The main instruction used in the NORTH section to the right of the icon.
     * The text is displayed with larger font and may span multiple lines.
     * <p>
     * The text is checked by the current style checker against
     * this pane's MessageType.
     *
     * @param mayBeMarkedText   the main instruction text in the NORTH section
     */
    public void setMainInstructionText(String mayBeMarkedText) {
        JSDLCoreStyleChecker.getCurrent().checkMainInstruction(mayBeMarkedText,
                getMessageType());
        String oldText = getMainInstructionText();
        this.mainInstructionText = mayBeMarkedText;

        firePropertyChange(PROPERTY_MAIN_INSTRUCTION_TEXT, oldText,
                mayBeMarkedText);
    }


    /**
     * Returns if the main instruction shall be used as content label.
     *
     * @return  true if the main instructions is used as a content title
     */
    public boolean getMainInstructionLabelsContent() {
        return mainInstructionLabelsContent;
    }


    /**
     * Sets if the main instruction shall be used as a content title.
     *
     * @param newValue  the new value
     */
    public void setMainInstructionLabelsContent(boolean newValue) {
        if (newValue)
            JSDLCoreStyleChecker.getCurrent().checkLabelingMainInstructionHasMnemonic(getMainInstructionText());
        boolean oldValue = getMainInstructionLabelsContent();
        mainInstructionLabelsContent = newValue;

        firePropertyChange(PROPERTY_MAIN_INSTRUCTION_LABELS_CONTENT, oldValue, newValue);
    }


    @Override
    public void setContent(JComponent content) {
        super.setContent(content);
    }


    /**
     * The auxiliary text typically used in the CENTER section.
     * @return  the auxiliary text
     */
    public String getContentText() {
        return contentText;
    }


    /**
     * The auxiliary text typically used in the CENTER section.
     *
     * @param newText   the new auxiliary text
     */
    public void setContentText(String newText) {
        String oldText = getContentText();
        this.contentText = newText;

        firePropertyChange(PROPERTY_CONTENT_TEXT, oldText, newText);
    }

    // *** Layout in CENTER Section ***********************************************

    /**
     * Returns whether a progress bar is visible in the content.
     * Default is false.
     *
     * @return  true for a visible progress bar, false for no progress bar.
     *
     * @see #isProgressIndeterminate()
     * @see #getProgressValue()
     */
    public boolean isProgressVisible() {
        return progressVisible;
    }


    /**
     * Sets whether a progress bar shall be visible in the content.
     * Default is false.
     *
     * @param newValue  true for a visible progress bar, false for no progress bar.
     *
     * @see #setProgressIndeterminate(boolean)
     * @see #setProgressValue(int)
     */
    public void setProgressVisible(boolean newValue) {
        boolean oldValue = isProgressVisible();
        this.progressVisible = newValue;

        firePropertyChange(PROPERTY_PROGRESS_VISIBLE, oldValue, newValue);
    }


    /**
     * Returns the current value of the progress bar shown in the content.
     * Valid range is [0, 100]. Default is 0.
     *
     * @return  the current value of the progress bar
     */
    public int getProgressValue() {
        return progressValue;
    }


    /**
     * Sets the current value of the progress bar shown in the content.
     * Valid range is [0, 100]. Default is 0.<p>
     * <p>
     * Also, you can set the progress as float value in [0.0f, 1.0f]
     * with {@link #setProgressValue(float)}.
     *
     * @param newValue  the new value of the progress bar
     *
     * @see #setProgressValue(float)
     */
    public void setProgressValue(int newValue) {
        Preconditions.checkArgument(newValue >= 0 && newValue <= 100, "The progress int value must be in [0, 100].");
        int oldValue = getProgressValue();
        this.progressValue = newValue;

        firePropertyChange(PROPERTY_PROGRESS_VALUE, oldValue, newValue);
    }


    /**
     * Sets the current progress status as float in [0.0f, 1.0f].
     *
     * @param newValue  the current progress status in [0.0f, 1.0f]
     *
     * @see #setProgressValue(int)
     */
    public void setProgressValue(float newValue) {
        Preconditions.checkArgument(newValue >= 0.0f && newValue <= 1.0f, "The progress float value must be in [0.0f, 1.0f]");
        setProgressValue((int) (newValue * 100f));
    }


    /**
     * Returns whether the progress bar shown in the content is indeterminate.
     * Default is false.
     *
     * @return  true indeterminate progress bar, false for determinate progress bar.
     */
    public boolean isProgressIndeterminate() {
        return progressIndeterminate;
    }


    /**
     * Sets whether the progress bar shown in the content is indeterminate.
     * Default is false.
     *
     * @param newValue  true indeterminate progress bar, false for determinate progress bar.
     */
    public void setProgressIndeterminate(boolean newValue) {
        boolean oldValue = isProgressIndeterminate();
        this.progressIndeterminate = newValue;

        firePropertyChange(PROPERTY_PROGRESS_INDETERMINATE, oldValue, newValue);
    }


    /**
     * Returns the value that is currently set by the radio buttons hold by this task pane.
     * A value of null indicates that neither of the radio buttons has been selected.
     *
     * @return  the radio value currently selected, null if none of the radio buttons has been selected
     *
     * @see #setRadioValue(Object)
     * @see #addRadioButton(Object, String)
     * @see RadioButtonAdapter
     */
    public Object getRadioValue() {
        return radioValue;
    }


    /**
     * Sets the new radio value of form this task pane.
     * The radio button created with {@link #addRadioButton(Object, String)} having an equal bound value is selected.
     * The radio button model syncs with changes of the radio value.
     *
     * @param newValue  the new current value of the radio value
     *
     * @see #getRadioValue()
     * @see #addRadioButton(Object, String)
     * @see RadioButtonAdapter
     */
    public void setRadioValue(Object newValue) {
        Object oldValue = getRadioValue();
        this.radioValue = newValue;

        firePropertyChange(PROPERTY_RADIO_VALUE, oldValue, newValue);
    }


    /**
     * Creates and adds a new radio button, using the given bound object value, the given text,
     * and by using an adapter. The new radio button is added at the end of the current set of radio buttons.
     * <p>
     * Note: RML uses an adapter implementation of a radio button that shows a selected state when the task
     * pane's radio value matches the value passed in to this method as first value. Each time the
     * {@link #getRadioValue()} is changed the radio buttons compare their values with the new radio value.
     * If they match the radio button is selected, otherwise not.
     *
     * @param choice          the value used in case of being selected, may be null
     * @param markedText    the displayed text with a mnemonic marker
     * @return the new created radio button
     */
    public JRadioButton addRadioButton(Object choice,
            String markedText) {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        JRadioButton button = factory.createRadioButton(markedText);
        button.setModel(new RadioButtonAdapter(this, choice));
        // Currently the mnemonic is still set correctly by RadioButtonAdapter.setSelected with value!=null.
        // This is an indirect effect with the ToggleButtonModel in the JGoodies RadioButtonAdapter.
        // However, the mnemonic is not set with RadioButtonAdapter.setSelected with value==null!
        // Therefore we set it here.
        MnemonicUtils.configure(button, markedText);

        if (radioButtonPanel == null) {
            FormLayout layout = new FormLayout("fill:default:grow",
                    "7dlu");
            radioButtonPanel = new JPanel(layout);
            radioButtonPanel.setOpaque(false);
        }

        FormLayout layout = (FormLayout) radioButtonPanel.getLayout();
        layout.appendRow(FormSpecs.PREF_ROWSPEC);
        int row = radioButtonPanel.getComponentCount() + 2;
        radioButtonPanel.add(button, CC.xy(1, row));

        radioButtons.add(button);
        FocusTraversalUtils.group(radioButtons);
        return button;
    }


    /**
     * Returns the panel that contains the radio buttons created and added via
     * {@link #addRadioButton(Object, String)}.
     * Returns null if no radio button has been added yet.
     *
     * @return the panel that contains the previously added radio buttons, null if no radio button having been added
     */
    public JPanel getRadioButtonPanel() {
        return radioButtonPanel;
    }


    /**
     * Sets the given command link values, replacing the command links
     * added before. Each link will be stretched to the full
     * width of this task pane.
     *
     * @param commandLinkValues   the values holding the commit value and the text
     */
    public void setCommandLinks(CommandLinkValue... commandLinkValues) {
        if (commandLinkPanel != null) {
            commandLinkPanel.removeAll();
            commandLinkPanel = null;
        }
        commandLinks.clear();

        for (CommandLinkValue commandLinkValue : commandLinkValues)
            addCommandLink(commandLinkValue.getValue(), commandLinkValue.getIcon(), commandLinkValue.getText(), commandLinkValue.getDescription());
    }


    /**
     * Creates and adds a new command link, using the given bound object value
     * and the given text. The text is usually concatenated with the main instruction.
     * It must not look like a sentence but describe the action as an infinitive.
     * Each link will be stretched to the full width of this task pane.
     * <p>
     * Compare with {@link #addCommandLink(Action,boolean)} which takes an action and
     * a flag to force the standard icon.
     *
     * @param value          the value used in case of being committed
     * @param text      the label text text, may be multiline
     * @param description        a description of the command that is placed below the text
     */
    public void addCommandLink(Object value,
            String text,
            String description) {
        addCommandLink(value, null, text, description);
    }


    /**
     * Creates and adds a new command link, using the given bound object value
     * and the given text. The text is usually concatenated with the main instruction.
     * It must not look like a sentence but describe the action as an infinitive.
     * Each link will be stretched to the full width of this task pane.
     * <p>
     * Compare with {@link #addCommandLink(Action,boolean)} which takes an action and
     * a flag to force the standard icon.
     *
     * @param value              the value used in case of being committed
     * @param icon                      the icon of the command link
     * @param text                 the label text text, may be multiline
     * @param description        a description of the command that is placed below the text
     */
    public void addCommandLink(Object value,
            Icon icon,
            String text,
            String description) {
        Action action = new CommandValueCommitAction(value, text);
        action.putValue(Action.SMALL_ICON, icon);
        action.putValue(Action.LONG_DESCRIPTION, description);
        addCommandLink(action, false);
    }


    /**
     * Creates and adds a new command link, using the given command value
     * and its marked text.
     * The text is usually concatenated with the main instruction.
     * It must not look like a sentence but describe the action as an infinitive.
     * Each link will be stretched to the full width of this task pane.
     * <p>
     * Compare with {@link #addCommandLink(Action,boolean)} which takes an action and
     * a flag to force the standard icon.
     *
     * @param value          the value used in case of being committed
     * @param description        a description of the command that is placed below the text
     */
    public void addCommandLink(CommandValue value,
            String description) {
        addCommandLink(value, null, value.getMarkedText(), description);
    }


    /**
     * Creates and adds a new command link for the given action.
     * Each link will be stretched to the full width of this task pane.
     *
     * @param action      action with text and commit object, if possible an icon as well
     * @param forceStandardIcon    passed on to the command link to force its standard icon
     */
    public void addCommandLink(Action action,
            boolean forceStandardIcon) {
        JGCommandLink commandLink =
                new JGCommandLink(action, getCommandLinkIconsVisible(), forceStandardIcon);

        if (commandLinkPanel == null) {
            FormLayout layout = new FormLayout("fill:default:grow",
                    "7dlu");
            commandLinkPanel = new JPanel(layout);
            commandLinkPanel.setOpaque(false);
        }

        FormLayout layout = (FormLayout) commandLinkPanel.getLayout();
        layout.appendRow(FormSpecs.PREF_ROWSPEC);
        CellConstraints cc = new CellConstraints(1,
                commandLinkPanel.getComponentCount() + 2);
        commandLinkPanel.add(commandLink, cc);

        commandLinks.add(commandLink);
        FocusTraversalUtils.group(commandLinks);
    }


    /**
     * Returns the panel that contains the command links created and added via
     * {@link #addCommandLink(Object, String, String)}.
     * A command link is similar to a menu item.
     * Returns null if no command link has been added yet.
     *
     * @return  the panel that contains the command links
     */
    public JPanel getCommandLinkPanel() {
        return commandLinkPanel;
    }


    /**
     * Returns whether the command links added to this task pane shall
     * show icons if supported by the look&feel.
     * Default is true.
     *
     * @see #setCommandLinkIconsVisible(boolean)
     * @return  true for shown command link icons, false for hidden icons
     */
    public boolean getCommandLinkIconsVisible() {
        return commandLinkIconsVisible;
    }


    /**
     * Sets whether the command links added to this task pane shall
     * show icons if supported by the look&feel.
     *
     * @param newValue  true for shown command link icons, false for hidden icons
     *
     * @see #setCommandLinks(CommandLinkValue...)
     */
    public void setCommandLinkIconsVisible(boolean newValue) {
        boolean oldValue = getCommandLinkIconsVisible();
        commandLinkIconsVisible = newValue;

        if (commandLinkPanel != null)
            for (int i = 0; i < commandLinkPanel.getComponentCount(); i++) {
                JGCommandLink commandLink = (JGCommandLink) commandLinkPanel.getComponent(i);
                commandLink.setIconVisible(newValue);
            }

        firePropertyChange(PROPERTY_COMMANDLINK_ICONS_VISIBLE, oldValue, newValue);
    }


    @Override
    public void setCommandContentVisible(boolean b) {
        super.setCommandContentVisible(b);
    }


    @Override
    public void setCommitCommands(Object... commitObjects) {
        super.setCommitCommands(commitObjects);
    }


    @Override
    public void setAdditionalCommands(Action... commandActions) {
        super.setAdditionalCommands(commandActions);
    }


    @Override
    public void setDefaultCommand(Object buttonOrActionOrCommandValue) {
        super.setDefaultCommand(buttonOrActionOrCommandValue);
    }


    @Override
    public void setDefaultCommandIndex(int index) {
        super.setDefaultCommandIndex(index);
    }


    @Override
    public void setCancelCommand(Object cancelObject) {
        super.setCancelCommand(cancelObject);
    }


    @Override
    protected List<JButton> commandButtons() {
        List<JButton> buttons = new ArrayList<JButton>();
        buttons.addAll(super.commandButtons());
        buttons.addAll(commandLinks);
        return buttons;
    }


    // *** Layout in SOUTH Section ************************************************

    /**
     * Returns whether the detail pane shall be displayed.
     * Default is false.
     *
     * @return  true for displayed detail pane, false for hidden detail pane.
     */
    public boolean isExpanded() {
        return expanded;
    }


    /**
     * Sets whether the detail pane shall be displayed.
     * Default is false.
     *
     * @param newValue  true for displayed detail pane, false for hidden detail pane.
     */
    public void setExpanded(boolean newValue) {
        boolean oldValue = isExpanded();
        expanded = newValue;

        firePropertyChange(PROPERTY_EXPANDED, oldValue, newValue);
    }


    /**
     * Returns whether the footer panel is expanded if the detail pane is expanded.
     * If false, only the header part is shown if the details are shown.
     * If true, the whole panel is shown if the detail pane is expanded.
     * @return  true for showing the whole footer panel, false for showing only the header part
     */
    public boolean getExpandFooter() {
        return expandFooter;
    }


    /**
     * Sets whether the footer panel shall be expanded if the detail pane is expanded.
     * If false, only the header part is shown if the details are shown.
     * If true, the whole panel is shown if the detail pane is expanded.
     * @param newValue  true for showing the whole footer panel, false for showing only the header part
     */
    public void setExpandFooter(boolean newValue) {
        boolean oldValue = getExpandFooter();
        expandFooter = newValue;

        firePropertyChange(PROPERTY_EXPAND_FOOTER, oldValue, newValue);
    }


    /**
     * Returns the text to be shown in the details area if expanded.
     * @return  the details text
     */
    public String getExpandedText() {
        return expandedText;
    }


    /**
     * Sets the text to be shown in the details area if expanded.
     * @param newText   the detail text
     */
    public void setExpandedText(String newText) {
        String oldText = getExpandedText();
        expandedText = newText;

        firePropertyChange(PROPERTY_EXPANDED_TEXT, oldText, newText);
    }


    /**
     * Returns the title of the expandableText if the details text
     * area is expanded.
     *
     * @return    the expandableText title, null for not set
     */
    public String getExpandedControlText() {
        return expandedControlText;
    }


    /**
     * Sets the title of the expandableText if the details text
     * area is expanded.
     *
     * @param newText    the expandableText title
     */
    public void setExpandedControlText(String newText) {
        String oldText = getExpandedControlText();
        this.expandedControlText = newText;

        firePropertyChange(PROPERTY_EXPANDED_CONTROL_TEXT, oldText, newText);
    }


    /**
     * Returns the title of the expandableText if the details
     * text area is collapsed.
     *
     * @return    the expandableText title, null for not set
     */
    public String getCollapsedControlText() {
        return collapsedControlText;
    }


    /**
     * Sets the title of the expandableText if the details
     * text area is collapsed.
     *
     * @param newText    the expandableText title
     */
    public void setCollapsedControlText(String newText) {
        String oldText = getCollapsedControlText();
        this.collapsedControlText = newText;

        firePropertyChange(PROPERTY_COLLAPSED_CONTROL_TEXT, oldText, newText);
    }

    // End of Expandable ******************************************************

    /**
     * Returns whether the verification checkbox is selected.
     * Default is true.
     *
     * @see #setVerificationText(String)
     *
     * @return  true for selected, false for unselected checkbox
     */
    public boolean isVerificationSelected() {
        return verificationSelected;
    }


    /**
     * Sets whether the verification checkbox is selected.
     *
     * @param newValue  true for selected, false for unselected checkbox
     */
    public void setVerificationSelected(boolean newValue) {
        boolean oldValue = isVerificationSelected();
        this.verificationSelected = newValue;

        firePropertyChange(PROPERTY_VERIFICATION_SELECTED, oldValue, newValue);

        if (verification != null)
            verification.setSelected(newValue);
    }


    /**
     * Returns the verification text.
     *
     * @return    the verification text
     */
    public String getVerificationText() {
        return verificationText;
    }


    /**
     * Sets the verification text that implies setting the visibility
     * of the verification checkbox.
     * Null and the empty string hide the verification checkbox.
     *
     * @param markedText    the checkbox label
     */
    public void setVerificationText(String markedText) {
        String oldText = getVerificationText();
        this.verificationText = markedText;

        firePropertyChange(PROPERTY_VERIFICATION_TEXT, oldText, markedText);
    }


    /**
     * Sets the verification used as check box in the footer section.
     *
     * @param newVerification   the new verification
     */
    public void setVerification(Verification newVerification) {
        this.verification = newVerification;

        if (verification != null) {
            setVerificationText(newVerification.getMarkedText());
            setVerificationSelected(newVerification.isSelected());
        } else
            setVerificationText(null);
    }


    /**
     * Returns the icon for the footnote.
     * The footnote appears in the lower left corner.
     *
     * @return    the footnote icon, null for not set
     */
    public Icon getFootnoteIcon() {
        return footnoteIcon;
    }


    /**
     * Sets the footnote icon.
     * The footnote appears in the lower left corner.
     *
     * @param newIcon    the footnote icon
     */
    public void setFootnoteIcon(Icon newIcon) {
        Icon oldIcon = getFootnoteIcon();
        this.footnoteIcon = newIcon;

        firePropertyChange(PROPERTY_FOOTNOTE_ICON, oldIcon, newIcon);
    }


    /**
     * Returns the text for the footnote.
     * The footnote appears in the lower left corner.
     *
     * @return    the footnote text, null for not set
     */
    public String getFootnoteText() {
        return footnoteText;
    }


    /**
     * Sets the footnote text.
     * The footnote appears in the lower left corner.
     * Null and the empty string hide the footnote.
     *
     * @param newText    the footnote text
     */
    public void setFootnoteText(String newText) {
        String oldText = getFootnoteText();
        this.footnoteText = newText;

        firePropertyChange(PROPERTY_FOOTNOTE_TEXT, oldText, newText);
    }


    @Deprecated
    public JComponent getFootnoteArea() {
        return getVisualConfiguration().getFootnoteArea();
    }


    @Deprecated
    public void setFootnoteArea(JComponent newValue) {
        getVisualConfiguration().setFootnoteArea(newValue);
    }


    @Deprecated
    public JComponent getExpandedFootnoteArea() {
        return getVisualConfiguration().getExpandedFootnoteArea();
    }


    @Deprecated
    public void setExpandedFootnoteArea(JComponent newValue) {
        getVisualConfiguration().setExpandedFootnoteArea(newValue);
    }


    @Override
    public CloseRequestHandler getCloseRequestHandler() {
        return super.getCloseRequestHandler();
    }


    @Override
    public void setCloseRequestHandler(CloseRequestHandler closeRequestHandler) {
        super.setCloseRequestHandler(closeRequestHandler);
    }

    // Access to the Visual Configuration *************************************

    @Deprecated
    public int getGapMainInstructionIconText() {
        return getVisualConfiguration().getGapMainInstructionIconText();
    }


    @Deprecated
    public void setGapMainInstructionIconText(int dlu) {
        getVisualConfiguration().setGapMainInstructionIconText(dlu);
    }


    @Deprecated
    public int getMarginFootnoteTop() {
        return getVisualConfiguration().getMarginFootnoteTop();
    }


    @Deprecated
    public void setMarginFootnoteTop(int dlu) {
        getVisualConfiguration().setMarginFootnoteTop(dlu);
    }


    @Deprecated
    public int getMarginFootnoteBottom() {
        return getVisualConfiguration().getMarginFootnoteBottom();
    }


    @Deprecated
    public void setMarginFootnoteBottom(int dlu) {
        getVisualConfiguration().setMarginFootnoteBottom(dlu);
    }


    @Deprecated
    public int getGapFootnoteIconText() {
        return getVisualConfiguration().getGapFootnoteIconText();
    }


    @Deprecated
    public void setGapFootnoteIconText(int dlu) {
        getVisualConfiguration().setGapFootnoteIconText(dlu);
    }


    // Overriding Superclass Behavior *****************************************

    @Override
    protected String layoutGroup() {
        return "TaskPane";
    }


    /**
     * Creates and returns the right VisualConfiguration needed to initialize the UI.
     *
     * @return Visual configuration for TaskPane used in TaskPaneUI
     */
    @Override
    protected TaskPaneVisualConfiguration createVisualConfiguration() {
        return new TaskPaneVisualConfiguration(this);
    }


    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }


    private static final String UI_CLASS_ID = "JSDL.TaskPaneUI";

    // Nested Classes *********************************************************

    /**
     * Represents a command link value that is used to create command links.<br>
     * You can add link values externally by invoking setCommandLinks().
     * The main purpose is to represent values in the builder.
     *
     * @see TaskPane#addCommandLink(Action, boolean)
     */
    public final static class CommandLinkValue {

        private final Object commitValue;
        private final Icon   icon;
        private final String text;
        private final String description;

        public CommandLinkValue(Object commitValue, String text) {
            this(commitValue, null, text, null);
        }

        public CommandLinkValue(Object commitValue, Icon icon, String text) {
            this(commitValue, icon, text, null);
        }

        public CommandLinkValue(Object commitValue, String text, String description) {
            this(commitValue, null, text, description);
        }

        public CommandLinkValue(Object commitValue, Icon icon, String text, String description) {
            this.commitValue = commitValue;
            this.icon = icon;
            this.text = text;
            this.description = description;
        }

        public Object getValue() {
            return commitValue;
        }

        public Icon getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getDescription() {
            return description;
        }
    }


    /**
     * Implements a toggle button model that adapts a task pane by
     * observing the {@code radioValue} of the task pane and checking
     * if the {@code radioValue} equals the model's button bound value.
     * Further the button's {@code setSelected} resets the subject's
     * {@code radioValue} to the button's bound value, if the model is not
     * yet selected and {@code setSelected} is invoked with {@code true}.
     * <p>
     * The adapter observes the task pane's {@code radioValue} changes and synchronizes
     * the selected state using its subject and bound value:
     * {@code setSelected} invokes the subject's {@code setRadioValue}
     * with the bound value (e.g. once selected via UI events),
     * {@code propertyChange} checks if the subject's {@code radioValue}
     * equals the bound value (e.g.
     * after the subject has been selected via {@code setRadioValue}).
     * <p>
     * Note that selected changes of the toggle button model may notify its
     * listeners twice: first with the property change that results from
     * calling {@code setSelected} or {@code setRadioValue}, and second with
     * the change caused by the propagation of the taskpane event 'radioValue'
     * that is observed in turn by the radio button model.
     */
    private static final class RadioButtonAdapter extends JToggleButton.ToggleButtonModel implements PropertyChangeListener {

        // Instance Fields ------------------------------------------------------

        private final TaskPane taskPane;
        private final Object choice;


        // Instance Creation ----------------------------------------------------

        RadioButtonAdapter(TaskPane taskPane, Object choice) {
            this.taskPane = Preconditions.checkNotNull(taskPane, "The task pane must not be null.");
            this.choice = choice;

            taskPane.addPropertyChangeListener(PROPERTY_RADIO_VALUE, this);
            updateSelectedState();
        }


        // Overriding Superclass Implementation ---------------------------------

        /**
         * Resets the task pane's value to the bound value if the given
         * parameter holds true and the button is currently not selected,
         * then updates the button model's selected state.
         * <p>
         * The radio button will be thus deselected only by changing the selection
         * onto another radio button.
         *
         * @param newValue a boolean indicating whether this button will become selected or not
         */
        @Override
        public void setSelected(boolean newValue) {
            if (newValue && !isSelected())
                taskPane.setRadioValue(choice);
            else
                // deselection is ignored; the state follows the radio value
                return;
            updateSelectedState();
        }


        /**
         * Radio button adapters are combined in a group by sharing the same subject.
         * We don't support explicit button groups.
         *
         * @throws UnsupportedOperationException if the given ButtonGroup is not null.
         */
        @Override
        public void setGroup(ButtonGroup group) {
            if (group != null)
                throw new UnsupportedOperationException("You need not and must not use a ButtonGroup "
                        + "with a set of RadioButtonAdapters. These form a group by sharing the same subject ValueModel.");
        }


        // PropertyChange Handling ----------------------------------------------

        /**
         * Updates the button model's selected state onChange the subjects change event.
         *
         * @param evt    describes the property changed event
         */
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateSelectedState();
        }


        // Update Selected State ------------------------------------------------

        /**
         * Sets the button model's selected state onChange the subject's value.
         */
        private void updateSelectedState() {
            boolean subjectHoldsChoiceValue =
                    Objects.equals(choice, taskPane.getRadioValue());

            super.setSelected(subjectHoldsChoiceValue);
        }

    }


    // Overriding Screen Reader Support ***************************************

    @Override
    protected AccessibleRole getAccessibleRole() {
        switch (getMessageType()) {
            case ERROR:
            case WARNING:
                return AccessibleRole.ALERT;
            default:
                return JSDLAccessibleRole.TASK_PANE;
        }
    }

}
