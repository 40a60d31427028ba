// Stand-in for the outside UI framework's control contract: written for this project, not the framework's code.
package com.ralvotra.rcp.ui;

import java.awt.Insets;

import javax.swing.JComponent;

/**
 * A control that a Binding drives. The settings below are kept as client properties, which the
 * Binding, the form panel and the template read.
 */
public interface UIControl {

    private JComponent self() {
        return (JComponent) this;
    }

    /** The binding that holds this control, or null before the page is bound. */
    default Binding binding() {
        return (Binding) self().getClientProperty(Binding.class);
    }

    default void setCaption(String caption) {
        self().putClientProperty("caption", caption);
    }

    default void setCaptionWidth(int captionWidth) {
        self().putClientProperty("captionWidth", captionWidth);
    }

    default void setCellPadding(Insets cellPadding) {
        self().putClientProperty("cellPadding", cellPadding);
    }

    default void setRequired(boolean required) {
        self().putClientProperty("required", required);
    }

    default void setDepends(String[] depends) {
        self().putClientProperty("depends", depends);
    }

    default void setVisibleWhen(String expression) {
        self().putClientProperty("visibleWhen", expression);
    }

    default void setDisableWhen(String expression) {
        self().putClientProperty("disableWhen", expression);
    }

    default void setEditableWhen(String expression) {
        self().putClientProperty("editableWhen", expression);
    }

    /** Reads this control's value from the bean again. */
    default void refresh() {
    }
}
