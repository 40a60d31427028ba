/*
 * Shows, in a read-only table, only those actions of the entity's shared "eventactions" list whose
 * eventtype matches this panel's, and changes that list through the Add, Edit and Remove buttons.
 * Each button changes the list and then calls refresh, which rebuilds the filtered `shown` list so
 * that table row i is always shown.get(i). Add and Edit hand a map to the action page through open
 * and write it back only when open answers true. setEventtype has to be called before the first
 * refresh, because the filter calls eventtype.equals.
 */
package com.ralvotra.wf.components;

import com.ralvotra.osiris2.Host;
import com.ralvotra.rcp.ui.UIControl;
import com.ralvotra.wf.views.WorkflowEventActionPage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the event actions of the bound entity ("entity.eventactions") whose eventtype is this
 * list's own, and adds, edits and removes them through WorkflowEventActionPage.
 */
public class WfEventActionList extends JPanel implements UIControl {

    /**
     * Used both as the filter key in refresh and as the eventtype stamped on actions made by Add;
     * refresh fails with a NullPointerException while it is unset.
     */
    private String eventtype;
    /**
     * Holds the same map objects as the entity's list, in table order; Edit and Remove find the
     * stored action through these references.
     */
    private List<Map<String, Object>> shown = new ArrayList<>();
    private final TitledBorder border = BorderFactory.createTitledBorder("");
    /**
     * Cells are never edited in place; every change goes through the action page.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[] {"Name", "Script Name", "Method Name"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final JButton add = new JButton("Add");
    private final JButton edit = new JButton("Edit");
    private final JButton remove = new JButton("Remove");

    public WfEventActionList() {
        super(new BorderLayout());
        setBorder(border);
        add(new JScrollPane(table));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(add);
        buttons.add(edit);
        buttons.add(remove);
        add(buttons, BorderLayout.SOUTH);
        add.addActionListener(e -> {
            // A new action starts with this list's eventtype, active 1 and the entity's "to"
            // value; it joins the list only if the page answers true, and refresh runs either way.
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("eventtype", eventtype);
            action.put("active", 1);
            action.put("transitionto", entity().get("to"));
            if (open(action)) {
                actions().add(action);
            }
            refresh();
        });
        edit.addActionListener(e -> {
            Map<String, Object> selected = selected();
            if (selected != null) {
                // The page edits a copy, so the stored action changes only when open answers true.
                // The copy then replaces the original at its index in the full list, not in the
                // filtered one; indexOf compares maps by content, so it finds the first action
                // equal to the selected one.
                Map<String, Object> action = new LinkedHashMap<>(selected);
                if (open(action)) {
                    actions().set(actions().indexOf(selected), action);
                }
                refresh();
            }
        });
        remove.addActionListener(e -> {
            // List.remove(Object) takes out the first action equal to the selected row's map.
            actions().remove(selected());
            refresh();
        });
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public void setTitle(String title) {
        border.setTitle(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Turning off a JPanel does not turn off its children in Swing, so the three buttons are
        // switched here as well.
        super.setEnabled(enabled);
        add.setEnabled(enabled);
        edit.setEnabled(enabled);
        remove.setEnabled(enabled);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> entity() {
        // Reads the map that the binding holds under this control's name; the action list lives
        // inside that map.
        return (Map<String, Object>) binding().get(getName());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> actions() {
        // computeIfAbsent stores the new empty list in the entity map itself, so actions added
        // later are kept with the entity.
        return (List<Map<String, Object>>) entity().computeIfAbsent("eventactions", k -> new ArrayList<>());
    }

    private Map<String, Object> selected() {
        int row = table.getSelectedRow();
        // The row index only means something while `shown` matches the table, which refresh keeps
        // true.
        return row < 0 ? null : shown.get(row);
    }

    private boolean open(Map<String, Object> action) {
        // Wrapping the action as the bean's "entity" lets the page's "entity.*" fields read and
        // write the action map directly.
        return Host.open(new WorkflowEventActionPage(), Map.of("entity", action));
    }

    @Override
    public void refresh() {
        // For example, with actions of eventtype "before", "after" and "before" and this list's
        // eventtype "before", `shown` holds the first and third, and they become table rows 0 and
        // 1.
        shown = actions().stream().filter(a -> eventtype.equals(a.get("eventtype"))).collect(Collectors.toList());
        // The model is cleared first so that rows from an earlier refresh don't remain.
        model.setRowCount(0);
        for (Map<String, Object> action : shown) {
            model.addRow(new Object[] {action.get("name"), action.get("scriptname"), action.get("method")});
        }
    }
}
