/*
 * A bean that carries the entity map being edited, the editing flag and the selected property row.
 * The four transition settings have no fields of their own: each getter and setter looks up a
 * {key, value} row in the entity's "properties" list by key. A setter adds a row at the end when
 * the key is missing, so rows appear in the order their keys were first set. entity has to be set,
 * and be a mutable map, before any method is called.
 */
package com.ralvotra.wf.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model that WorkflowNodePage and WorkflowTransitionPage are bound to. The transition's own
 * values are kept as rows of the entity's properties, so they are saved with it.
 */
public class WorkflowPageModel {

    public Map<String, Object> entity;
    public boolean editing;
    /**
     * removeProperty takes out this row; the model itself never changes it.
     */
    public Map<String, Object> selectedProperty;

    /** The entity's properties: {key, value} rows, made empty when missing. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getPropListModel() {
        // The new list is stored in the entity, so rows added later through the setters are saved
        // with it.
        return (List<Map<String, Object>>) entity.computeIfAbsent("properties", k -> new ArrayList<>());
    }

    public void removeProperty() {
        // List.remove(Object) compares maps by content, so of two identical rows only the first
        // goes.
        getPropListModel().remove(selectedProperty);
    }

    private Map<String, Object> row(String key) {
        // A linear search that stops at the first row with the key; later rows with the same key
        // are never read or written.
        for (Map<String, Object> row : getPropListModel()) {
            // Calling equals on the key also copes with rows that have no "key" entry.
            if (key.equals(row.get("key"))) {
                return row;
            }
        }
        return null;
    }

    private Object property(String key) {
        Map<String, Object> row = row(key);
        // Gives null both when the row is missing and when its value is null.
        return row == null ? null : row.get("value");
    }

    private void property(String key, Object value) {
        Map<String, Object> row = row(key);
        if (row == null) {
            // A missing key gets a new row at the end of the list. For example, setting
            // visibleWhen, then showConfirm, then visibleWhen again leaves two rows, with
            // visibleWhen first.
            row = new HashMap<>();
            row.put("key", key);
            getPropListModel().add(row);
        }
        row.put("value", value);
    }

    public Object getVisibleWhen() {
        return property("visibleWhen");
    }

    public void setVisibleWhen(Object visibleWhen) {
        property("visibleWhen", visibleWhen);
    }

    public Object getShowPrompt() {
        return property("showPrompt");
    }

    public void setShowPrompt(Object showPrompt) {
        property("showPrompt", showPrompt);
    }

    public Object getShowConfirm() {
        return property("showConfirm");
    }

    public void setShowConfirm(Object showConfirm) {
        property("showConfirm", showConfirm);
    }

    public Object getConfirmMessage() {
        return property("confirmMessage");
    }

    public void setConfirmMessage(Object confirmMessage) {
        property("confirmMessage", confirmMessage);
    }
}
