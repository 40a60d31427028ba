// Stand-in for the outside desktop host that opens pages: written for this project, not the host's code.
package com.ralvotra.osiris2;

import com.ralvotra.rcp.ui.Binding;
import com.ralvotra.rcp.ui.annotations.Template;

import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JDialog;

/** Opens a page in the template that its @Template names, bound to a bean, in a modal dialog. */
public final class Host {

    private Host() {
    }

    /** Answers whether OK closed the dialog. */
    public static boolean open(JComponent page, Object bean) {
        new Binding(bean, page);
        JComponent template;
        try {
            template = (JComponent) page.getClass().getAnnotation(Template.class).value()
                    .getConstructor(JComponent.class).newInstance(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        JDialog dialog = new JDialog((Frame) null, page.getClass().getSimpleName(), true);
        dialog.setContentPane(template);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        return Boolean.TRUE.equals(template.getClientProperty("ok"));
    }
}
