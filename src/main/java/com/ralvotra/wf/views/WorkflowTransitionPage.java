/*
 * Builds a Swing panel holding a four-tab editor (General, Security, Properties, Event Actions),
 * where each control gets a name string such as "entity.action" and some get expressions such as
 * "#{ showConfirm == true }". The constructor's single call to initComponents does all the work.
 * It creates every control, sets its properties, and adds it to a form panel, table panel or event
 * panel. It then wraps each of those in a GroupLayout panel, adds the panels as tabs, and finally
 * lays the tab pane into this panel. No other methods or shared state exist, and every field is
 * assigned only inside initComponents.
 */
package com.ralvotra.wf.views;

import com.ralvotra.osiris2.themes.OKCancelPage;
import com.ralvotra.rcp.common.Column;
import com.ralvotra.rcp.common.TextColumnHandler;
import com.ralvotra.rcp.constant.TextCase;
import com.ralvotra.rcp.control.XCheckBox;
import com.ralvotra.rcp.control.XDataTable;
import com.ralvotra.rcp.control.XFormPanel;
import com.ralvotra.rcp.control.XIntegerField;
import com.ralvotra.rcp.control.XPanel;
import com.ralvotra.rcp.control.XTabbedPane;
import com.ralvotra.rcp.control.XTextArea;
import com.ralvotra.rcp.control.XTextField;
import com.ralvotra.rcp.ui.annotations.StyleSheet;
import com.ralvotra.rcp.ui.annotations.Template;
import com.ralvotra.wf.components.WfEventActionList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The Template annotation names OKCancelPage as its value, and this class adds no buttons of its
 * own, only the tabbed editor.
 */
@StyleSheet
@Template(OKCancelPage.class)
public class WorkflowTransitionPage extends javax.swing.JPanel {

    /**
     * Creates new form WorkflowTransitionPage
     */
    public WorkflowTransitionPage() {
        // Every private field is null until this call assigns it, so nothing may touch the
        // controls before the constructor returns.
        initComponents();
    }

    /**
     * All controls are instantiated first, then configured and nested, then added as tabs. The
     * order of the addTab calls fixes the tab order: General, Security, Properties, Event Actions.
     */
    @SuppressWarnings("unchecked")
    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        // Creating every control up front lets later steps reference any of them regardless of the
        // order in which they are configured.
        xTabbedPane2 = new XTabbedPane();
        xPanel1 = new XPanel();
        xFormPanel1 = new XFormPanel();
        xTextField1 = new XTextField();
        xTextField2 = new XTextField();
        jScrollPane1 = new JScrollPane();
        xTextArea1 = new XTextArea();
        xIntegerField1 = new XIntegerField();
        jScrollPane2 = new JScrollPane();
        xTextArea2 = new XTextArea();
        xCheckBox1 = new XCheckBox();
        xCheckBox4 = new XCheckBox();
        xTextField5 = new XTextField();
        xPanel3 = new XPanel();
        xFormPanel2 = new XFormPanel();
        xTextField6 = new XTextField();
        xPanel2 = new XPanel();
        xDataTable1 = new XDataTable();
        xPanel4 = new XPanel();
        jPanel2 = new JPanel();
        wfEventActionList2 = new WfEventActionList();
        jPanel3 = new JPanel();
        wfEventActionList1 = new WfEventActionList();

        // This field and the Caption field below are the only two marked required in the General
        // tab. It is also the only field given TextCase.LOWER; the other text fields use
        // TextCase.NONE.
        xTextField1.setCaption("Action");
        xTextField1.setName("entity.action"); 
        xTextField1.setPreferredSize(new Dimension(0, 20));
        xTextField1.setRequired(true);
        xTextField1.setSpaceChar('-');
        xTextField1.setTextCase(TextCase.LOWER);
        xFormPanel1.add(xTextField1);

