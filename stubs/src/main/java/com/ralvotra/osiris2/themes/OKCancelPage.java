// Stand-in for the outside desktop host's OK/Cancel template: written for this project, not the host's code.
package com.ralvotra.osiris2.themes;

import com.ralvotra.rcp.ui.Binding;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The page in the centre, OK and Cancel below. OK with a visible required control empty says
 * which one and stays open; the client property "ok" tells the host how the window closed.
 */
public class OKCancelPage extends JPanel {

    public OKCancelPage(JComponent page) {
        super(new BorderLayout());
        JLabel message = new JLabel();
        message.setForeground(Color.RED);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            String missing = ((Binding) page.getClientProperty(Binding.class)).missing();
            if (missing == null) {
                close(true);
            } else {
                message.setText(missing + " is required");
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> close(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(message);
        buttons.add(ok);
        buttons.add(cancel);
        add(page);
        add(buttons, BorderLayout.SOUTH);
    }

    private void close(boolean ok) {
        putClientProperty("ok", ok);
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
