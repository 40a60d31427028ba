/*
 * Opens each page through Host.open in a real modal dialog on the Swing event thread and works it
 * from the test thread as a user would, finding controls by name, text, type or border title.
 * Results are read back from the shared entity map that the model carries. open and click queue
 * their work with invokeLater, so a modal dialog, including a nested event action dialog, never
 * blocks the test thread. The other helpers wait on the event queue with invokeAndWait. Every test
 * ends with the dialog closed by OK or Cancel, so no window stays open for the next test.
 */
package com.ralvotra.wf.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvotra.osiris2.Host;
import com.ralvotra.rcp.control.XLabel;
import com.ralvotra.wf.components.WfEventActionList;
import com.ralvotra.wf.models.WorkflowPageModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** Opens each page as the start does (model, page, Host) in a real dialog, and works it as a user would. */
class WorkflowPagesTest {

    /**
     * JUnit Jupiter makes a new instance for each test method, so each test starts with an empty
     * entity and a fresh model.
     */
    private final Map<String, Object> entity = new LinkedHashMap<>();
    private final WorkflowPageModel model = new WorkflowPageModel();

    WorkflowPagesTest() {
        model.entity = entity;
        // Most tests need editing on; the disabled-buttons test turns it off before opening the
        // page.
        model.editing = true;
    }

    @Test
    void nodePageRefusesEmptyNameThenStoresTypedValues() throws Exception {
        entity.put("nodetype", "state");
        WorkflowNodePage page = new WorkflowNodePage();
        CompletableFuture<Boolean> closed = open(page, model);
        type(page, "entity.title", "First Step");
        // The idx assertion below expects the non-digit "x" to be refused, so that 3 is stored.
        type(page, "entity.idx", "3x");
        click(page, "OK");
        assertTrue(says(page, "Name is required"));
        // OK with the name still empty has to leave the dialog open, so the future has not
        // completed.
        assertFalse(closed.isDone());
        type(page, "entity.name", "My Node");
        type(page, "entity.domain", "sales team");
        type(page, "entity.role", "Clerk");
        click(page, "Track Time");
        click(page, "OK");
        assertTrue(closed.get(10, TimeUnit.SECONDS));
        // The expectations show the conversions the page applies: "My Node" becomes "my-node",
        // "sales team" becomes "sales_team", salience was never typed and stays null, and ticking
        // Track Time stores 1.
        assertEquals("my-node", entity.get("name"));
        assertEquals("First Step", entity.get("title"));
        assertEquals(3, entity.get("idx"));
        assertNull(entity.get("salience"));
        assertEquals(1, entity.get("tracktime"));
        assertEquals("sales_team", entity.get("domain"));
        assertEquals("Clerk", entity.get("role"));
    }

    @Test
    void trackTimeIsHiddenUnlessStateAndCancelClosesWithout() throws Exception {
        entity.put("nodetype", "end");
        WorkflowNodePage page = new WorkflowNodePage();
        CompletableFuture<Boolean> closed = open(page, model);
        // For nodetype "end" both the checkbox and its enclosing row are expected to be hidden,
        // and a label is expected to show the node type.
        assertFalse(named(page, "entity.tracktime").isVisible());
        assertFalse(named(page, "entity.tracktime").getParent().isVisible());
        assertTrue(says(page, "end"));
        click(page, "Cancel");
        // Cancel makes Host.open answer false, which completes the future.
        assertFalse(closed.get(10, TimeUnit.SECONDS));
    }

    @Test
    void transitionPageRequiresCaptionAndKeepsItsOwnValuesInProperties() throws Exception {
        entity.put("to", "approved");
        WorkflowTransitionPage page = new WorkflowTransitionPage();
        CompletableFuture<Boolean> closed = open(page, model);
        type(page, "entity.action", "Go Back");
        click(page, "OK");
        assertTrue(says(page, "Caption is required"));
        type(page, "entity.caption", "Go back");
        type(page, "entity.idx", "2");
        type(page, "entity.permission", "can approve");
        // Names without the "entity." prefix bind to the model's own getters and setters, so these
        // values land in the properties rows rather than in the entity's top-level keys.
        type(page, "visibleWhen", "amount > 0");
        assertFalse(named(page, "confirmMessage").isVisible());
        click(page, "Show Confirm");
        assertTrue(named(page, "confirmMessage").isVisible());
        type(page, "confirmMessage", "Sure?");
        click(page, "OK");
        assertTrue(closed.get(10, TimeUnit.SECONDS));
        assertEquals("go-back", entity.get("action"));
        assertEquals("Go back", entity.get("caption"));
        assertEquals(2, entity.get("idx"));
        assertEquals("can_approve", entity.get("permission"));
        // Rows follow the order in which keys were first set: visibleWhen, then showConfirm
        // (ticked gives true), then confirmMessage.
        assertEquals(List.of(Map.of("key", "visibleWhen", "value", "amount > 0"), Map.of("key", "showConfirm", "value", true),
                Map.of("key", "confirmMessage", "value", "Sure?")), entity.get("properties"));
    }

