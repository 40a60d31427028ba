/*
 * Builds a four-tab editor for a workflow node: General (name, title, node type, index, salience,
 * track-time flag), Security (domain, role), Properties (a key/value table with a Remove button)
 * and Event Actions (enter and exit action lists). The constructor calls initComponents once. It
 * creates every control, configures each group, places the group in its tab panel with
 * GroupLayout, and finally lays out the tabbed pane to fill this panel. Controls refer to the node
 * through entity.* names and #{ } expressions, and the table, button and lists also use the names
 * propListModel, selectedProperty, removeProperty and editing.
 */
package com.ralvotra.wf.views;

import com.ralvotra.osiris2.themes.OKCancelPage;
import com.ralvotra.rcp.common.Column;
import com.ralvotra.rcp.common.TextColumnHandler;
import com.ralvotra.rcp.constant.TextCase;
import com.ralvotra.rcp.control.XButton;
import com.ralvotra.rcp.control.XCheckBox;
import com.ralvotra.rcp.control.XDataTable;
import com.ralvotra.rcp.control.XFormPanel;
import com.ralvotra.rcp.control.XIntegerField;
import com.ralvotra.rcp.control.XLabel;
import com.ralvotra.rcp.control.XPanel;
import com.ralvotra.rcp.control.XTabbedPane;
import com.ralvotra.rcp.control.XTextField;
import com.ralvotra.rcp.ui.annotations.StyleSheet;
import com.ralvotra.rcp.ui.annotations.Template;
import com.ralvotra.wf.components.WfEventActionList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

@Template (value=OKCancelPage.class)
@StyleSheet
public class WorkflowNodePage extends JPanel {
    
    public WorkflowNodePage() {
        initComponents();
    }
    
    private void initComponents() {

        xTabbedPane2 = new XTabbedPane();
        xPanel1 = new XPanel();
        xFormPanel1 = new XFormPanel();
        xTextField1 = new XTextField();
        xTextField2 = new XTextField();
        xLabel1 = new XLabel();
        xIntegerField2 = new XIntegerField();
        xIntegerField1 = new XIntegerField();
        xCheckBox1 = new XCheckBox();
        xPanel3 = new XPanel();
        xFormPanel2 = new XFormPanel();
        xTextField4 = new XTextField();
        xTextField6 = new XTextField();
        xPanel2 = new XPanel();
        xDataTable1 = new XDataTable();
        xButton1 = new XButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        wfEventActionList2 = new WfEventActionList();
        jPanel3 = new JPanel();
        wfEventActionList1 = new WfEventActionList();

        xFormPanel1.setCaptionWidth(120);

        // Name is required and uses TextCase.LOWER with '-' as its space character, while Title
        // uses TextCase.NONE and sets no space character.
        xTextField1.setCaption("Name");
        xTextField1.setName("entity.name");
        xTextField1.setPreferredSize(new Dimension(0, 20));
        xTextField1.setRequired(true);
        xTextField1.setSpaceChar('-');
        xTextField1.setTextCase(TextCase.LOWER);
        xFormPanel1.add(xTextField1);

        xTextField2.setCaption("Title");
        xTextField2.setName("entity.title");
        xTextField2.setPreferredSize(new Dimension(0, 20));
        xTextField2.setRequired(true);
        xTextField2.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField2);

        // Node type is only displayed through a label expression, and the track-time checkbox
        // below depends on it, appearing only when entity.nodetype equals 'state'.
        xLabel1.setCaption("Node Type");
        xLabel1.setExpression("#{ entity.nodetype }");
        xFormPanel1.add(xLabel1);

        // Index is required and 60 pixels wide; Salience has the same width but is not marked
        // required.
        xIntegerField2.setCaption("Index");
        xIntegerField2.setName("entity.idx");
        xIntegerField2.setPreferredSize(new Dimension(60, 20));
        xIntegerField2.setRequired(true);
        xFormPanel1.add(xIntegerField2);

        xIntegerField1.setCaption("Salience");
        xIntegerField1.setName("entity.salience");
        xIntegerField1.setPreferredSize(new Dimension(60, 20));
        xFormPanel1.add(xIntegerField1);

        // The caption is empty and the text carries the Track Time label; the box is configured
        // with 1 as its checked value and 0 as its unchecked value, with 20 pixels of top padding
        // to set it apart from the integer fields.
        xCheckBox1.setCaption("");
        xCheckBox1.setCheckValue(1);
        xCheckBox1.setName("entity.tracktime");
        xCheckBox1.setUncheckValue(0);
        xCheckBox1.setVisibleWhen("#{ entity.nodetype == 'state' }");
        xCheckBox1.setCellPadding(new Insets(20, 0, 0, 0));
        xCheckBox1.setText("Track Time");
        xFormPanel1.add(xCheckBox1);

