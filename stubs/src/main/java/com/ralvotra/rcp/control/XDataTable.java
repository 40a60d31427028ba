// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.common.Column;
import com.ralvotra.rcp.constant.TextCase;
import com.ralvotra.rcp.ui.UIControl;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Shows the List of Maps that the bean's property named by its handler returns, one column a
 * Column, with a blank row after the last that takes a new row into the list.
 */
public class XDataTable extends JPanel implements UIControl {

    private String handler;
    private Column[] columns = {};
    private List<Map<String, Object>> rows = new ArrayList<>();

    private final AbstractTableModel model = new AbstractTableModel() {
        @Override
        public int getRowCount() {
            return rows.size() + 1;
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return (String) columns[column].get("caption");
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return Boolean.TRUE.equals(columns[column].get("editable"));
        }

        @Override
        public Object getValueAt(int row, int column) {
            return row < rows.size() ? rows.get(row).get(columns[column].get("name")) : null;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            Column col = columns[column];
            String text = value == null ? "" : value.toString();
            if (col.get("textCase") == TextCase.LOWER) {
                text = text.toLowerCase();
            }
            if (row == rows.size()) {
                rows.add(new HashMap<>());
                fireTableRowsInserted(row + 1, row + 1);
            }
            rows.get(row).put((String) col.get("name"),
                    text.isEmpty() && Boolean.TRUE.equals(col.get("nullWhenEmpty")) ? null : text);
            fireTableCellUpdated(row, column);
        }
    };

    private final JTable table = new JTable(model);

    public XDataTable() {
        super(new BorderLayout());
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        add(new JScrollPane(table));
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            if (getName() != null && binding() != null) {
                binding().set(getName(), row >= 0 && row < rows.size() ? rows.get(row) : null);
            }
        });
        // Values written by other controls may have changed the rows while the table was hidden.
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
                model.fireTableDataChanged();
            }
        });
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setColumns(Column[] columns) {
        this.columns = columns;
        model.fireTableStructureChanged();
        for (int i = 0; i < columns.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth((Integer) columns[i].get("width"));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void refresh() {
        rows = (List<Map<String, Object>>) binding().get(handler);
        model.fireTableDataChanged();
    }
}
