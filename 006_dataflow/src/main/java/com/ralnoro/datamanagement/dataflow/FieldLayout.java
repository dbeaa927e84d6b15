/*
 * Reads a text layout description line by line into delimiter, encoding, end-of-line, qualifier,
 * record length and BOM settings plus an ordered list of fields. Blank lines and lines starting
 * with '#' are skipped; any line containing '=' is handled as a property and never as a field, and
 * every other line must split on commas into at least three parts. A property given twice keeps
 * its later value. getFields converts the collected list to an array once and then returns that
 * cached array.
 */
package com.ralnoro.datamanagement.dataflow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FieldLayout implements Serializable {
    protected final Logger mLogger = LoggerFactory.getLogger(getClass().getName());
    /**
     * Defaults hold until a matching property line replaces them: comma delimiter, -1 encoding and
     * record length, null end-of-line and qualifier, BOM off.
     */
    private String mDelimiter = ",";
    private int mEncoding = -1;
    private String mEOL = null;
    private List<FieldLayoutField> mFields = null;
    private FieldLayoutField[] mFieldsArray = null;
    private String mQualifier = null;
    private int mRecordLength = -1;
    private boolean mUseBOM = false;

    public FieldLayout(final BufferedReader dfl) {
        String line;
        int lineCount = 0;
        try {
            while (null != (line = dfl.readLine())) {

                ++lineCount;
                // The counter advances before skipping, so reported line numbers are 1-based and
                // include blank and comment lines.
                if (0 == line.length() || '#' == line.charAt(0)) {
                    mLogger.debug("Skipping empty/comment line {}", lineCount);
                    continue;
                }
                // Layout properties.
                if (0 <= line.indexOf('=')) {
                    // Splitting on every '=' cuts a value at a second '=': fielddelimiter=a=b
                    // keeps only a, and key= yields one part, so it is logged as valueless.
                    final String kv[] = line.split("=");
                    if (2 <= kv.length) {
                        if (kv[0].equalsIgnoreCase("encoding")) {
                            // A non-numeric value throws NumberFormatException, which the
                            // IOException handler below does not catch.
                            mEncoding = Integer.parseInt(kv[1]);
                            continue;
                        } else if (kv[0].equalsIgnoreCase("endofline")) {
                            mEOL = kv[1];
                            continue;
                        } else if (kv[0].equalsIgnoreCase("fielddelimiter")) {
                            mDelimiter = kv[1];
                            continue;
                        } else if (kv[0].equalsIgnoreCase("recordlength")) {
                            mRecordLength = Integer.parseInt(kv[1]);
                            continue;
                        } else if (kv[0].equalsIgnoreCase("textqualifier")) {
                            mQualifier = kv[1];
                            continue;
                        } else if (kv[0].equalsIgnoreCase("usebom")) {
                            // Only T, in either case, sets the flag; values such as true or Y
                            // leave it false.
                            mUseBOM = kv[1].equalsIgnoreCase("T");
                            continue;
                        }
                        mLogger.warn("Skipping unknown property {} (L:{})", kv[0], lineCount);
                        continue;
                    }
                    mLogger.debug("Skipping valueless property {} (L:{})", kv[0], lineCount);
                    continue;
                }

                // Layout fields.
                final String kv[] = line.split(",");
                // Field lines split on commas whatever fielddelimiter says; four parts give name,
                // type, start and length, while three or more than four parts take the third as
                // length with start 0.
                if(3 <= kv.length) {
                    // Created on the first field line, so it stays null for a layout with no
                    // fields.
                    if(null == mFields) {
                        mFields = new ArrayList<FieldLayoutField>();
                    }

                    if(4 == kv.length) {
                        // name, type, start position, length
                        mFields.add(new FieldLayoutField(kv[0], kv[1], Integer.parseInt(kv[2]), Integer.parseInt(kv[3])));
                    }
                    else {
                        // name, type, length
                        mFields.add(new FieldLayoutField(kv[0], kv[1], 0, Integer.parseInt(kv[2])));
                    }
                }
                else {
                    throw new IllegalArgumentException("Missing fields on line " + lineCount + ".");
                }
            }
        }
        catch (final IOException eIO) {
            throw new RuntimeException(eIO);
        }
    }

    public String getDelimiter() {
        return mDelimiter;
    }

    public int getEncoding() {
        return mEncoding;
    }

    public String getEOL() {
        return mEOL;
    }

    public FieldLayoutField[] getFields() {
        if(null == mFieldsArray) {
            // Built on the first call and cached; an empty array is returned when no field line
            // was read.
            mFieldsArray = null == mFields ? new FieldLayoutField[0] : mFields.toArray(new FieldLayoutField[mFields.size()]);
        }
        return mFieldsArray;
    }

    public String getQualifier() {
        return mQualifier;
    }

    public int getRecordLength() {
        return mRecordLength;
    }

    public boolean getUseBOM() {
        return mUseBOM;
    }

    public class FieldLayoutField implements Serializable {
        private final String mName;
        private final String mType;
        private final int mStartPos;
        private final int mLength;

        public FieldLayoutField(final String name, final String type, final int startPos, final int length) {
            mName = name;
            mType = type;
            mStartPos = startPos;
            mLength = length;
        }

        public int getLength() {
            return mLength;
        }

        public String getName() {
            return mName;
        }

        public int getStartPos() {
            return mStartPos;
        }

        public String getType() {
            return mType;
        }
    }
}
