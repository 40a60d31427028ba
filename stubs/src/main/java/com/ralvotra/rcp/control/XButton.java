// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.ui.UIControl;

import javax.swing.JButton;

/** A click calls the bean's method that the button's name names. */
public class XButton extends JButton implements UIControl {

    public XButton() {
        addActionListener(e -> binding().invoke(getName()));
    }
}
