/*
 * Stand-in for the platform's utility classes (not rebuilt), used by 208's console plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.util.errorhandlers;

import com.ralnoro.text.Message;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.Serializable;

import javax.swing.JOptionPane;

/** Shows an error of a panel in a message dialog over the panel (on the error stream without a display). */
public class JOptionPaneErrorHandler implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Component parent;

    public JOptionPaneErrorHandler(Component parent) {
        this.parent = parent;
    }

    public void handleError(Object source, Message message, String messageCode) {
        String text = messageCode + (message == null ? "" : ": " + message);
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(text);
        } else {
            JOptionPane.showMessageDialog(parent, text, "", JOptionPane.ERROR_MESSAGE);
        }
    }
}
