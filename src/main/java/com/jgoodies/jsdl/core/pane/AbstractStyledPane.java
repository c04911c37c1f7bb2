package com.jgoodies.jsdl.core.pane;

import static com.jgoodies.common.base.Preconditions.checkArgument;
import static com.jgoodies.common.base.Preconditions.checkNotNull;
import static com.jgoodies.common.base.Preconditions.checkState;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.JSDLCommonSetup;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.component.util.ComponentUtils;
import com.jgoodies.jsdl.core.AspectRatio;
import com.jgoodies.jsdl.core.CloseHandler;
import com.jgoodies.jsdl.core.CloseRequestHandler;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.JSDLCoreSetup;
import com.jgoodies.jsdl.core.LayoutType;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.PreferredWidth;
import com.jgoodies.jsdl.core.internal.CommandValueCommitAction;
import com.jgoodies.jsdl.core.internal.JSDLCommandBarBuilder;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.internal.JSDLCoreStyleChecker;
import com.jgoodies.jsdl.core.pane.task.TaskPane;
import com.jgoodies.jsdl.core.plaf.basic.StyledPaneUI;
import com.jgoodies.jsdl.core.style.StyleManager;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dialog.ModalityType;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkListener;

/**
 * An abstract superclass of dialog panes that defines basic behavior:
 * it provides setters and accessors for the various components;
 * it supports UIs to create the pane's view; it builds, shows, and
 * manages modal and modeless dialogs via JOptionPane-like {@code create}
 * and {@code show} methods.
 * <p>
 * This class is abstract. Use a concrete subclass like {@code TaskPane}.
 *
 * @see TaskPane
 */
