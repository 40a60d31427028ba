// Stand-in for the outside UI framework's binding: written for this project, not the framework's code.
package com.ralvotra.rcp.ui;

import com.ralvotra.rcp.control.XFormPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.ObjectContext;
import org.apache.commons.jexl3.introspection.JexlPermissions;

/**
 * Binds the named controls of a page to a bean (a model or a Map). A name is a dotted path read
 * and written through JEXL, and "#{ ... }" expressions are evaluated against the bean.
 */
public class Binding {

    private static final JexlEngine JEXL = new JexlBuilder()
            .permissions(JexlPermissions.UNRESTRICTED).strict(false).create();

    private final Object bean;
    private final List<JComponent> controls = new ArrayList<>();
    private boolean loading;

    public Binding(Object bean, JComponent page) {
        this.bean = bean;
        page.putClientProperty(Binding.class, this);
        collect(page);
        refresh();
    }

    private void collect(Container parent) {
        for (Component child : parent.getComponents()) {
            if (child instanceof UIControl) {
                ((JComponent) child).putClientProperty(Binding.class, this);
                controls.add((JComponent) child);
            }
            if (child instanceof Container) {
                collect((Container) child);
            }
        }
    }

    public Object get(String path) {
        return JEXL.getProperty(bean, path);
    }

    /** Writes a control's value, reloads the controls that depend on it and evaluates every expression. */
    public void set(String path, Object value) {
        if (loading) {
            return;
        }
        JEXL.setProperty(bean, path, value);
        for (JComponent control : controls) {
            String[] depends = (String[]) control.getClientProperty("depends");
            if (depends != null && Arrays.asList(depends).contains(path)) {
                load(control);
            }
        }
        evaluate();
    }

    public Object eval(String expression) {
        String body = expression.substring(2, expression.length() - 1);
        return JEXL.createExpression(body).evaluate(new ObjectContext<>(JEXL, bean));
    }

    /** Calls the bean's method of that name, then shows the bean as it then stands. */
    public void invoke(String method) {
        JEXL.invokeMethod(bean, method);
        refresh();
    }

    public void refresh() {
        controls.forEach(this::load);
        evaluate();
    }

    private void load(JComponent control) {
        loading = true;
        try {
            ((UIControl) control).refresh();
        } finally {
            loading = false;
        }
    }

    private boolean holds(JComponent control, String key) {
        return Boolean.TRUE.equals(eval((String) control.getClientProperty(key)));
    }

    private void evaluate() {
        for (JComponent control : controls) {
            if (control.getClientProperty("visibleWhen") != null) {
                boolean visible = holds(control, "visibleWhen");
                control.setVisible(visible);
                // A form panel row holds the caption too, so it hides with its control.
                if (control.getParent().getParent() instanceof XFormPanel) {
                    control.getParent().setVisible(visible);
                }
            }
            if (control.getClientProperty("disableWhen") != null) {
                control.setEnabled(!holds(control, "disableWhen"));
            }
            if (control.getClientProperty("editableWhen") != null) {
                control.setEnabled(holds(control, "editableWhen"));
            }
            if (control.getClientProperty("expression") != null) {
                ((JLabel) control).setText(Objects.toString(eval((String) control.getClientProperty("expression")), ""));
            }
        }
    }

    /** The caption of the first visible required control that is empty, or null when there is none. */
    public String missing() {
        for (JComponent control : controls) {
            if (Boolean.TRUE.equals(control.getClientProperty("required")) && control.isVisible()
                    && get(control.getName()) == null) {
                return (String) control.getClientProperty("caption");
            }
        }
        return null;
    }
}
