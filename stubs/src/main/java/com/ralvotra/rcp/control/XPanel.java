// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import javax.swing.JPanel;

public class XPanel extends JPanel {
}