public abstract class AbstractStyledPane<VC extends AbstractStyledPaneVisualConfiguration>
        extends JComponent implements Accessible, CloseRequestHandler {

    public static final String PROPERTY_COMMIT_VALUE = "commitValue";
    public static final String PROPERTY_MESSAGE_TYPE = "messageType";
    public static final String PROPERTY_CONTENT = "content";
    public static final String PROPERTY_COMMAND_BAR = "commandBar";
    public static final String PROPERTY_CANCEL_ALLOWED = "cancelAllowed";
    public static final String PROPERTY_PREFERRED_WIDTH = "preferredWidth";
    public static final String PROPERTY_ASPECT_RATIO = "aspectRatio";
    public static final String PROPERTY_INITIAL_FOCUS_VISIBLE = "initialFocusVisible";
    public static final String PROPERTY_INITIAL_FOCUS_REQUESTED = "initialFocusRequested";

    @Deprecated
    public static final String LAYOUT_TYPE_DEFAULT = "default";

    @Deprecated
    public static final String LAYOUT_TYPE_WIDE = "wide";


    public static final Object UNINITIALIZED_VALUE = "uninitializedValue";

    static {
        StyleManager.getStyle();
    }

    // Instance Fields ******************************************************

    /**
     * Holds the visual configuration for this pane.
     */
    private final VC visualConfiguration;

    /**
     * Holds the most recently committed value.
     */
    private Object value = UNINITIALIZED_VALUE;

    /**
     * Holds the communicated message-type, see {@link MessageType}.
     */
    private MessageType messageType;

    /**
     * Holds the optional content area. To be used when the visual configuration
     * doesn't provide a content area, but relies on a common layout.
     *
     * @see AbstractStyledPaneVisualConfiguration
     */
    private JComponent content;

    /**
     * Holds the command bar - if any.
     */
    private JComponent commandBar;

    private final Map<Object, JButton> commitMap = new HashMap<>();

    /**
     * Holds the optional commit buttons that will typically be displayed
     * at the bottom of the contents area. Setting them causes the
     * {@code commandBar} to be updated by calling {@code updateCommandBar}.
     */
    protected JButton[] commitButtons;

    /**
     * Holds the optional additional command buttons that will typically be displayed
     * in the commit button bar, i.e. commands that do <em>not</em> close the dialog pane.
     * Setting them causes the {@code commandBar} to be updated by
     * calling {@code updateCommandBar}.
     */
    protected JButton[] additionalCommandButtons;

    /**
     * Holds the optional default button that is set as the root pane's
     * default button once the pane is displayable.
     */
    protected JButton defaultButton;

    /**
     * Holds the optional cancel object that will be used to
     * perform a cancel action. May be {@code null}.
     */
    private Object cancelObject;

    /**
     * Holds the flag that indicates if a close operation of this pane is
     * allowed even if no cancel value has been defined.  Defaults to {@code false}.
     */
    private boolean cancelAllowed = false;

    /**
     * Holds the CloseHandler to be used to close panes that have
     * no associated dialog.
     */
    private CloseHandler closeHandler = null;

    /**
     * Holds the optional handler for a request to close the pane via the Close Button or Task Bar.
     */
    private CloseRequestHandler closeRequestHandler = null;

    /**
     * Holds the optional HyperlinkListener that will handle a click on a
     * displayed hyperlink.
     */
    private HyperlinkListener hyperlinkListener;

    /**
     * Holds the internal JDialog created in {@link #createDialog(String, boolean)}
     * or one of the related methods.
     */
    private JSDLDialog dialog;


    /**
     * Holds the AWT WindowAdapter that handles a window close request
     * triggered by the user.
     */
    private WindowAdapter windowAdapter;

    /**
     * Holds the AWT ComponentAdapter that resets the commit value.
     */
    private ComponentListener componentAdapter;

    /**
     * The component within the pane that receives initial keyboard focus
     * in tandem with the dialog. If {@code null}, the focus is transferred
     * to a default owner.
     */
    private Component initialFocusOwner;

    /**
     * A flag that determines whether the visual cue for the initial focus
     * is shown or not. If {@code false} the initial focus owner tries to appear
     * as if it does not have keyboard focus.
     *
     * @see #getInitialFocusOwner()
     */
    private boolean initialFocusVisible = true;

    /**
     * Ensures that the initial focus request is only done once.
     */
    private boolean focusTransferred;

    /**
     * Used to track whether the default button and Escape key
     * have already been bound.
     */
    private boolean defaultBindingsSet;

    /**
     * Holds the optional preferred dialog width in DLU.
     */
    private int preferredWidth;

    /**
     * Holds the optional aspect ratio: the dialog's default width-to-height.
     */
    private double aspectRatio;


    // Instantiation ********************************************************

    /**
     * Constructs an abstract styled pane with a {@code PLAIN}
     * message type, the given content and commit objects.
     * <p>
     * Usually styled panes are closed via a {@code JButton}. Therefore the
     * pane constructor accepts an open-ended list of objects that are used
     * to initialize the pane's commit buttons.
     *
     * @param content       the optional content component
     * @param commitObjects the objects to initialize commit buttons
     */
    protected AbstractStyledPane(JComponent content, Object... commitObjects) {
        this(MessageType.PLAIN, content, commitObjects);
    }

    /**
     * Constructs an abstract styled pane with the given message type,
     * content and commit objects.
     * <p>
     * Usually styled panes are closed via a {@code JButton}. Therefore the
     * pane constructor accepts an open-ended list of objects that are used
     * to initialize the pane's commit buttons.
     *
     * @param messageType   the pane's initial message type
     * @param content       the optional content component
     * @param commitObjects the objects to initialize commit buttons
     */
    protected AbstractStyledPane(MessageType messageType, JComponent content, Object... commitObjects) {
        visualConfiguration = createVisualConfiguration();
        setMessageType(messageType);
        setContent(content);
        setCommitCommands(commitObjects);
        setLayoutType(LayoutType.DEFAULT);
        addPropertyChangeListener(PROPERTY_COMMIT_VALUE, new CommitValueChangeHandler());
        setCloseHandler(JSDLCoreSetup.getDefaultCloseHandler());
        addHierarchyListener(new HierarchyChangeHandler());
    }


    // Dialog Support *******************************************************

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title.
     * The dialog will be modal/blocking.
     * <p>
     * The code is very similar to the JOptionPane's client code.
     *
     * @param title the title text
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(String title) {
        return createDialog((Component) null, title, true /* blocking */);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title.
     * The dialog modality/blocking is specified explicitly.
     * <p>
     * The code is very similar to the JOptionPane's client code.
     *
     * @param title    the title text
     * @param modality {@code true} for blocking/modal,
     *                 {@code false} for modelesss operation
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(String title, boolean modality) {
        return createDialog((Component) null, title, modality);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title and modality.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param title     the title text
     * @param modalityType the dialog's modality type
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(String title, ModalityType modalityType) {
        return createDialog((Component) null, title, modalityType);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title.
     * The dialog will be modal/blocking.
     * A modal/blocking dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e     the triggering event
     * @param title the title text
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(EventObject e, String title) {
        return createDialog(e, title, true /* blocking */);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title and modality.
     * A modal/blocking dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e       the triggering event
     * @param title   the title text
     * @param modality {@code true} for blocking/modal,
     *                {@code false} for modelesss operation
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(EventObject e, String title, boolean modality) {
        return createDialog(JSDLUtils.getParent(e), title, modality);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title and modality.
     * A modal/blocking dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e            the triggering event
     * @param title        the title text
     * @param modalityType the dialog's modality type
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(EventObject e, String title, ModalityType modalityType) {
        return createDialog(JSDLUtils.getParent(e), title, modalityType);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title.
     * A modal/blocking dialog's parent is computed from the parent component.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(Component parentComponent, String title) {
        return createDialog(parentComponent, title, true /* blocking */);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title and modality.
     * A modal/blocking dialog's parent is computed from the parent component.
     * Modal dialogs use the default dialog modality type.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     * @param modality        {@code true} for blocking/modal,
     *                        {@code false} for modelesss operation
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(Component parentComponent, String title, boolean modality) {
        ModalityType modalityType = modality
                ? Dialog.DEFAULT_MODALITY_TYPE
                : ModalityType.MODELESS;
        return createDialog(parentComponent, title, modalityType);
    }

    /**
     * Creates and returns a dialog that contains this panes
     * with a given title and modality type.
     * A modal/blocking dialog's parent is computed from the parent component.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     * @param modalityType    the dialog's modality type
     * @return the dialog that can be used to show this pane
     */
    public final JDialog createDialog(Component parentComponent,
                                      String title, ModalityType modalityType) {
        checkState(EventQueue.isDispatchThread(),
                "You must create and show dialogs from the Event-Dispatch-Thread (EDT).");
        JSDLCoreStyleChecker.getCurrent().checkWindowParentNotNull(parentComponent);
        JSDLCoreStyleChecker.getCurrent().checkWindowTitle(title);
        Window window = JSDLUtils.getWindowForComponent(parentComponent);
        if (dialog != null && dialog.getParent() == window) {
            dialog.setTitle(title);
            dialog.setModalityType(modalityType);
            return dialog;
        }
        dialog = (window instanceof Frame)
                ? new JSDLDialog(this, (Frame) window, title, modalityType)
                : new JSDLDialog(this, (Dialog) window, title, modalityType);
        initDialog(getMessageType().windowDecorationStyle());
        Component c = parentComponent != null ? parentComponent : window;
        dialog.setLocationRelativeTo(c);
        return dialog;
    }

    /**
     * Creates and shows a new modal dialog using a given title.
     * <p>
     * The code is very similar to the JOptionPane's client code.
     *
     * @param title the title text
     */
    public final void showDialog(String title) {
        createDialog(title).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title
     * and a given modality.
     * <p>
     * The code is very similar to the JOptionPane's client code.
     *
     * @param title    the title text
     * @param modality {@code true} for blocking/modal,
     *                 {@code false} for modelesss operation
     */
    public final void showDialog(String title, boolean modality) {
        createDialog(title, modality).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title
     * and a given modality type.
     * <p>
     * The code is very similar to the JOptionPane's client code.
     *
     * @param title        the title text
     * @param modalityType the dialog's modality type
     * @see java.awt.Dialog.ModalityType
     */
    public final void showDialog(String title, ModalityType modalityType) {
        createDialog(title, modalityType).setVisible(true);
    }

    /**
     * Creates and shows a new modal dialog using a given title.
     * A modal/blocking dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e     the triggering event
     * @param title the title text
     */
    public final void showDialog(EventObject e, String title) {
        createDialog(e, title).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title and a given modality.
     * A modal dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e       the triggering event
     * @param title   the title text
     * @param modality {@code true} for blocking/modal,
     *                {@code false} for modelesss operation
     */
    public final void showDialog(EventObject e, String title, boolean modality) {
        createDialog(e, title, modality).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title and a given modality type.
     * A modal dialog's parent is computed from the event's source.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param e            the triggering event
     * @param title        the title text
     * @param modalityType the dialog's modality type
     * @see java.awt.Dialog.ModalityType
     */
    public final void showDialog(EventObject e, String title, ModalityType modalityType) {
        createDialog(e, title, modalityType).setVisible(true);
    }

    /**
     * Creates and shows a new modal dialog using a given title.
     * A modal/blocking dialog's parent is computed from the parent component.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     */
    public final void showDialog(Component parentComponent, String title) {
        createDialog(parentComponent, title).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title and a given modality.
     * A modal dialog's parent is computed from the parent component.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     * @param modality        {@code true} for blocking/modal,
     *                        {@code false} for modelesss operation
     */
    public final void showDialog(Component parentComponent, String title, boolean modality) {
        createDialog(parentComponent, title, modality).setVisible(true);
    }

    /**
     * Creates and shows a new dialog using a given title and a given modality type.
     * A modal dialog's parent is computed from the parent component.
     * <p>
     * The code is similar to the JOptionPane's client code.
     *
     * @param parentComponent the dialog's parent
     * @param title           the title text
     * @param modalityType    the dialog's modality type
     * @see java.awt.Dialog.ModalityType
     */
    public final void showDialog(Component parentComponent, String title, ModalityType modalityType) {
        createDialog(parentComponent, title, modalityType).setVisible(true);
    }

    /**
     * Initializes the JDialog that wraps this pane: sets its content pane,
     * decoration and initial size, and adds the listeners that handle
     * window closing requests and reset the commit value when shown.
     *
     * @see #computeAndSetInitialDialogSize()
     * @see #setDialogAspectRatio()
     */
    private void initDialog(int windowDecorationStyle) {
        dialog.setComponentOrientation(getComponentOrientation());
        dialog.setContentPane(this);
        dialog.setResizable(true);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        if (JDialog.isDefaultLookAndFeelDecorated() && UIManager.getLookAndFeel().getSupportsWindowDecorations()) {
            dialog.setUndecorated(true);
            getRootPane().setWindowDecorationStyle(windowDecorationStyle);
        }
        computeAndSetInitialDialogSize();
        setDialogAspectRatio();
        windowAdapter = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                AbstractStyledPane.this.windowClosing(we);
            }
        };
        dialog.addWindowListener(windowAdapter);
        dialog.addWindowFocusListener(windowAdapter);

        componentAdapter = new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent ce) {
                // Reset the commit value each time the dialog is shown
                AbstractStyledPane.this.setCommitValue(UNINITIALIZED_VALUE);
            }
        };
        dialog.addComponentListener(componentAdapter);
    }

    /**
     * Computes and sets the initial dialog size. If no preferred width
     * has been set, the dialog is packed. Otherwise the dialog width is
     * the preferred width converted from DLU to pixels, and the height is
     * the dialog's preferred height at that width.
     *
     * @see Sizes#dialogUnitXAsPixel(int, Component)
     * @see #getPreferredWidth()
     */
    protected void computeAndSetInitialDialogSize() {
        if (getPreferredWidth() <= 0) {
            dialog.pack();
            return;
        }
        // An interim size sent to the window system can stick: measure on the root pane, and
        // size the dialog before it gets its window, then again with the window's insets.
        setSizeAtPreferredWidth();
        dialog.addNotify();
        setSizeAtPreferredWidth();
    }

    private void setSizeAtPreferredWidth() {
        int targetWidth = Sizes.dialogUnitXAsPixel(getPreferredWidth(), dialog);
        // Keep the target width and adjust height to panel's preferred height:
        int targetHeight = getPreferredDialogHeight(targetWidth);
        dialog.setSize(targetWidth, targetHeight);
    }

    /**
     * Returns the dialog's preferred height at the given width, measured
     * by laying out the root pane at that width; the window keeps its size.
     */
    private int getPreferredDialogHeight(int width) {
        Insets insets = dialog.getInsets();
        JRootPane rootPane = dialog.getRootPane();
        rootPane.setSize(width - insets.left - insets.right, Integer.MAX_VALUE);
        rootPane.validate();
        invalidateComponentTree(this);
        Dimension dialogPrefSize = dialog.getPreferredSize();
        return dialogPrefSize.height;
    }

    /**
     * Enforces the dialog's aspect ratio, if any has been set.
     * To do so, finds the optimal value for the panel width and height
     * by rounding and iteratively increasing the width by some delta.
     *
     * @see #getAspectRatio()
     */
    protected void setDialogAspectRatio() {
        if (getAspectRatio() == AspectRatio.NONE.value()) {
            return;
        }
        Dimension size = dialog.getSize();
        int targetHeight = (int) Math.round(size.width / getAspectRatio());
        while (size.height > targetHeight) {
            // Too high: try to widen the dialog
            size.width += ASPECT_RATIO_SIZE_INCREMENT;
            size.height = getPreferredDialogHeight(size.width);
            targetHeight = (int) Math.round(size.width / getAspectRatio());
        }
        // Only the final size reaches the window
        dialog.setSize(size.width, targetHeight);
    }

    private static final int ASPECT_RATIO_SIZE_INCREMENT = 25;

    // Instance Accessors ***************************************************

    /**
     * Returns the pane's message-type; one of
     * {@link MessageType#PLAIN}, {@link MessageType#INFORMATION},
     * {@link MessageType#QUESTION}, {@link MessageType#WARNING},
     * or {@link MessageType#ERROR}. Initialized with {@link MessageType#PLAIN}.
     *
     * @return the pane's message-type
     * @see #setMessageType(MessageType)
     */
    public final MessageType getMessageType() {
        return messageType;
    }

    /**
     * Sets the pane's message-type; one of {@link MessageType#PLAIN},
     * {@link MessageType#INFORMATION}, {@link MessageType#QUESTION},
     * {@link MessageType#QUESTION_CRITICAL}, {@link MessageType#WARNING},
     * or {@link MessageType#ERROR}. This property is usually set the
     * pane's construction; it can be changed later on.
     *
     * @param newType the new message-type to be set
     */
    protected void setMessageType(MessageType newType) {
        MessageType oldType = getMessageType();
        messageType = newType;
        firePropertyChange(PROPERTY_MESSAGE_TYPE, oldType, newType);
    }


    // Header Area *****************************************************************************
    /**
     * Returns the optional header area that consists of
     * a mandatory main instruction and an optional supplemental instruction.
     *
     * @return the optional header area
     */
    @Deprecated
    public final JComponent getHeaderArea() {
        return getVisualConfiguration().getHeaderArea();
    }

    /**
     * Sets the optional header area that consists of
     * a mandatory main instruction and an optional supplemental instruction.
     * Allows to override the main area's default component implementation.
     *
     * @param newValue the new value to be set
     */
    @Deprecated
    public void setHeaderArea(JComponent newValue) {
        getVisualConfiguration().setHeaderArea(newValue);
    }

    /**
     * Returns the header area's font.
     *
     * @return the header area's font
     */
    @Deprecated
    public final Font getHeaderFont() {
        return getVisualConfiguration().getHeaderFont();
    }

    /**
     * Sets the font used by the main instruction. The supplemental
     * instruction is rendered in the component's default font.
     *
     * @param newValue the new font value to be set
     */
    @Deprecated
    public final void setHeaderFont(Font newValue) {
        getVisualConfiguration().setHeaderFont(newValue);
    }

    /**
     * Returns the header area text color.
     *
     * @return the header area text color
     */
    @Deprecated
    public final Color getHeaderForeground() {
        return getVisualConfiguration().getHeaderForeground();
    }

    /**
     * Sets the header area text color.
     *
     * @param newValue the header area text color
     */
    @Deprecated
    public final void setHeaderForeground(Color newValue) {
        getVisualConfiguration().setHeaderForeground(newValue);
    }

    /**
     * Gets the component that displays the content of this panel.
     * Its placement is specified by the visual configuration.
     *
     * @return the content component
     */
    public final JComponent getContent() {
        return content;
    }

    /**
     * Sets the component that displays the content of this panel.
     * Its placement is specified by the visual configuration.
     *
     * @param newContent the content component to be displayed
     */
    protected void setContent(JComponent newContent) {
        JComponent oldContent = getContent();
        content = newContent;
        firePropertyChange(PROPERTY_CONTENT, oldContent, newContent);
    }

    /**
     * Returns the optional content area.
     *
     * @return the optional content area
     */
    @Deprecated
    public final JComponent getContentArea() {
        return getVisualConfiguration().getContentArea();
    }

    /**
     * Sets the optional content area.
     *
     * @param newValue the new value to be set
     * @see AbstractStyledPaneVisualConfiguration
     */
    @Deprecated
    public final void setContentArea(JComponent newValue) {
        getVisualConfiguration().setContentArea(newValue);
    }

    // TODO: how to move this into the layout?
    @Deprecated
    public final AbstractStyledPaneVisualConfiguration.ContentAlignmentLeft getContentLeftAlign() {
        return getVisualConfiguration().getContentAlignmentLeft();
    }

    @Deprecated
    public final void setContentLeftAlign(AbstractStyledPaneVisualConfiguration.ContentAlignmentLeft newValue) {
        getVisualConfiguration().setContentAlignmentLeft(newValue);
    }

    // The Command Area *****************************************************

    @Deprecated
    public final JComponent getCommandArea() {
        return getVisualConfiguration().getCommandArea();
    }

    @Deprecated
    public final void setCommandArea(JComponent newValue) {
        getVisualConfiguration().setCommandArea(newValue);
    }

    /**
     * Returns the command bar; usually at the bottom of the layout.
     *
     * @return the layout's command bar
     */
    public final JComponent getCommandBar() {
        return commandBar;
    }

    /**
     * Sets the command bar; usually at the bottom of the layout.
     *
     * @param newCommandBar the new value to be set
     */
    public final void setCommandBar(JComponent newCommandBar) {
        JComponent oldCommandBar = getCommandBar();
        commandBar = newCommandBar;
        firePropertyChange(PROPERTY_COMMAND_BAR, oldCommandBar, newCommandBar);
    }

    /**
     * Checks and answers whether or not to render the content
     * at the command area; depends on the visual configuration.
     *
     * @return true if the content is visible at the command area
     */
    public final boolean isCommandContentVisible() {
        return getVisualConfiguration().isCommandContentVisible();
    }

    /**
     * Sets whether or not to render the content at the command area;
     * depends on the visual configuration.
     *
     * @param newValue {@code true} for visible content at the command area
     */
    protected void setCommandContentVisible(boolean newValue) {
        getVisualConfiguration().setCommandContentVisible(newValue);
    }


    /**
     * Sets the commit commands: creates a commit button for each object,
     * which may be a {@code JButton}, an {@code Action}, a {@code CommandValue},
     * or any other object that is used as button text and commit value.
     * {@code CommandValue.CANCEL} and {@code CommandValue.CLOSE} become the cancel command.
     *
     * @param commitObjects the objects to initialize commit buttons
     * @see #getCommitValue()
     */
    protected void setCommitCommands(Object... commitObjects) {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        cancelObject = null;
        JButton[] buttons = new JButton[commitObjects.length];
        for (int i = 0; i < commitObjects.length; i++) {
            Object commitObject = commitObjects[i];
            Preconditions.checkNotNull(commitObject, "The commit objects must be non-null.");
            if (commitObject instanceof JButton) {
                buttons[i] = (JButton) commitObject;
            } else if (commitObject instanceof Component) {
                throw new IllegalArgumentException(
                        "The commit objects must not be components other than JButton."
                                + "\nInstead use #setCommitButtons(JButton...) or #setCommitBar(JComponent).");
            } else {
                Action commitAction;
                if (commitObject instanceof Action) {
                    commitAction = (Action) commitObject;
                } else if (commitObject instanceof CommandValue) {
                    commitAction = new CommandValueCommitAction((CommandValue) commitObject);
                } else {
                    String buttonText = commitObject.toString().trim();
                    commitAction = new CommandValueCommitAction(commitObject, buttonText);
                }
                buttons[i] = factory.createButton(commitAction);
            }
            commitMap.put(commitObject, buttons[i]);
            if (commitObject == CommandValue.CANCEL || commitObject == CommandValue.CLOSE) {
                setCancelCommand0(commitObject);
            }
        }
        setCommitButtons(buttons);
    }

    /**
     * Sets additional commands that do <em>not</em> close the pane;
     * creates a button for each action.
     *
     * @param commandActions the objects to initialize command buttons
     */
    protected void setAdditionalCommands(Action... commandActions) {
        JGComponentFactory factory = JGComponentFactory.getCurrent();
        JButton[] buttons = new JButton[commandActions.length];
        for (int i = 0; i < commandActions.length; i++) {
            Action commandObject = commandActions[i];
            Preconditions.checkNotNull(commandObject, "The command objects must be non-null.");
            buttons[i] = factory.createButton(commandObject);
        }
        setAdditionalCommandButtons(buttons);
    }


    /**
     * Sets the default command for this panel.
     * <em>Note:</em> The command must be a button or derive from an
     * {@code Action} or a {@code CommandValue}.
     *
     * @param buttonOrActionOrCommandValue the default command, or {@code null} to clear the default button
     * @throws IllegalArgumentException if no matching command button exists
     */
    protected void setDefaultCommand(Object buttonOrActionOrCommandValue) {
        defaultButton = null;
        if (buttonOrActionOrCommandValue == null) {
            setDefaultButton(null);
            return;
        }
        for (JButton button : commandButtons()) {
            if (button == buttonOrActionOrCommandValue) {
                defaultButton = button;
                break;
            }
            Action action = button.getAction();
            if (action == buttonOrActionOrCommandValue) {
                defaultButton = button;
                break;
            }
            if (!(action instanceof CommandValueCommitAction)) {
                continue;
            }
            Object commitObject = ((CommandValueCommitAction) action).getCommitValue();
            if (commitObject.equals(buttonOrActionOrCommandValue)) {
                defaultButton = button;
                break;
            }
        }
        if (defaultButton != null) {
            setDefaultButton(defaultButton);
            return;
        }
        throw new IllegalArgumentException("Couldn't find the default button or object:"
                + buttonOrActionOrCommandValue);
    }

    /**
     * Chooses the default command button for this panel by index.
     *
     * @param index of the selected command button
     */
    protected void setDefaultCommandIndex(int index) {
        defaultButton = commandButtons().get(index);
    }

    /**
     * Sets the cancel close command to be triggered when the pane is closed
     * but not committed, for example when the parent dialog is closed by a
     * window decoration button or the Escape key.
     * <p>
     * <strong>Note:</strong> The command object must be one of the objects
     * previously set in the constructor or by {@link #setCommitCommands(Object...)}.
     *
     * @param cancelObject the cancel command object to be set
     * @see #isCancelled()
     */
    protected void setCancelCommand(Object cancelObject) {
        setCancelCommand0(cancelObject);
        updateCommandBar();
    }

    /**
     * Returns the flag that indicates whether a close operation of this pane is
     * allowed even if no cancel value has been defined.
     *
     * @return true if a close operation of this pane is allowed, false otherwise
     */
    public final boolean isCancelAllowed() {
        return cancelAllowed;
    }

    /**
     * Set the flag that indicates whether a close operation of this pane is
     * allowed even if no cancel value has been defined.
     * Defaults to {@code false}.
     *
     * @param newValue the new value to be set
     */
    public final void setCancelAllowed(boolean newValue) {
        boolean oldValue = isCancelAllowed();
        cancelAllowed = newValue;
        firePropertyChange(PROPERTY_CANCEL_ALLOWED, oldValue, newValue);
    }

    // Value Support ********************************************************

    /**
     * Returns the commit value, or the uninitialized-value instance if
     * the pane has not yet been committed.
     * To react on commit events, listen to changes of the value property.
     *
     * @return the commit value
     */
    public final Object getCommitValue() {
        return value;
    }

    /**
     * Sets a new commit value and fires a change event; any value other
     * than the uninitialized-value closes this panel.
     *
     * @param newValue the commit value to be set
     */
    public final void setCommitValue(Object newValue) {
        Object oldValue = getCommitValue();
        value = newValue;
        firePropertyChange(PROPERTY_COMMIT_VALUE, oldValue, newValue);
    }

    /**
     * Tests whether the panel has been cancelled by the user. In this
     * case the pane's value is either the registered cancel object,
     * or {@code CommandValue.CANCEL}.
     *
     * @return true if the panel has been cancelled, false otherwise
     * @see #setCancelCommand(Object)
     */
    public final boolean isCancelled() {
        return getCommitValue() == cancelObject || getCommitValue() == CommandValue.CANCEL;
    }

    // CloseHandling ******************************************************

    /**
     * Returns the CloseHandler to be invoked when the pane is closed.
     *
     * @return this pane's CloseHandler
     */
    public final CloseHandler getCloseHandler() {
        return closeHandler;
    }

    /**
     * Sets a new CloseHandler to be invoked when the pane is closed.
     *
     * @param closeHandler the new CloseHandler to be set
     */
    public final void setCloseHandler(CloseHandler closeHandler) {
        this.closeHandler = closeHandler;
    }

    /**
     * Closes this panel. If there is a dialog, hides and disposes it.
     * If no dialog exists then this pane is probably used for
     * embedding in another dialog or frame. In this case it invokes the
     * {@code closePane} method of the registered CloseHandler.
     *
     * @see #setCloseHandler(CloseHandler)
     */
    public final void close() {
        if (dialog != null) {
            dialog.setVisible(false);
            dialog.dispose();
        } else {
            checkState(getCloseHandler() != null,
                    "A CloseHandler must be set if a styled pane is closed that has no associated dialog."
                            + " See JSDLSetup#setDefaultCloseHandler and AbstractStylePane#setCloseHandler.");
            getCloseHandler().closePane(this);
        }
    }

    protected CloseRequestHandler getCloseRequestHandler() {
        return closeRequestHandler;
    }

    /**
     * Sets a CloseRequestHandler that will be notified when the
     * Close Button or Task Bar requests that this pane be closed.
     *
     * @param closeRequestHandler the new CloseRequestHandler to set
     */
    protected void setCloseRequestHandler(CloseRequestHandler closeRequestHandler) {
        this.closeRequestHandler = closeRequestHandler;
    }

    /**
     * Callback method indicating that the this pane is being requested to
     * close.  This method is called by the Close Button or Task Bar.
     *
     * @param e             the original triggering close request
     * @param postOperation the close operation to run if the close proceeds; should not be null
     */
    public void onPaneClosing(EventObject e, Runnable postOperation) {
        checkNotNull(postOperation, "The post operation must not be null. Use CloseRequestHandler.NO_OPERATION instead.");
        if (getCloseRequestHandler() != null) {
            getCloseRequestHandler().onPaneClosing(e, postOperation);
        } else {
            if (cancelObject != null) {
                performCancel();
                postOperation.run();
            } else if (isCancelAllowed()) {
                setCommitValue(CommandValue.CANCEL);
                postOperation.run();
            } else {
                rejectPaneClosing(e);
            }
        }
    }

    /**
     * Performs an action when a dialog window is closing and a cancel action seems appropriate.
     *
     * @param e the event that requested the window to close
     */
    protected void windowClosing(EventObject e) {
        if (cancelObject != null) {
            performCancel();
        } else if (isCancelAllowed()) {
            setCommitValue(CommandValue.CANCEL);
        } else {
            rejectWindowClosing(e);
        }
    }

    /**
     * Perform the work requested by this pane's cancel object.
     */
    protected void performCancel() {
        if (cancelObject instanceof Action) {
            Action cancelAction = (Action) cancelObject;
            cancelAction.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "cancel"));
        } else if (cancelObject instanceof JButton) {
            ((JButton) cancelObject).doClick();
        } else {
            setCommitValue(cancelObject);
        }
    }

    /**
     * Explain to the user why the pane does not want to close.
     *
     * @param e the event that requested the pane to close and was rejected
     */
    protected void rejectPaneClosing(EventObject e) {
        TaskPane pane = new TaskPane(
                MessageType.PLAIN,
                JSDLCoreResources.getResourceString("rejectPaneClosing.mainInstruction"),
                JSDLCoreResources.getResourceString("rejectPaneClosing.supplementalInstruction"),
                new Object[]{CommandValue.CLOSE});
        pane.setPreferredWidth(PreferredWidth.MEDIUM);
        pane.showDialog(e, JSDLCoreResources.getResourceString("rejectPaneClosing.title"));
    }

    /**
     * Explain to the user why the pane does not want to close
     * because no cancel object has been set and cancel is not allowed.
     *
     * @param e the event that was rejected
     */
    protected void rejectWindowClosing(EventObject e) {
        TaskPane pane = new TaskPane(
                MessageType.PLAIN,
                JSDLCoreResources.getResourceString("rejectWindowClosing.mainInstruction"),
                JSDLCoreResources.getResourceString("rejectWindowClosing.supplementalInstruction"),
                new Object[]{CommandValue.CLOSE});
        pane.setPreferredWidth(PreferredWidth.MEDIUM);
        pane.showDialog(e, JSDLCoreResources.getResourceString("rejectWindowClosing.title"));
    }

    // Initial Focus *********************************************************

    /**
     * Returns the component within the pane that receives the initial keyboard focus
     * in tandem with the parent dialog. May be {@code null}.
     *
     * @return this pane's initial focus owner; may be null
     */
    public Component getInitialFocusOwner() {
        return initialFocusOwner;
    }

    /**
     * Sets the component within the pane that receives the initial keyboard focus
     * in tandem with the parent dialog. May be {@code null}.
     *
     * @param c the new initial focus owner.
     */
    public final void setInitialFocusOwner(Component c) {
        initialFocusOwner = c;
    }

    /**
     * Returns how to treat the initial focus owner when the dialog shows up.
     * If {@code false} then the focus owner tries to appear as if it
     * does not have the initial focus.
     * <p>
     * The default value is {@code true}.
     *
     * @return whether to show initial focus to the user
     * @see #setInitialFocusOwner(Component)
     */
    public final boolean isInitialFocusVisible() {
        return initialFocusVisible;
    }

    /**
     * Sets how to treat the initial focus owner when the dialog shows up.
     * If {@code false} then the focus owner tries to appear as if it
     * does not have the initial focus.
     *
     * @param newValue the value for showing the initial focus visual cue
     * @see #setInitialFocusOwner(Component)
     */
    public final void setInitialFocusVisible(boolean newValue) {
        boolean oldValue = isInitialFocusVisible();
        initialFocusVisible = newValue;
        firePropertyChange(PROPERTY_INITIAL_FOCUS_VISIBLE, oldValue, newValue);
    }

    /**
     * Returns whether the pane should request the initial focus in tandem with
     * the pane's parent dialog. The default value is {@code true}.
     *
     * @return whether to move the focus to the initial focus owner when shown
     * @see #getInitialFocusOwner()
     */
    public final boolean isInitialFocusRequested() {
        return !Boolean.FALSE.equals(getClientProperty(PROPERTY_INITIAL_FOCUS_REQUESTED));
    }

    /**
     * Sets whether the initial focus should be requested in tandem with the
     * pane's parent dialog.
     *
     * @param newValue set {@code false} to prevent requesting the initial focus
     */
    public final void setInitialFocusRequested(boolean newValue) {
        putClientProperty(PROPERTY_INITIAL_FOCUS_REQUESTED, newValue);
    }

    // Hyperlink Support ****************************************************

    /**
     * Returns this panel's HyperlinkListener that is informed about user
     * activities with a hyperlink label - if any.
     *
     * @return the panel's HyperlinkListener - if any
     */
    public final HyperlinkListener getHyperlinkListener() {
        return hyperlinkListener;
    }

    /**
     * Sets this panel's HyperlinkListener.
     *
     * @param hyperlinkAdapter the HyperlinkListener to be set - may be {@code null}
     */
    public final void setHyperlinkListener(HyperlinkListener hyperlinkAdapter) {
        hyperlinkListener = hyperlinkAdapter;
    }


    // Preferred Width & Aspect Ratio Support ************************************************************************

    /**
     * Gets the preferred width for the content area.
     *
     * @return the preferred width in DLU; 0 if not set
     */
    public final int getPreferredWidth() {
        return preferredWidth;
    }

    /**
     * Sets the preferred width for the content area.
     *
     * @param dlu the width -- use static DLU width constants in {@link PreferredWidth}
     */
    public final void setPreferredWidth(int dlu) {
        checkArgument(dlu >= 0, "The preferred width must be positive, or 0 to disable the feature.");
        int oldWidth = getPreferredWidth();
        preferredWidth = dlu;
        firePropertyChange(PROPERTY_PREFERRED_WIDTH, oldWidth, dlu);
    }

    /**
     * Sets the preferred width for the content area.
     *
     * @param prefWidth the width -- use static DLU width constants in {@link PreferredWidth}
     */
    public final void setPreferredWidth(PreferredWidth prefWidth) {
        setPreferredWidth(prefWidth == null ? 0 : prefWidth.value());
    }

    /**
     * Returns the current aspect ratio; 0 means no ratio for the dialog.
     *
     * @return this panel's aspect ration: dialog's default width-to-height ratio
     */
    public final double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Sets the aspect ratio for the enclosing dialog; a 0 value disables the feature.
     *
     * @param widthToHeightRatio this panel's width-to-hight ratio
     */
    public final void setAspectRatio(double widthToHeightRatio) {
        checkArgument(widthToHeightRatio >= 0.0, "The aspect ratio must positive, or 0 to disable the feature.");
        double oldValue = getAspectRatio();
        aspectRatio = widthToHeightRatio;
        firePropertyChange(PROPERTY_ASPECT_RATIO, oldValue, widthToHeightRatio);
    }

    /**
     * Sets the dialog aspect-ratio.
     *
     * @param aspectRatio the dialog's default main area width-height ratio
     * @see #setAspectRatio(double)
     */
    public final void setAspectRatio(AspectRatio aspectRatio) {
        setAspectRatio(aspectRatio.value());
    }

    // DLU Margins and Sizes ************************************************

    @Deprecated
    public final int getMarginHeaderTop() {
        return getVisualConfiguration().getMarginHeaderTop();
    }

    @Deprecated
    public final void setMarginHeaderTop(int dlu) {
        getVisualConfiguration().setMarginHeaderTop(dlu);
    }

    @Deprecated
    public final int getMarginHeaderBottom() {
        return getVisualConfiguration().getMarginHeaderBottom();
    }

    @Deprecated
    public final void setMarginHeaderBottom(int dlu) {
        getVisualConfiguration().setMarginHeaderBottom(dlu);
    }

    @Deprecated
    public final int getMarginDialogLeft() {
        return getVisualConfiguration().getMarginDialogLeft();
    }

    @Deprecated
    public final void setMarginDialogLeft(int dlu) {
        getVisualConfiguration().setMarginDialogLeft(dlu);
    }

    @Deprecated
    public final int getMarginDialogRight() {
        return getVisualConfiguration().getMarginDialogRight();
    }

    @Deprecated
    public final void setMarginDialogRight(int dlu) {
        getVisualConfiguration().setMarginDialogRight(dlu);
    }

    @Deprecated
    public final int getMarginContentTop() {
        return getVisualConfiguration().getMarginContentTop();
    }

    @Deprecated
    public final void setMarginContentTop(int dlu) {
        getVisualConfiguration().setMarginContentTop(dlu);
    }

    @Deprecated
    public final int getMarginContentBottom() {
        return getVisualConfiguration().getMarginContentBottom();
    }

    @Deprecated
    public final void setMarginContentBottom(int dlu) {
        getVisualConfiguration().setMarginContentBottom(dlu);
    }

    @Deprecated
    public final int getMinHeightCommandArea() {
        return getVisualConfiguration().getMinHeightCommandArea();
    }

    @Deprecated
    public final void setMinHeightCommandArea(int dlu) {
        getVisualConfiguration().setMinHeightCommandArea(dlu);
    }

    // Visual Configuration ************************************************

    /**
     * @return the pane's visual configuration
     */
    public final VC getVisualConfiguration() {
        return visualConfiguration;
    }

    /**
     * Creates and answers the visual configuration instance.
     * This configuration wraps a set of properties, in particular
     * the component to be used for the header area and policies how
     * to lay out the content area.
     *
     * @return the visual configuration
     * @see AbstractStyledPaneVisualConfiguration
     */
    protected VC createVisualConfiguration() {
        return (VC) new AbstractStyledPaneVisualConfiguration(this);
    }

    /**
     * Answers this pane's layout group.
     *
     * @return this pane's layout group
     */
    protected abstract String layoutGroup();


    /**
     * Sets this pane's layout type. Depending on the visual configuration,
     * the wide layout type may generate a completely different layout.
     *
     * @param layoutType the layout type to set
     */
    public final void setLayoutType(LayoutType layoutType) {
        getVisualConfiguration().setLayoutType(layoutType);
    }

    /**
     * Sets this pane's layout type by name:
     * {@code AbstractStyledPane#LAYOUT_TYPE_DEFAULT} or
     * {@code AbstractStyledPane#LAYOUT_TYPE_WIDE}.
     *
     * @param type the layout type by name; "default" or "wide"
     * @deprecated Replace with {@link #setLayoutType(LayoutType)}
     */
    @Deprecated
    public void setLayoutType(String type) {
        setLayoutType("wide".equals(type) ? LayoutType.WIDE : LayoutType.DEFAULT);
    }

    // JComponent Overrides ***********************************************

    /**
     * Sets the UI delegate for this UI component.
     *
     * @param ui the new UI delegate to be set
     */
    public final void setUI(StyledPaneUI ui) {
        if (this.ui != ui) {
            super.setUI(ui);
            invalidate();
        }
    }

    /**
     * Returns the actual type of UI delegate.
     *
     * @return the actual type of UI delegate
     */
    public final StyledPaneUI getUI() {
        return (StyledPaneUI) ui;
    }

    /**
     * Sets the UI to the look and feel's default StyledPaneUI.
     */
    @Override
    public void updateUI() {
        setUI((StyledPaneUI) UIManager.getUI(this));
    }

    /**
     * Answers a list in which the commit buttons are always first.
     * Useful to locate all command buttons, for example
     * to find a button from a given command value.
     *
     * @return a list that contains both commitButtons and additionalCommandButtons
     */
    protected List<JButton> commandButtons() {
        List<JButton> buttons = new ArrayList<>(Arrays.asList(commitButtons));
        if (additionalCommandButtons != null) {
            buttons.addAll(Arrays.asList(additionalCommandButtons));
        }
        return buttons;
    }

    /**
     * Sets the given button as the root pane's default button,
     * if this pane has a root pane.
     *
     * @param button the default button; may be {@code null}
     */
    protected final void setDefaultButton(JButton button) {
        JRootPane root = getRootPane();
        if (root != null) {
            root.setDefaultButton(button);
        }
    }

    /**
     * Registers an action for the Escape key that handles a window closing request.
     *
     * @see #windowClosing(EventObject)
     */
    protected final void registerCancelOnEscapeKey() {
        ComponentUtils.registerKeyboardAction(this,
                new WindowCancellingAction(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    // Building the button-bar *************************************************************************
    /**
     * Sets the commit buttons, also called completion-style buttons,
     * that close the dialog. The first button becomes the default button.
     *
     * @param commitButtons the close buttons to use
     */
    protected void setCommitButtons(JButton... commitButtons) {
        JSDLCoreStyleChecker.getCurrent().checkCommitButtonsNotEmpty(commitButtons);
        this.commitButtons = commitButtons;
        boolean empty = commitButtons == null || commitButtons.length == 0;
        defaultButton = empty ? null : commitButtons[0];
        updateCommandBar();
    }

    /**
     * Sets the command bar that contains the additional commands that do <em>not</em> close the dialog.
     *
     * @param commandButtons the button to use
     */
    protected void setAdditionalCommandButtons(JButton... commandButtons) {
        checkArgument(commandButtons != null && commandButtons.length > 0,
                "At least one commit button must be provided.");
        this.additionalCommandButtons = commandButtons;
        updateCommandBar();
    }

    /**
     * This method rebuilds the command bar with the current buttons.
     * It is called when buttons are added or removed.
     */
    protected final void updateCommandBar() {
        setCommandBar(buildDefaultCommandBar());
    }

    /**
     * Builds and answers the default command bar.
     *
     * @return a new command bar consisting other buttons and the cancel button
     */
    protected JComponent buildDefaultCommandBar() {
        checkValidButtons();
        JSDLCommandBarBuilder builder = new JSDLCommandBarBuilder();
        JButton cancelButton = getButtonFor(cancelObject);
        builder.setButtons(commitButtons, additionalCommandButtons, cancelButton);
        return builder.build();
    }

    /**
     * Checks if the commitButtons and additionalCommandButtons comply with common style conventions:
     * texts, uniqueness, spelling, and order.
     */
    protected void checkValidButtons() {
        JSDLCoreStyleChecker checker = JSDLCoreStyleChecker.getCurrent();
        checker.checkButtonTextsNotBlank(additionalCommandButtons);
        checker.checkButtonTextsNotBlank(commitButtons);
        Set<String> texts = new HashSet<>();
        checker.checkButtonTextsAreUnique(texts, additionalCommandButtons);
        checker.checkButtonTextsAreUnique(texts, commitButtons);
        checker.checkErrorsAreNeverOK(getMessageType(), commitButtons);
        checker.checkButtonTextSpelling(additionalCommandButtons);
        checker.checkButtonTextSpelling(commitButtons);
        checker.checkAdditionalButtonIsNotCommit(additionalCommandButtons);
        checker.checkCommitButtonOrder(commitButtons);
    }

    private void setCancelCommand0(Object cancelObject) {
        final JButton cancelButton;
        if (cancelObject instanceof JButton) {
            cancelButton = (JButton) cancelObject;
            checkArgument(Arrays.asList(commitButtons).contains(cancelButton),
                    "A JButton cancel object must be one of the buttons in #setCommitButtons(Object...).");
        } else if (cancelObject instanceof Component) {
            throw new IllegalArgumentException(
                    "The cancel object must be an Object, CommandValue, Action, or JButton.");
        } else {
            cancelButton = getButtonFor(cancelObject);
            checkArgument(cancelButton != null,
                    "The cancel object must be a JButton or one of the commit objects set during construction"
                            + " or in #setCommitCommands(Object...).");
        }
        this.cancelObject = cancelObject;
        // Let the cancel button trigger even if the focused component has invalid input.
        cancelButton.setVerifyInputWhenFocusTarget(false);
    }

    protected final JButton getButtonFor(Object commitObject) {
        return commitMap.get(commitObject);
    }

    // Helper Code  **************************************************

    /**
     * Invalidates the whole container tree starting at the given component.
     */
    private void invalidateComponentTree(Component c) {
        if (c instanceof Container) {
            Container container = (Container) c;
            for (Component child : container.getComponents()) {
                invalidateComponentTree(child);
            }
            container.invalidate();
        }
    }

    /**
     * Makes {@code firePropertyChange} public.
     */
    @Override
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    // Helper Classes *******************************************************

    /**
     * Closes the pane when the commit value changed.
     */
    private final class CommitValueChangeHandler implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getSource() == AbstractStyledPane.this) {
                boolean valueSet = event.getNewValue() != UNINITIALIZED_VALUE;
                if (valueSet) {
                    close();
                }
            }
        }

    }

    private final class WindowCancellingAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            windowClosing(e);
        }

    }

    /**
     * Sets the default button and Escape key binding once the pane
     * becomes displayable, and transfers the initial focus once
     * the pane is showing.
     */
    private final class HierarchyChangeHandler implements HierarchyListener {

        @Override
        public void hierarchyChanged(HierarchyEvent evt) {
            if (evt.getID() != HierarchyEvent.HIERARCHY_CHANGED) {
                return;
            }
            // Register the default button and the Escape key
            if ((evt.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0
                    && evt.getChanged().isDisplayable()
                    && !defaultBindingsSet) {
                setDefaultBindings();
            }
            // Transfer the focus to the default owner if the dialog is showing
            if (((evt.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0
                    && evt.getChanged().isShowing()
                    && !focusTransferred
                    && isInitialFocusRequested())) {
                // Use an invoke-later to ensure that all other queued
                // focus requests, for example when focusing the first
                // text field, have been handled, and that this dialog is focussed.
                EventQueue.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        transferFocus();
                    }

                });
            }
        }

        private void setDefaultBindings() {
            defaultBindingsSet = true;
            setDefaultButton(defaultButton);
            registerCancelOnEscapeKey();
        }

        private void transferFocus() {
            focusTransferred = true;
            if (isInitialFocusVisible() || JSDLCommonSetup.isOptimizedForScreenReader()) {
                if (getInitialFocusOwner() != null) {
                    getInitialFocusOwner().requestFocusInWindow();
                } else {
                    JSDLUtils.transferFocusToDefaultOwner(AbstractStyledPane.this,
                            commandButtons(), defaultButton);
                }
            } else {
                AbstractStyledPane.this.requestFocusInWindow();
            }
        }

    }


    // Accessibility ********************************************************

    @Override
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            accessibleContext = createAccessibleContext();
        }
        return accessibleContext;
    }

    /**
     * Creates the accessible context based on {@code AccessibleStyledPane}.
     *
     * @return the new accessible context
     */
    protected AccessibleContext createAccessibleContext() {
        return new AccessibleStyledPane();
    }

    /**
     * Returns the accessible role for the {@code StyledPane}.
     *
     * @return the accessible role
     */
    protected AccessibleRole getAccessibleRole() {
        return AccessibleRole.PANEL;
    }

    /**
     * This class implements accessibility support for the
     * {@code AbstractStyledPane} class.
     */
    protected class AccessibleStyledPane extends JComponent.AccessibleJComponent {

        protected AccessibleStyledPane() {
            super();
        }

        @Override
        public AccessibleRole getAccessibleRole() {
            return AbstractStyledPane.this.getAccessibleRole();
        }
    }


    /*
     * The JSDLDialog's only purpose is to provide an accessible name
     * that includes the pane's message type for errors, warnings
     * and critical questions.
     */
    private static class JSDLDialog extends JDialog {
        private final AbstractStyledPane pane;

        JSDLDialog(AbstractStyledPane pane, Dialog owner, String title, ModalityType modalityType) {
            super(owner, title, modalityType);
            this.pane = pane;
        }

        JSDLDialog(AbstractStyledPane pane, Frame owner, String title, ModalityType modalityType) {
            super(owner, title, modalityType);
            this.pane = pane;
        }

        @Override
        public AccessibleContext getAccessibleContext() {
            if (accessibleContext == null) {
                accessibleContext = new AccessibleJSDLDialog();
            }
            return accessibleContext;
        }

        protected final class AccessibleJSDLDialog extends AccessibleJDialog {

            protected AccessibleJSDLDialog() {
                super();
            }

            @Override
            public String getAccessibleName() {
                if (accessibleName != null) {
                    return accessibleName;
                }

                String name = super.getAccessibleName();
                MessageType type = pane.getMessageType();
                if (type == MessageType.ERROR
                        || type == MessageType.WARNING
                        || type == MessageType.QUESTION_CRITICAL) {
                    name = type.getDescription() + ": " + name;
                }
                return name;
            }
        }
    }


}