    @Test
    void propertyRowsJoinTheEntityAndRemoveTakesTheSelectedOut() throws Exception {
        WorkflowNodePage page = new WorkflowNodePage();
        CompletableFuture<Boolean> closed = open(page, model);
        // The property table is found inside the component named "selectedProperty".
        JTable table = (JTable) find((Container) named(page, "selectedProperty"), c -> c instanceof JTable);
        edt(() -> {
            // Writing into the blank last row appends a row, so rows 0 and 1 are created in turn.
            // "Color" is expected back as "color", and clearing "Big" to "" is expected to store
            // null.
            table.setValueAt("Color", 0, 0);
            table.setValueAt("Red", 0, 1);
            table.setValueAt("Size", 1, 0);
            table.setValueAt("Big", 1, 1);
            table.setValueAt("", 1, 1);
        });
        // Map.of rejects null values, so the expected row with a null value is built in a
        // LinkedHashMap; map equality compares only content.
        Map<String, Object> size = new LinkedHashMap<>(Map.of("key", "size"));
        size.put("value", null);
        assertEquals(List.of(Map.of("key", "color", "value", "Red"), size), entity.get("properties"));
        edt(() -> table.setRowSelectionInterval(0, 0));
        click(page, "Remove");
        assertEquals(List.of(size), entity.get("properties"));
        // One stored row plus the blank row that takes new entries gives a row count of 2.
        assertEquals(2, table.getRowCount());
        click(page, "Cancel");
        closed.get(10, TimeUnit.SECONDS);
    }

    @Test
    void removeAndEventActionButtonsAreDisabledWhileNotEditing() throws Exception {
        model.editing = false;
        WorkflowNodePage page = new WorkflowNodePage();
        CompletableFuture<Boolean> closed = open(page, model);
        assertFalse(named(page, "removeProperty").isEnabled());
        // Only the Add button of the list titled "On Node Enter" is checked, and it is expected to
        // follow the editing flag.
        assertFalse(button(list(page, "On Node Enter"), "Add").isEnabled());
        click(page, "Cancel");
        closed.get(10, TimeUnit.SECONDS);
    }

    @Test
    void eventActionsAreAddedEditedAndRemovedInTheListOfTheirEventType() throws Exception {
        WorkflowNodePage page = new WorkflowNodePage();
        CompletableFuture<Boolean> closed = open(page, model);
        WfEventActionList enter = list(page, "On Node Enter");
        // Add opens a nested modal dialog; click returns anyway, and showing then polls until that
        // dialog's page appears.
        click(enter, "Add");
        WorkflowEventActionPage action = showing();
        // On a node page the entity has no "to", so the transition label is expected to be hidden.
        assertFalse(find(action, c -> c instanceof XLabel).isVisible());
        type(action, "entity.name", "log");
        type(action, "entity.scriptname", "audit");
        type(action, "entity.method", "write");
        click(action, "OK");
        JTable enterTable = (JTable) find(enter, c -> c instanceof JTable);
        assertEquals(1, enterTable.getRowCount());
        // The new action carries the Enter list's eventtype, so the Exit list, which filters by
        // another eventtype, stays empty.
        assertEquals(0, ((JTable) find(list(page, "On Node Exit"), c -> c instanceof JTable)).getRowCount());
        edt(() -> enterTable.setRowSelectionInterval(0, 0));
        click(enter, "Edit");
        // The typed text is expected to follow the existing "write", giving "writeAll".
        type(showing(), "entity.method", "All");
        click(showing(), "OK");
        List<?> actions = (List<?>) entity.get("eventactions");
        assertEquals(1, actions.size());
        assertEquals("before", ((Map<?, ?>) actions.get(0)).get("eventtype"));
        assertEquals("writeAll", ((Map<?, ?>) actions.get(0)).get("method"));
        edt(() -> enterTable.setRowSelectionInterval(0, 0));
        click(enter, "Remove");
        // actions is the same list object the entity holds, so the removal shows without reading
        // the entity again.
        assertTrue(actions.isEmpty());
        click(page, "Cancel");
        closed.get(10, TimeUnit.SECONDS);
    }

