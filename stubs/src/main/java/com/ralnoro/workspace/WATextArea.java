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

    public void setMaxCharacters(int max) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new WATextField.MaxLength(max));
    }
}
