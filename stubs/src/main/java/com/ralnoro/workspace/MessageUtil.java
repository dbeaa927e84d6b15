/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/** Shows the plug-in's messages (in a dialog, or on the error stream without a display). */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void displayMessage(String message) {
        displayMessage(message, "", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void displayMessage(String message, int type) {
        displayMessage(message, "", type);
    }

    public static void displayMessage(String message, String title, int type) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(Workspace.getWorkspace(), message, title, type);
        }
    }

    /**
     * Shows a message of the type with the options of optionType (-1: OK only) and answers the
     * option chosen; without a display the message goes to the error stream and the answer is
     * CLOSED_OPTION.
     */
    public static int displayMessage(String message, int type, int optionType) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(message);
            return JOptionPane.CLOSED_OPTION;
        }
        if (optionType == -1) {
            JOptionPane.showMessageDialog(Workspace.getWorkspace(), message, "", type);
            return JOptionPane.OK_OPTION;
        }
        return JOptionPane.showConfirmDialog(Workspace.getWorkspace(), message, "",
                optionType == JOptionPane.YES_OPTION ? JOptionPane.YES_NO_OPTION : optionType, type);
    }

    public static void displayRemoteExceptionMessage(Exception e) {
        displayMessage(String.valueOf(e), JOptionPane.ERROR_MESSAGE);
    }

    public static void displayMetadataExceptionMessage(Exception e, String operation) {
        displayMessage(operation + ": " + e, JOptionPane.ERROR_MESSAGE);
    }
}
