// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.ui.UIControl;

import javax.swing.JLabel;

/** Shows the value of its expression, which the binding evaluates again after every change. */
public class XLabel extends JLabel implements UIControl {

    public void setExpression(String expression) {
        putClientProperty("expression", expression);
    }
}
