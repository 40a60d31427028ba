// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * One row a control, its caption in a column of captionWidth beside it. A control whose preferred
 * width is 0 fills its row; others keep their width.
 */
public class XFormPanel extends JPanel {

    private int captionWidth = 100;

    public XFormPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void setCaptionWidth(int captionWidth) {
        this.captionWidth = captionWidth;
    }

    @Override
    public Component add(Component control) {
        // A scroll pane takes the caption and settings of the control that it shows.
        JComponent settings = (JComponent) (control instanceof JScrollPane
                ? ((JScrollPane) control).getViewport().getView() : control);
        Object width = settings.getClientProperty("captionWidth");
        JLabel caption = new JLabel((String) settings.getClientProperty("caption"));
        caption.setVerticalAlignment(JLabel.TOP);
        caption.setPreferredSize(new Dimension(width == null ? captionWidth : (Integer) width, 20));
        Insets padding = (Insets) settings.getClientProperty("cellPadding");
        JPanel row = new JPanel(new GridBagLayout());
        if (padding != null) {
            row.setBorder(BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right));
        }
        GridBagConstraints cell = new GridBagConstraints();
        cell.anchor = GridBagConstraints.NORTHWEST;
        cell.insets = new Insets(1, 0, 1, 0);
        row.add(caption, cell);
        cell.weightx = 1;
        cell.fill = control.getPreferredSize().width == 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        row.add(control, cell);
        // A row keeps its preferred height, so a short panel never squeezes its controls.
        row.setMinimumSize(row.getPreferredSize());
        row.setMaximumSize(new Dimension(Integer.MAX_VALUE, row.getPreferredSize().height));
        row.setAlignmentX(LEFT_ALIGNMENT);
        return super.add(row);
    }
}