        GroupLayout xPanel1Layout = new GroupLayout(xPanel1);
        xPanel1.setLayout(xPanel1Layout);
        // The same GroupLayout pattern serves the General and Security tabs: one form panel
        // between container gaps on both axes, preferring 685 wide and 383 tall, with a maximum of
        // Short.MAX_VALUE so the form stretches with the tab.
        xPanel1Layout.setHorizontalGroup(
            xPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel1, GroupLayout.DEFAULT_SIZE, 685, Short.MAX_VALUE)
                .addContainerGap())
        );
        xPanel1Layout.setVerticalGroup(
            xPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel1, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("General", xPanel1);

        xTextField4.setCaption("Domain");
        xTextField4.setName("entity.domain");
        xTextField4.setPreferredSize(new Dimension(0, 20));
        xTextField4.setSpaceChar('_');
        xFormPanel2.add(xTextField4);

        xTextField6.setCaption("Role");
        xTextField6.setName("entity.role");
        xTextField6.setPreferredSize(new Dimension(0, 20));
        xFormPanel2.add(xTextField6);

        // Security reuses the General tab's layout around the second form panel, and neither of
        // its two fields is marked required.
        GroupLayout xPanel3Layout = new GroupLayout(xPanel3);
        xPanel3.setLayout(xPanel3Layout);
        xPanel3Layout.setHorizontalGroup(
            xPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel2, GroupLayout.DEFAULT_SIZE, 685, Short.MAX_VALUE)
                .addContainerGap())
        );
        xPanel3Layout.setVerticalGroup(
            xPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel2, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("Security", xPanel3);

        // The table declares two editable, resizable text columns, key and value, each 100 pixels
        // wide; only the key column is set to lower case. Each inner pair in the Object[][] is a
        // column attribute name followed by its value.
        xDataTable1.setCaption("Name");
        xDataTable1.setHandler("propListModel");
        xDataTable1.setName("selectedProperty");
        xDataTable1.setColumns(new Column[] {
            new Column(new Object[][]{{"name", "key"}, {"caption", "Key"}, {"width", 100}, {"minWidth", 0}, {"maxWidth", 0}, {"required", false}, {"resizable", true}, {"nullWhenEmpty", true}, {"editable", true}, {"editableWhen", null}, {"visible", true}, {"visibleWhen", null}, {"textCase", TextCase.LOWER}, {"typeHandler", new TextColumnHandler()}}),
            new Column(new Object[][]{{"name", "value"}, {"caption", "Value"}, {"width", 100}, {"minWidth", 0}, {"maxWidth", 0}, {"required", false}, {"resizable", true}, {"nullWhenEmpty", true}, {"editable", true}, {"editableWhen", null}, {"visible", true}, {"visibleWhen", null}, {"textCase", TextCase.NONE}, {"typeHandler", new TextColumnHandler()}})
        });

        // The Remove button is disabled whenever the expression editing != true holds, so it is
        // enabled only while editing is true.
        xButton1.setDisableWhen("#{ editing != true }");
        xButton1.setName("removeProperty");
        xButton1.setText("Remove");

        GroupLayout xPanel2Layout = new GroupLayout(xPanel2);
        xPanel2.setLayout(xPanel2Layout);
        // Horizontally the table stretches across the tab, while the button keeps its preferred
        // width and is pushed to the leading edge by a trailing gap that can grow from 0 to
        // Short.MAX_VALUE.
        xPanel2Layout.setHorizontalGroup(
            xPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(xPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(xDataTable1, GroupLayout.DEFAULT_SIZE, 685, Short.MAX_VALUE)
                    .addGroup(xPanel2Layout.createSequentialGroup()
                        .addComponent(xButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically the table takes the stretchable space (preferred 348) and the button follows
        // after a related gap at its preferred height, so resizing changes only the table's
        // height.
        xPanel2Layout.setVerticalGroup(
            xPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(xPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xDataTable1, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(xButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("Properties", xPanel2);

        // The Event Actions tab is built from nested BorderLayouts: jPanel1 has 5-pixel gaps, the
        // enter list sits at PAGE_START and the exit list fills CENTER.
        jPanel1.setLayout(new BorderLayout(5, 5));

        jPanel2.setLayout(new BorderLayout());

        // Both lists are named entity and become editable when editing holds; they differ only in
        // event type and title, with after for node exit here and before for node enter below.
        wfEventActionList2.setEditableWhen("#{ editing }");
        wfEventActionList2.setEventtype("after");
        wfEventActionList2.setName("entity");
        wfEventActionList2.setTitle("On Node Exit");
        jPanel2.add(wfEventActionList2, BorderLayout.CENTER);

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        // At PAGE_START, BorderLayout uses only the preferred height, so the enter list is held at
        // 200 pixels tall and stretched to the full width; the 605 width has no effect there.
        jPanel3.setPreferredSize(new Dimension(605, 200));
        jPanel3.setLayout(new BorderLayout());

        wfEventActionList1.setEditableWhen("#{ editing }");
        wfEventActionList1.setEventtype("before");
        wfEventActionList1.setName("entity");
        wfEventActionList1.setTitle("On Node Enter");
        jPanel3.add(wfEventActionList1, BorderLayout.CENTER);

        // Although jPanel3 is added after jPanel2, the enter list still appears above the exit
        // list, because BorderLayout places components by region and not by the order they are
        // added.
        jPanel1.add(jPanel3, BorderLayout.PAGE_START);

        xTabbedPane2.addTab("Event Actions", jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tabbed pane fills this page between container gaps, preferring 718 by 441 and
        // growing without limit in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xTabbedPane2, GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xTabbedPane2, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private WfEventActionList wfEventActionList1;
    private WfEventActionList wfEventActionList2;
    private XButton xButton1;
    private XCheckBox xCheckBox1;
    private XDataTable xDataTable1;
    private XFormPanel xFormPanel1;
    private XFormPanel xFormPanel2;
    private XIntegerField xIntegerField1;
    private XIntegerField xIntegerField2;
    private XLabel xLabel1;
    private XPanel xPanel1;
    private XPanel xPanel2;
    private XPanel xPanel3;
    private XTabbedPane xTabbedPane2;
    private XTextField xTextField1;
    private XTextField xTextField2;
    private XTextField xTextField4;
    private XTextField xTextField6;

}
