/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * A flat button that shows its action's name and, below it, the action's
 * long description. While icons are visible, it shows the action's small icon,
 * or a standard arrow if the icon is forced or the action has none.
 * The content area is painted while the mouse is over the link.
 */
public final class JGCommandLink extends JButton {

    private static final Icon STANDARD_ICON = new ArrowIcon();

    private final boolean forceStandardIcon;
    private boolean iconVisible;


    /**
     * Constructs a command link for the given action.
     *
     * @param action            provides the text, long description and small icon
     * @param iconVisible       whether the link shows an icon
     * @param forceStandardIcon whether the link shows the standard arrow
     *                          instead of the action's icon
     */
    public JGCommandLink(Action action, boolean iconVisible, boolean forceStandardIcon) {
        this.iconVisible = iconVisible;
        this.forceStandardIcon = forceStandardIcon;
        setHorizontalAlignment(SwingConstants.LEADING);
        setVerticalAlignment(SwingConstants.TOP);
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.TOP);
        setIconTextGap(8);
        setRolloverEnabled(true);
        setContentAreaFilled(false);
        setBorderPainted(false);
        getModel().addChangeListener(e -> updateRollover());
        setAction(action);
    }


    /**
     * Sets whether the link shows an icon.
     *
     * @param b {@code true} to show the icon
     */
    public void setIconVisible(boolean b) {
        iconVisible = b;
        updateContent();
    }


    // Overriding Superclass Behavior ********************************************

    @Override
    protected void configurePropertiesFromAction(Action a) {
        super.configurePropertiesFromAction(a);
        updateContent();
    }


    @Override
    protected void actionPropertyChanged(Action action, String propertyName) {
        super.actionPropertyChanged(action, propertyName);
        if (Action.NAME.equals(propertyName)
                || Action.LONG_DESCRIPTION.equals(propertyName)
                || Action.SMALL_ICON.equals(propertyName)) {
            updateContent();
        }
    }


    // Helper Code ************************************************************

    private void updateContent() {
        Action action = getAction();
        if (action == null) {
            return;
        }
        Object name = action.getValue(Action.NAME);
        Object description = action.getValue(Action.LONG_DESCRIPTION);
        StringBuilder html = new StringBuilder("<html><b>");
        html.append(escape(name == null ? "" : name.toString())).append("</b>");
        if (description != null && !description.toString().trim().isEmpty()) {
            html.append("<br>").append(escape(description.toString()));
        }
        setText(html.append("</html>").toString());

        Icon actionIcon = (Icon) action.getValue(Action.SMALL_ICON);
        Icon icon = forceStandardIcon || actionIcon == null ? STANDARD_ICON : actionIcon;
        setIcon(iconVisible ? icon : null);
    }


    private void updateRollover() {
        ButtonModel model = getModel();
        boolean highlighted = model.isRollover() || model.isArmed();
        if (highlighted != isContentAreaFilled()) {
            setContentAreaFilled(highlighted);
            setBorderPainted(highlighted);
        }
    }


    private static String escape(String text) {
        return text.replace("&", "&amp;")
                   .replace("<", "&lt;")
                   .replace(">", "&gt;")
                   .replace("\n", "<br>");
    }


    /**
     * The standard icon: an arrow that points to the trailing side.
     */
    private static final class ArrowIcon implements Icon {

        private static final int SIZE = 16;
        private static final Color COLOR = new Color(0x2E7D32);


        @Override
        public int getIconWidth() {
            return SIZE;
        }


        @Override
        public int getIconHeight() {
            return SIZE;
        }


        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setColor(c != null && !c.isEnabled() ? Color.GRAY : COLOR);
                boolean leftToRight = c == null || c.getComponentOrientation().isLeftToRight();
                if (!leftToRight) {
                    g2.translate(x + SIZE, y);
                    g2.scale(-1, 1);
                } else {
                    g2.translate(x, y);
                }
                g2.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g2.drawLine(3, 8, 12, 8);
                g2.drawLine(8, 4, 12, 8);
                g2.drawLine(8, 12, 12, 8);
            } finally {
                g2.dispose();
            }
        }

    }

}
