// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.ui.UIControl;

import java.util.Objects;

import javax.swing.JCheckBox;

/** Stores checkValue when ticked and uncheckValue when not. */
public class XCheckBox extends JCheckBox implements UIControl {

    private Object checkValue = true;
    private Object uncheckValue = false;

    public XCheckBox() {
        addActionListener(e -> binding().set(getName(), isSelected() ? checkValue : uncheckValue));
    }

    public void setCheckValue(Object checkValue) {
        this.checkValue = checkValue;
    }

    public void setUncheckValue(Object uncheckValue) {
        this.uncheckValue = uncheckValue;
    }

    @Override
    public void refresh() {
        setSelected(Objects.equals(binding().get(getName()), checkValue));
    }
}
