// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.ui.UIControl;

import javax.swing.JTextArea;

/** Stores its text, or null when empty. */
public class XTextArea extends JTextArea implements UIControl {

    public XTextArea() {
        XTextField.watch(this, text -> text);
    }

    @Override
    public void refresh() {
        XTextField.load(this);
    }
}
