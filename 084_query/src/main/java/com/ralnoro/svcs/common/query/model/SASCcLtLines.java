package com.ralnoro.svcs.common.query.model;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Lines of a log or list, each with its carriage control and line type, in three arrays of one
 * length.
 */
public class SASCcLtLines implements Serializable {

    private static final long serialVersionUID = 1L;

    private String[] lines;
    private CarriageControl[] carriageControls;
    private LineType[] lineTypes;

    public SASCcLtLines(String[] lines, CarriageControl[] carriageControls, LineType[] lineTypes) {
        this.lines = lines;
        this.carriageControls = carriageControls;
        this.lineTypes = lineTypes;
    }

    public synchronized int size() {
        return lines.length;
    }

    /**
     * Grows the arrays to newLength lines.
     *
     * @return the index of the first new line
     */
    public synchronized int expand(int newLength) {
        int start = lines.length;
        if (newLength > start) {
            lines = Arrays.copyOf(lines, newLength);
            carriageControls = Arrays.copyOf(carriageControls, newLength);
            lineTypes = Arrays.copyOf(lineTypes, newLength);
        }
        return start;
    }

    /**
     * Copies the line at offset of the given arrays to index.
     *
     * @return true when the line is an error line
     */
    public synchronized boolean set(int index, CarriageControl[] newCarriageControls, LineType[] newLineTypes, String[] newLines, int offset) {
        lines[index] = newLines[offset];
        carriageControls[index] = newCarriageControls[offset];
        lineTypes[index] = newLineTypes[offset];
        return SASCcLtLineUtils.isError(newLineTypes[offset]);
    }

    public synchronized String[] getLines() {
        return lines;
    }

    public synchronized CarriageControl[] getCarriageControls() {
        return carriageControls;
    }

    public synchronized LineType[] getLineTypes() {
        return lineTypes;
    }
}
