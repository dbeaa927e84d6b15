/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class WATextField extends JTextField {
    public WATextField() {
    }

    public WATextField(int columns) {
        super(columns);
    }

    public WATextField(String text) {
        super(text);
    }

    public void setMaxCharacters(int max) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new MaxLength(max));
    }

    static final class MaxLength extends DocumentFilter {
        private final int max;

        MaxLength(int max) {
            this.max = max;
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                throws BadLocationException {
            int room = max - fb.getDocument().getLength() + length;
            if (text != null && text.length() > room) {
                text = text.substring(0, Math.max(0, room));
            }
            super.replace(fb, offset, length, text, attrs);
        }

        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs)
                throws BadLocationException {
            replace(fb, offset, 0, text, attrs);
        }
    }
}
