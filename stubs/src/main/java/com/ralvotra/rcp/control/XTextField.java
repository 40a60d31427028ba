// Stand-in for the outside UI framework's control: written for this project, not the framework's code.
package com.ralvotra.rcp.control;

import com.ralvotra.rcp.constant.TextCase;
import com.ralvotra.rcp.ui.Binding;
import com.ralvotra.rcp.ui.UIControl;

import java.util.function.Function;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/** Changes what is typed by its spaceChar and textCase, and stores null for empty text. */
public class XTextField extends JTextField implements UIControl {

    private char spaceChar;
    private TextCase textCase = TextCase.NONE;

    public XTextField() {
        watch(this, this::value);
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes)
                    throws BadLocationException {
                replace(bypass, offset, 0, text, attributes);
            }

            @Override
            public void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes)
                    throws BadLocationException {
                String typed = typed(text == null ? "" : text);
                if (typed != null) {
                    bypass.replace(offset, length, typed, attributes);
                }
            }
        });
    }

    public void setSpaceChar(char spaceChar) {
        this.spaceChar = spaceChar;
    }

    public void setTextCase(TextCase textCase) {
        this.textCase = textCase;
    }

    /** What typed text becomes, or null to refuse it. */
    protected String typed(String text) {
        if (spaceChar != 0) {
            text = text.replace(' ', spaceChar);
        }
        return textCase == TextCase.LOWER ? text.toLowerCase() : text;
    }

    protected Object value(String text) {
        return text;
    }

    @Override
    public void refresh() {
        load(this);
    }

    /** Writes the field's value to the bean after every change of its text. */
    static void watch(JTextComponent field, Function<String, Object> value) {
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                Binding binding = ((UIControl) field).binding();
                if (binding != null) {
                    String text = field.getText();
                    binding.set(field.getName(), text.isEmpty() ? null : value.apply(text));
                }
            }
        });
    }

    static void load(JTextComponent field) {
        Object value = ((UIControl) field).binding().get(field.getName());
        field.setText(value == null ? "" : value.toString());
    }
}
