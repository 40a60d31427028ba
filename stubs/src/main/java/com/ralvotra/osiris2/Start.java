// The host's start for trying the pages: written for this project, not the host's code.
package com.ralvotra.osiris2;

import com.ralvotra.wf.models.WorkflowPageModel;
import com.ralvotra.wf.views.WorkflowEventActionPage;
import com.ralvotra.wf.views.WorkflowNodePage;
import com.ralvotra.wf.views.WorkflowTransitionPage;

import java.awt.EventQueue;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * "node TYPE" opens WorkflowNodePage on a new node of that nodetype, "transition TO" the
 * transition page on a new transition to TO, "action" the event action page on a new action.
 * On OK it prints the entity.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            Map<String, Object> entity = new LinkedHashMap<>();
            WorkflowPageModel model = new WorkflowPageModel();
            model.entity = entity;
            model.editing = true;
            Object bean = model;
            JComponent page;
            if (args[0].equals("node")) {
                entity.put("nodetype", args[1]);
                page = new WorkflowNodePage();
            } else if (args[0].equals("transition")) {
                entity.put("to", args[1]);
                page = new WorkflowTransitionPage();
            } else {
                bean = Map.of("entity", entity);
                page = new WorkflowEventActionPage();
            }
            if (Host.open(page, bean)) {
                System.out.println(entity);
            }
            System.exit(0);
        });
    }
}
