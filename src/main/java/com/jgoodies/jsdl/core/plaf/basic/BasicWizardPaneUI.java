/*
 * Lays out a WizardPane in a three-column, four-row form: the pane's content in the centre cell
 * over the content background, and, when command content is visible, a row holding the stretched
 * command bar over the command background. The wizard pane is stored before installation is
 * delegated to the superclass and cleared after uninstallation. Both layout specs read their
 * margins from the visual configuration.
 */
package com.jgoodies.jsdl.core.plaf.basic;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.core.pane.AbstractStyledPaneVisualConfiguration;
import com.jgoodies.jsdl.core.pane.wizard.WizardPane;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class BasicWizardPaneUI extends BasicAbstractStyledPaneUI {

    protected WizardPane wizardPane;

    /*
     * UI factory method.
     */
    public static ComponentUI createUI(JComponent x) {
        return new BasicWizardPaneUI();
    }

    @Override
    public void installUI(JComponent component) {
        // Stored first so any hook the superclass calls during installation can read it.
        wizardPane = (WizardPane) component;

        super.installUI(component);
    }

    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        wizardPane = null;
    }

    @Override
    protected void installComponents() {
        AbstractStyledPaneVisualConfiguration visualConfiguration = abstractStyledPane.getVisualConfiguration();
        FormBuilder builder = FormBuilder.create()
                .columns(getHorizontalLayoutSpec())
                .rows(getVerticalLayoutSpec());

        Color dialogBackground = abstractStyledPane.getBackground();
        if (dialogBackground != null) {
            builder.background(dialogBackground);
        }

        // Main area with content
        JComponent content = getContent();
        // Row 2 is the growing row, so the content takes any extra height.
        builder.add(content).xy(2, 2);
        // The content background spans all three columns and rows 1 to 3, margins included.
        builder.add(visualConfiguration.getContentArea()).xywh(1, 1, 3, 3);

        // Command area
        if (abstractStyledPane.isCommandContentVisible()) {
            JComponent commandContent = buildCommandContent();
            // The command content sits between the side margins in row 4, filled horizontally and
            // centered vertically.
            builder.add(commandContent).xyw(2, 4, 1, CellConstraints.FILL, CellConstraints.CENTER);
            builder.add(visualConfiguration.getCommandArea()).xyw(1, 4, 3);
        }

        abstractStyledPane.add(builder.build(), CC.xy(1, 1));
    }

    protected JComponent getContent() {
        return wizardPane.getContent();
    }

    /**
     * Creates and returns the content to be shown in the command area.
     * Streches the command bar.
     *
     * @return the lower content, usually a command bar
     */
    @Override
    protected JComponent buildCommandContent() {
        JComponent commitBar = abstractStyledPane.getCommandBar();
        return FormBuilder.create()
                .columns("pref:grow")
                .rows("p")
                .add(commitBar != null, commitBar).xy(1, 1)
                .build();
    }

    // Layout specifications **************************************************

    @Override
    protected String getHorizontalLayoutSpec() {
        // With left 7, right 9 and no preferred width: "7dlu, fill:default:grow, 9dlu".
        return String.format("%1$sdlu, fill:%2$s:grow, %3$sdlu",
                abstractStyledPane.getVisualConfiguration().getMarginDialogLeft(),
                hasPreferredWidth() ? "0" : "default",
                abstractStyledPane.getVisualConfiguration().getMarginDialogRight());
    }

    @Override
    protected String getVerticalLayoutSpec() {
        // With top 5, content bottom 7 and minimum 20: "5dlu, fill:default:grow, 7dlu,
        // fill:[20dlu,pref]".
        return String.format("%1$sdlu, fill:default:grow, %2$sdlu, fill:[%3$sdlu,pref]",
                abstractStyledPane.getVisualConfiguration().getMarginHeaderTop(),
                abstractStyledPane.getVisualConfiguration().getMarginContentBottom(),
                abstractStyledPane.getVisualConfiguration().getMinHeightCommandArea());
    }

}