    @Test
    void eventActionPageRefusesEmptyMethodAndShowsTheTransition() throws Exception {
        entity.put("to", "approved");
        WorkflowTransitionPage page = new WorkflowTransitionPage();
        CompletableFuture<Boolean> closed = open(page, model);
        click(list(page, "After Execution"), "Add");
        WorkflowEventActionPage action = showing();
        assertTrue(find(action, c -> c instanceof XLabel).isVisible());
        assertEquals("approved", ((JLabel) find(action, c -> c instanceof XLabel)).getText());
        type(action, "entity.name", "Log Entry");
        type(action, "entity.scriptname", "Audit Log");
        type(action, "entity.params", "level: 1");
        // New actions start with active 1, so this click unticks the box and 0 is expected.
        click(action, "Active");
        click(action, "OK");
        assertTrue(says(action, "Method Name is required"));
        type(action, "entity.method", "write Now");
        click(action, "OK");
        click(page, "Cancel");
        closed.get(10, TimeUnit.SECONDS);
        // The expected map shows the page turning spaces in name, scriptname and method into
        // underscores while leaving params as typed; transitionto comes from the entity's "to".
        Map<String, Object> expected = new LinkedHashMap<>(Map.of("eventtype", "after", "active", 0, "transitionto", "approved",
                "name", "Log_Entry", "scriptname", "Audit_Log", "params", "level: 1", "method", "write_Now"));
        assertEquals(List.of(expected), entity.get("eventactions"));
    }

    private static CompletableFuture<Boolean> open(JComponent page, Object bean) throws Exception {
        CompletableFuture<Boolean> closed = new CompletableFuture<>();
        // Host.open blocks until its modal dialog closes, so it runs on the event thread and the
        // future completes with its answer. The loop waits at most 200 × 50 ms = 10 s for the page
        // to show and returns even if it never does.
        SwingUtilities.invokeLater(() -> closed.complete(Host.open(page, bean)));
        for (int i = 0; i < 200 && !page.isShowing(); i++) {
            Thread.sleep(50);
        }
        return closed;
    }

    /** The event action page in the newest dialog, once it shows. */
    private static WorkflowEventActionPage showing() throws Exception {
        // Polls for up to 10 s across all windows and returns the page in the first showing window
        // that holds one; a disposed dialog no longer shows, so a closed action page is skipped.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                Component page = window.isShowing() ? find(window, c -> c instanceof WorkflowEventActionPage) : null;
                if (page != null) {
                    return (WorkflowEventActionPage) page;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event action page showed");
    }

    private static void edt(Runnable action) throws Exception {
        // invokeAndWait runs the action on the event thread and returns only after it has
        // finished.
        SwingUtilities.invokeAndWait(action);
    }

    /** Clicks without waiting for a dialog that the click opens, then lets the event queue settle. */
    private static void click(Container root, String text) throws Exception {
        AbstractButton button = button(root, text);
        // doClick is queued rather than called, because a click that opens a modal dialog would
        // otherwise block this thread until the dialog closed.
        SwingUtilities.invokeLater(button::doClick);
        // The empty task runs only after the queued click, even inside a nested dialog's event
        // loop, so the click's effects are in place when this returns.
        edt(() -> { });
    }

    /** Types one character at a time, as a keyboard does. */
    private static void type(Container root, String name, String text) throws Exception {
        JTextComponent field = (JTextComponent) named(root, name);
        // Each character goes through replaceSelection on the event thread, so it is inserted at
        // the caret and document listeners see one insertion per character.
        edt(() -> text.chars().forEach(c -> field.replaceSelection(String.valueOf((char) c))));
    }

    private static boolean says(Component page, String text) {
        // Searches the whole window, so messages that the OK/Cancel template shows outside the
        // page are found too.
        return find(window(page), c -> c instanceof JLabel && text.equals(((JLabel) c).getText())) != null;
    }

    private static Window window(Component page) {
        return SwingUtilities.getWindowAncestor(page);
    }

    private static AbstractButton button(Container root, String text) {
        // Buttons are searched for in the whole window, so the template's OK and Cancel are found,
        // except inside an event action list, where the search stays within that list so that its
        // Add is not confused with another list's.
        Container scope = root instanceof WfEventActionList ? root : window(root);
        return (AbstractButton) find(scope, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
    }

    private static WfEventActionList list(Container page, String title) {
        return (WfEventActionList) find(page, c -> c instanceof WfEventActionList
                && title.equals(((TitledBorder) ((JComponent) c).getBorder()).getTitle()));
    }

    private static Component named(Container root, String name) {
        return find(root, c -> name.equals(c.getName()));
    }

    /**
     * A depth-first search in child order that returns the first match, or null when nothing
     * matches.
     */
    private static Component find(Container root, Predicate<Component> test) {
        for (Component child : root.getComponents()) {
            if (test.test(child)) {
                return child;
            }
            Component found = child instanceof Container ? find((Container) child, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
