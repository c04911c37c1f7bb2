package com.jgoodies.jsdl.core.pane;

import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.BasicStyledPaneBuilder;

import javax.swing.JComponent;

/**
 * A builder that helps to configure, build, and show a {@link StyledPane},
 * e.g. in a modal dialog that knows if the user has cancelled or proceeded.
 */
public final class StyledPaneBuilder
    extends BasicStyledPaneBuilder<StyledPane, StyledPaneBuilder> {

  /**
   * Creates a builder that holds a {@link StyledPane}.
   *
   * @return the builder that can create a {@link StyledPane}
   */
  public static StyledPaneBuilder create() {
    return new StyledPaneBuilder();
  }

  /**
   * Sets the pane's content.
   *
   * @param c the content component
   * @return the builder for chaining
   */
  public StyledPaneBuilder content(JComponent c) {
    pane.setContent(c);
    return this;
  }

  /**
   * Sets the pane's content to a static text created by the current {@link JGComponentFactory}.
   *
   * @param text the format string used as static text
   * @param args optional format arguments
   * @return the chaining builder
   */
  public StyledPaneBuilder contentText(String text, Object... args) {
    JGComponentFactory factory = JGComponentFactory.getCurrent();
    JComponent content = factory.createStaticText(Strings.get(text, args), e -> {
      if (pane.getHyperlinkListener() != null) {
        pane.getHyperlinkListener().hyperlinkUpdate(e);
      }
    });
    return content(content);
  }

  /**
   * Sets the pane's content to a static text read from the resources
   * and created by the current {@link JGComponentFactory}.
   *
   * @param key  the ResourceBundle key to refer a text
   * @param args optional format arguments
   * @return the chaining builder
   */
  public StyledPaneBuilder contentTextKey(String key, Object... args) {
    return contentText(getResourceString(key, args));
  }

  // Instance Creation ************************************************************************

  @Override
  protected StyledPane createPane() {
    return new StyledPane(MessageType.PLAIN, null, CommandValue.CLOSE);
  }

}
