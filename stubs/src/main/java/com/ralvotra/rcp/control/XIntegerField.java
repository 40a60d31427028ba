// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

/** Takes digits only and stores an Integer, or null when empty. */
public class XIntegerField extends XTextField {

    @Override
    protected String typed(String text) {
        return text.chars().allMatch(Character::isDigit) ? text : null;
    }

    @Override
    protected Object value(String text) {
        return Integer.valueOf(text);
    }
}
