/*
 * Checks that CommandValue texts are the marked labels of the common labels bundle and that plain
 * texts drop the mnemonic marker. It also checks that a style's resource suffix makes a suffixed
 * key win over the plain key. Installing a style writes "JSDL.resourceSuffix" into the UIManager,
 * so each test ends by reinstalling the default style.
 */
package com.jgoodies.jsdl.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.style.StyleManager;
import com.jgoodies.jsdl.core.style.StylePolicies;
import com.jgoodies.jsdl.core.style.mac.AquaStyle;

import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CommandValueTest {

    @AfterEach
    void restoreStyle() {
        // Reinstalls the default style, which also rewrites the resource suffix.
        StyleManager.setStylePolicy(StylePolicies.getDefaultPolicy());
    }

    @Test
    void textsComeFromTheCommonLabelsBundle() {
        // Gathers every label value of the bundle, including any parent values, so membership can
        // be tested without knowing each value's key.
        ResourceBundle bundle = JSDLCoreResources.getCommonLabelsBundle();
        Set<String> labels = new HashSet<>();
        for (String key : bundle.keySet()) {
            labels.add(bundle.getString(key));
        }
        Set<String> markedTexts = new HashSet<>();
        for (CommandValue value : CommandValue.values()) {
            String marked = value.getMarkedText();
            assertTrue(labels.contains(marked), value + " has the text " + marked);
            // The plain text is the marked text with each ampersand removed: "Do&n't Save" gives
            // "Don't Save".
            assertEquals(marked.replace("&", ""), value.getText(), value.toString());
            markedTexts.add(marked);
        }
        // A set shrinks when two values share a label, so equal sizes prove that every marked text
        // is distinct.
        assertEquals(CommandValue.values().size(), markedTexts.size(), "every value has its own label");
        // The English texts are expected for Locale.GERMAN.
        assertEquals("Do&n't Save", CommandValue.DONT_SAVE.getMarkedText(Locale.GERMAN));
        assertEquals("Don't Save", CommandValue.DONT_SAVE.getText(Locale.GERMAN));
        // OK has no marker, so its marked text equals its plain text.
        assertEquals("OK", CommandValue.OK.getMarkedText());
    }

    @Test
    void styleSuffixedKeyWinsWhenTheBundleHasOne() {
        StyleManager.setStylePolicy(StylePolicies.createFixedPolicy(new AquaStyle()));
        assertEquals("mac", UIManager.getString("JSDL.resourceSuffix"));
        // The bundle has no "common.yes.mac": the plain key is used.
        assertEquals("&Yes", CommandValue.YES.getMarkedText());

        // "common.wizard" exists only with a suffix, e.g. "common.wizard.next".
        UIManager.put("JSDL.resourceSuffix", "next");
        // With the suffix "next", the key "common.wizard" resolves to the row
        // "common.wizard.next". This shows that the suffixed key is the key, a dot and the suffix,
        // and that it is used when the bundle has it.
        CommandValue suffixed = new CommandValue("common.wizard") { };
        assertEquals("&Next >", suffixed.getMarkedText());
        assertEquals("Next >", suffixed.getText());
    }

}
