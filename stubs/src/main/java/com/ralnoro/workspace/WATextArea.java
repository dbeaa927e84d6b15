/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import javax.swing.JTextArea;
import javax.swing.text.AbstractDocument;

public class WATextArea extends JTextArea {
    public WATextArea() {
    }

    public WATextArea(String text) {
        super(text);
    }

    /** 1: the text wraps at word boundaries; other values leave the area as it is. */
    public void setBehavior(int behavior) {
        if (behavior == 1) {
            setLineWrap(true);
            setWrapStyleWord(true);
        }
    }

    public void setMaxCharacters(int max) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new WATextField.MaxLength(max));
    }
}
