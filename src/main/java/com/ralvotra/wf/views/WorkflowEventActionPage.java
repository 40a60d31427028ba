/*
 * Builds a fixed form for editing an event action: a conditional transition label, three required
 * single-line fields, two scrollable text areas and an active flag, all stacked in one form panel.
 * The constructor runs initComponents once, which creates each control, configures it and adds it
 * to the form panel in display order; the controls are named by entity.* paths, and the transition
 * label shows or hides through #{ } expressions over the same entity.
 */
package com.ralvotra.wf.views;

import com.ralvotra.osiris2.themes.OKCancelPage;
import com.ralvotra.rcp.constant.TextCase;
import com.ralvotra.rcp.control.XCheckBox;
import com.ralvotra.rcp.control.XFormPanel;
import com.ralvotra.rcp.control.XLabel;
import com.ralvotra.rcp.control.XTextArea;
import com.ralvotra.rcp.control.XTextField;
import com.ralvotra.rcp.ui.annotations.Template;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@Template (value=OKCancelPage.class)
public class WorkflowEventActionPage extends JPanel {
    
    public WorkflowEventActionPage() {
        initComponents();
    }
    
    private void initComponents() {

        xFormPanel1 = new XFormPanel();
        xLabel1 = new XLabel();
        xTextField3 = new XTextField();
        xTextField1 = new XTextField();
        xTextField2 = new XTextField();
        jScrollPane1 = new JScrollPane();
        xTextArea1 = new XTextArea();
        jScrollPane2 = new JScrollPane();
        xTextArea2 = new XTextArea();
        xCheckBox1 = new XCheckBox();

        // The 10-pixel empty border on every side insets the form, and the preferred 512x398 size
        // is what an enclosing window uses when it packs the page.
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setPreferredSize(new Dimension(512, 398));
        setLayout(new BorderLayout());

        xFormPanel1.setCaptionWidth(120);

        // The label has no name of its own; it only displays entity.transitionto and stays hidden
        // while that value is null, so an entity without a transition shows no Transition row.
        xLabel1.setCaption("Transition");
        xLabel1.setExpression("#{ entity.transitionto}");
        xLabel1.setVisibleWhen("#{ entity.transitionto != null }");
        xFormPanel1.add(xLabel1);

        xTextField3.setCaption("Name");
        xTextField3.setName("entity.name");
        // A width of 0 with a height of 20 fixes only the row height; the field's width is left to
        // the form panel. The other two text fields use the same sizing.
        xTextField3.setPreferredSize(new Dimension(0, 20));
        xTextField3.setRequired(true);
        xTextField3.setSpaceChar('_');
        xTextField3.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField3);

        xTextField1.setCaption("Script Name");
        xTextField1.setName("entity.scriptname");
        xTextField1.setPreferredSize(new Dimension(0, 20));
        xTextField1.setRequired(true);
        xTextField1.setSpaceChar('_');
        xTextField1.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField1);

        xTextField2.setCaption("Method Name");
        xTextField2.setName("entity.method");
        xTextField2.setPreferredSize(new Dimension(0, 20));
        xTextField2.setRequired(true);
        xTextField2.setSpaceChar('_');
        xTextField2.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField2);

        // The scroll pane, not the text area, is what gets added to the form, so the form lays out
        // a 120-pixel-tall box and the area scrolls inside it.
        jScrollPane1.setPreferredSize(new Dimension(0, 120));

        xTextArea1.setCaption("Parameters");
        xTextArea1.setName("entity.params");
        jScrollPane1.setViewportView(xTextArea1);

        xFormPanel1.add(jScrollPane1);

        jScrollPane2.setPreferredSize(new Dimension(0, 120));

        xTextArea2.setCaption("Return Value");
        xTextArea2.setName("entity.retval");
        xTextArea2.setPreferredSize(new Dimension(80, 120));
        jScrollPane2.setViewportView(xTextArea2);

        xFormPanel1.add(jScrollPane2);

        // The caption is empty and the checkbox text carries the Active label, with 20 pixels of
        // top padding to separate it from the text areas; it is configured with 1 as its checked
        // value and 0 as its unchecked value.
        xCheckBox1.setCaption("");
        xCheckBox1.setCheckValue(1);
        xCheckBox1.setName("entity.active");
        xCheckBox1.setUncheckValue(0);
        xCheckBox1.setCellPadding(new Insets(20, 0, 0, 0));
        xCheckBox1.setText("Active");
        xFormPanel1.add(xCheckBox1);

        // In BorderLayout.CENTER the form takes all the space inside the border when the page is
        // resized.
        add(xFormPanel1, BorderLayout.CENTER);
    }


    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private XCheckBox xCheckBox1;
    private XFormPanel xFormPanel1;
    private XLabel xLabel1;
    private XTextArea xTextArea1;
    private XTextArea xTextArea2;
    private XTextField xTextField1;
    private XTextField xTextField2;
    private XTextField xTextField3;

}
