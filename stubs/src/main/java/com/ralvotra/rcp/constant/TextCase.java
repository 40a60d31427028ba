// Stand-in for the outside UI framework's text case constant: written for this project, not the framework's code.
package com.ralvotra.rcp.constant;

/** How a text control changes the case of what is typed. */
public enum TextCase {
    NONE, LOWER
}
