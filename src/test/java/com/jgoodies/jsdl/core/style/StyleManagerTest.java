/*
 * Checks that the style manager installs the style its policy picks for the current look and feel,
 * and that both the UIManager defaults and newly built panes reflect that style. Every check that
 * touches Swing state runs on the event dispatch thread through onEdt. Some tests replace the
 * style policy, and after each test the default policy is put back, so the next test starts again
 * with the generic style under Metal. Visual values are always read from a pane built after the
 * switch being tested.
 */
package com.jgoodies.jsdl.core.style;

import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jgoodies.jsdl.core.pane.AbstractStyledPaneVisualConfiguration;
import com.jgoodies.jsdl.core.pane.StyledPane;
import com.jgoodies.jsdl.core.pane.StyledPaneBuilder;
import com.jgoodies.jsdl.core.plaf.basic.BasicStyledPaneUI;
import com.jgoodies.jsdl.core.style.basic.GenericStyle;
import com.jgoodies.jsdl.core.style.mac.AquaStyle;
import com.jgoodies.jsdl.core.style.windows.AeroStyle;
import com.jgoodies.jsdl.core.style.windows.WindowsClassicStyle;
import com.jgoodies.jsdl.core.style.windows.WindowsModernStyle;
import com.jgoodies.jsdl.core.style.windows.WindowsXPStyle;

import java.awt.Color;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StyleManagerTest {

    @AfterEach
    void restoreStyle() {
        // Without this reset, a fixed policy left over from one test would change the style seen
        // by the next test.
        onEdt(() -> StyleManager.setStylePolicy(StylePolicies.getDefaultPolicy()));
    }

    /**
     * Builds a fresh pane each time it is called, so the asserted visual configuration is that of
     * a pane created under the style active at that moment.
     */
    private static StyledPane newPane() {
        return StyledPaneBuilder.create().contentText("Content").build();
    }

    /** A Metal look and feel that reports the given ID. */
    private static LookAndFeel lookAndFeel(String id) {
        // Only getID is overridden, so the policy can be asked about Aqua, Windows or Nimbus IDs
        // on any platform while everything else behaves like Metal.
        return new MetalLookAndFeel() {
            @Override
            public String getID() {
                return id;
            }
        };
    }

    @Test
    void installsTheGenericStyleUnderMetal() {
        onEdt(() -> {
            // This test assumes Metal is the installed look and feel, and it fails here otherwise.
            assertEquals("Metal", UIManager.getLookAndFeel().getID());
            assertInstanceOf(GenericStyle.class, StyleManager.getStyle());
            // The UI class key names BasicStyledPaneUI, which is why the pane built below gets
            // that UI.
            assertEquals(BasicStyledPaneUI.class.getName(), UIManager.get("JSDL.StyledPaneUI"));
            assertEquals(UIManager.getColor("Panel.background"), UIManager.getColor("StyledPane.background"));
            assertNotNull(UIManager.getFont("AbstractStyledPane.header.font"));
            assertNotNull(UIManager.getIcon("CollapsedControl.icon"));
            StyledPane pane = newPane();
            assertInstanceOf(BasicStyledPaneUI.class, pane.getUI());
            assertEquals(UIManager.getFont("AbstractStyledPane.header.font"),
                    pane.getVisualConfiguration().getHeaderFont());
            // These are the generic style's values; under Aqua the command area minimum height is
            // 35 instead of 25.
            assertEquals(6, pane.getVisualConfiguration().getMarginDialogLeft());
            assertEquals(25, pane.getVisualConfiguration().getMinHeightCommandArea());
        });
    }

    @Test
    void defaultPolicyPicksTheStyleForTheLookAndFeel() {
        // The policy is queried directly, so no look and feel is installed for these four checks;
        // the Nimbus ID falls back to GenericStyle.
        StylePolicy policy = StylePolicies.getDefaultPolicy();
        assertInstanceOf(AquaStyle.class, policy.getStyle(lookAndFeel("Aqua")));
        assertInstanceOf(WindowsClassicStyle.class, policy.getStyle(lookAndFeel("Windows")));
        assertInstanceOf(WindowsModernStyle.class, policy.getStyle(lookAndFeel("JGoodies Plastic XP")));
        assertInstanceOf(GenericStyle.class, policy.getStyle(lookAndFeel("Nimbus")));

        // Keeps the current look and feel so it can be restored even if an assertion fails.
        LookAndFeel metal = UIManager.getLookAndFeel();
        onEdt(() -> {
            try {
                UIManager.setLookAndFeel(lookAndFeel("Aqua"));
                // Installing a look and feel alone changes the managed style here, without any new
                // policy being set.
                assertInstanceOf(AquaStyle.class, StyleManager.getStyle());
                assertEquals(35, newPane().getVisualConfiguration().getMinHeightCommandArea());
                UIManager.setLookAndFeel(metal);
                assertInstanceOf(GenericStyle.class, StyleManager.getStyle());
                assertEquals(25, newPane().getVisualConfiguration().getMinHeightCommandArea());
            } finally {
                // Restores Metal if an assertion failed between the two switches, so later tests
                // still start under Metal.
                if (UIManager.getLookAndFeel() != metal) {
                    UIManager.setLookAndFeel(metal);
                }
            }
            // Returning a value makes the lambda value-returning, which lets the checked exception
            // from setLookAndFeel pass out of it.
            return null;
        });
    }

    @Test
    void fixedPolicySwitchesTheStyleForPanesCreatedAfterwards() {
        onEdt(() -> {
            Style[] styles = {new AquaStyle(), new WindowsClassicStyle(), new WindowsXPStyle(),
                    new WindowsModernStyle(), new AeroStyle()};
            for (Style style : styles) {
                StyleManager.setStylePolicy(StylePolicies.createFixedPolicy(style));
                // A fixed policy hands back the very instance it was given, not a copy.
                assertSame(style, StyleManager.getStyle());
                AbstractStyledPaneVisualConfiguration config = newPane().getVisualConfiguration();
                // Whatever values each style puts under the default keys, a new pane must take its
                // margin and command area height from them.
                assertEquals(UIManager.getInt("StyledPane.default.margin.pane.left"), config.getMarginDialogLeft());
                assertEquals(UIManager.getInt("StyledPane.default.commandArea.minHeight"),
                        config.getMinHeightCommandArea());
            }
            StyleManager.setStylePolicy(StylePolicies.createFixedPolicy(new AquaStyle()));
            assertEquals(35, newPane().getVisualConfiguration().getMinHeightCommandArea());
            // Aqua marks its command area type as none, while Aero below uses flat.
            assertEquals("none", UIManager.getString("StyledPane.CommandArea.type"));
            StyleManager.setStylePolicy(StylePolicies.createFixedPolicy(new WindowsXPStyle()));
            // Under the XP style the collapsed control has a pressed icon that differs from its
            // normal icon.
            assertNotEquals(UIManager.getIcon("CollapsedControl.icon"), UIManager.getIcon("CollapsedControl.pressedIcon"));
            StyleManager.setStylePolicy(StylePolicies.createFixedPolicy(new AeroStyle()));
            // Aero gives new panes a white background.
            assertEquals(Color.WHITE, newPane().getBackground());
            assertEquals("flat", UIManager.getString("StyledPane.CommandArea.type"));
        });
    }

}