        xTextField2.setCaption("Caption");
        xTextField2.setName("entity.caption"); 
        xTextField2.setPreferredSize(new Dimension(0, 20));
        xTextField2.setRequired(true);
        xTextField2.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField2);

        // Only the scroll pane is added to the form, with xTextArea1 as its viewport view, so this
        // preferred height of 63 sets the visible height of the eval text.
        jScrollPane1.setPreferredSize(new Dimension(0, 63));

        xTextArea1.setCaption("Eval");
        xTextArea1.setName("entity.eval"); 
        jScrollPane1.setViewportView(xTextArea1);

        xFormPanel1.add(jScrollPane1);

        // Insets are top, left, bottom, right, so this adds 20 pixels below the index field only.
        // The preferred width of 40 keeps the field narrow, unlike the width-0 text fields.
        xIntegerField1.setCaption("Index");
        xIntegerField1.setName("entity.idx"); 
        xIntegerField1.setCellPadding(new Insets(0, 0, 20, 0));
        xIntegerField1.setPreferredSize(new Dimension(40, 20));
        xFormPanel1.add(xIntegerField1);

        jScrollPane2.setPreferredSize(new Dimension(0, 40));

        // From here on, the General-tab names (visibleWhen, showPrompt, showConfirm,
        // confirmMessage) carry no "entity." prefix, unlike the action, caption, eval and idx
        // fields above.
        xTextArea2.setCaption("VisibleWhen");
        xTextArea2.setName("visibleWhen"); 
        jScrollPane2.setViewportView(xTextArea2);

        xFormPanel1.add(jScrollPane2);

        xCheckBox1.setCaption("");
        xCheckBox1.setName("showPrompt"); 
        xCheckBox1.setText("Show Prompt");
        xFormPanel1.add(xCheckBox1);

        xCheckBox4.setCaption("");
        xCheckBox4.setName("showConfirm"); 
        xCheckBox4.setText("Show Confirm");
        xFormPanel1.add(xCheckBox4);

        // Both the depends entry and the visibleWhen expression refer to "showConfirm", which is
        // xCheckBox4's name. Renaming that checkbox means changing all three strings together.
        xTextField5.setCaption("Confirm Message");
        xTextField5.setDepends(new String[]{"showConfirm"});
        xTextField5.setName("confirmMessage"); 
        xTextField5.setVisibleWhen("#{ showConfirm == true }");
        xTextField5.setCaptionWidth(100);
        // The left inset of 80 indents the confirm message relative to the other form rows, while
        // its caption width is set to 100.
        xTextField5.setCellPadding(new Insets(0, 80, 0, 0));
        xTextField5.setPreferredSize(new Dimension(0, 20));
        xTextField5.setTextCase(TextCase.NONE);
        xFormPanel1.add(xTextField5);

        // Each side has a container gap, and the form panel's minimum is its default size, its
        // preferred size is 619 by 401, and its maximum is Short.MAX_VALUE. The form therefore
        // grows with the tab. The Security and Properties tabs repeat this same pattern.
        GroupLayout xPanel1Layout = new GroupLayout(xPanel1);
        xPanel1.setLayout(xPanel1Layout);
        xPanel1Layout.setHorizontalGroup(
            xPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel1, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addContainerGap())
        );
        xPanel1Layout.setVerticalGroup(
            xPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel1, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("General", xPanel1);

        // The permission field is the only control in the Security tab and, unlike the two
        // required General fields, is not marked required. Its space character is '_' rather than
        // the '-' used by the action field.
        xTextField6.setCaption("Permission");
        xTextField6.setName("entity.permission"); 
        xTextField6.setPreferredSize(new Dimension(0, 20));
        xTextField6.setSpaceChar('_');
        xTextField6.setTextCase(TextCase.NONE);
        xFormPanel2.add(xTextField6);

        GroupLayout xPanel3Layout = new GroupLayout(xPanel3);
        xPanel3.setLayout(xPanel3Layout);
        xPanel3Layout.setHorizontalGroup(
            xPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel2, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addContainerGap())
        );
        xPanel3Layout.setVerticalGroup(
            xPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xFormPanel2, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("Security", xPanel3);

        // The table is given the handler name "propListModel" and two columns, "key" and "value".
        // Each column is built from name/value pairs: both are editable text columns, 100 wide,
        // with minWidth and maxWidth of 0, and nullWhenEmpty set to true.
        xDataTable1.setCaption("Name");
        xDataTable1.setHandler("propListModel"); 
        xDataTable1.setColumns(new Column[]{
            new Column(new Object[][]{
            {"name", "key"}, 
            {"caption", "Key"}, 
            {"width", 100}, 
            {"minWidth", 0}, 
            {"maxWidth", 0}, 
            {"required", false}, 
            {"resizable", true}, 
            {"nullWhenEmpty", true}, 
            {"editable", true}, 
            {"editableWhen", null}, 
            {"visible", true}, 
            {"visibleWhen", null}, 
            {"textCase", TextCase.NONE}, 
            {"typeHandler", new TextColumnHandler()}
            }),new Column(new Object[][]{
            {"name", "value"}, 
            {"caption", "Value"}, 
            {"width", 100}, 
            {"minWidth", 0}, 
            {"maxWidth", 0}, 
            {"required", false}, 
            {"resizable", true}, 
            {"nullWhenEmpty", true}, 
            {"editable", true}, 
            {"editableWhen", null}, 
            {"visible", true}, 
            {"visibleWhen", null}, 
            {"textCase", TextCase.NONE}, 
            {"typeHandler", new TextColumnHandler()}
            })
        });

        GroupLayout xPanel2Layout = new GroupLayout(xPanel2);
        xPanel2.setLayout(xPanel2Layout);
        xPanel2Layout.setHorizontalGroup(
            xPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xDataTable1, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addContainerGap())
        );
        xPanel2Layout.setVerticalGroup(
            xPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(xPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xDataTable1, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );

        xTabbedPane2.addTab("Properties", xPanel2);

        // In the BorderLayout, jPanel3 (the "before" list) goes to PAGE_START and jPanel2 (the
        // "after" list) goes to CENTER. The "Before Execution" list therefore sits on top, and the
        // lower panel takes whatever height remains.
        xPanel4.setLayout(new BorderLayout());

        // Both event lists share the name "entity" and the editable expression "#{ editing }", and
        // differ only in event type and title.
        wfEventActionList2.setEditableWhen("#{ editing }");
        wfEventActionList2.setEventtype("after");
        wfEventActionList2.setName("entity"); 
        wfEventActionList2.setTitle("After Execution");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(wfEventActionList2, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Passing PREFERRED_SIZE as both minimum and maximum around 168 fixes the list at 168
        // pixels tall. The trailing gap, preferred 39 and growable to Short.MAX_VALUE, absorbs any
        // extra height from the CENTER region.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(wfEventActionList2, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(39, Short.MAX_VALUE))
        );

        xPanel4.add(jPanel2, BorderLayout.CENTER);

        // BorderLayout gives a PAGE_START component its preferred height, so this panel stays 200
        // tall. Inside it, the 168-pixel list plus its gaps fill that height, with the trailing
        // gap at a preferred 26.
        jPanel3.setPreferredSize(new Dimension(605, 200));

        wfEventActionList1.setEditableWhen("#{ editing }");
        wfEventActionList1.setEventtype("before");
        wfEventActionList1.setName("entity"); 
        wfEventActionList1.setTitle("Before Execution");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(wfEventActionList1, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(wfEventActionList1, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(26, Short.MAX_VALUE))
        );

        xPanel4.add(jPanel3, BorderLayout.PAGE_START);

        xTabbedPane2.addTab("Event Actions", xPanel4);

        // The tab pane fills this panel inside the container gaps, with a preferred size of 652 by
        // 459 and unlimited growth in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xTabbedPane2, GroupLayout.DEFAULT_SIZE, 652, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xTabbedPane2, GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                .addContainerGap())
        );

    }// //GEN-END:initComponents

    //</editor-fold>
    // Variables declaration - do not modify
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * The numbering does not follow display order: wfEventActionList1 holds "before" actions and
     * sits on top, while wfEventActionList2 holds "after" actions.
     */
    private WfEventActionList wfEventActionList1;
    private WfEventActionList wfEventActionList2;
    /**
     * xCheckBox4 (name "showConfirm") controls the visibility of xTextField5. xCheckBox1 (name
     * "showPrompt") has no other control depending on it here.
     */
    private XCheckBox xCheckBox1;
    private XCheckBox xCheckBox4;
    private XDataTable xDataTable1;
    private XFormPanel xFormPanel1;
    private XFormPanel xFormPanel2;
    private XIntegerField xIntegerField1;
    private XPanel xPanel1;
    private XPanel xPanel2;
    private XPanel xPanel3;
    private XPanel xPanel4;
    private XTabbedPane xTabbedPane2;
    private XTextArea xTextArea1;
    private XTextArea xTextArea2;
    private XTextField xTextField1;
    private XTextField xTextField2;
    private XTextField xTextField5;
    private XTextField xTextField6;
    // End of variables declaration//GEN-END:variables

}
