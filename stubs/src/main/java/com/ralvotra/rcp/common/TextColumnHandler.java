// Stand-in for the outside UI framework's column type: written for this project, not the framework's code.
package com.ralvotra.rcp.common;

/** Marks a table column whose cells are edited as plain text. */
public class TextColumnHandler {
}
