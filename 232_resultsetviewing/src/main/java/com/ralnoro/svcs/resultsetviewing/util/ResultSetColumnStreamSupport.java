/*
 * Converts single result-set cells between Java values, a binary stream layout and the text
 * CellType form, keyed by the column's java.sql.Types code and a cell content version. Every
 * public marshall, unmarshall and estimate overload wraps its arguments into a CellInfo and
 * dispatches on that version: null or 0, 1, or 2, where 2 is the version 1 layout followed by a
 * formatted-content string. Missing cells carry a short code, held in CellInfo and CellType as the
 * decimal string of a byte, which the character helpers map to and from letters, blank, underscore
 * and dot. cellToObject and cellToDouble parse CellType text back into values.
 */
package com.ralnoro.svcs.resultsetviewing.util;

import com.ralnoro.MissingValues;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.UnsupportedCharsetException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Callers share the one instance returned by getInstance; the instance itself has no fields, so
 * every result depends only on the arguments, the static constants and the default time zone used
 * by calcJavaDate.
 */
public class ResultSetColumnStreamSupport {
        
    /**
     * Missing code for a blank; characterToMissing(' ') yields "0" and missingToCharacter("0")
     * yields a space.
     */
    public final static short CHARACTER_MISSING_BLANK = 0x0000;
    
    /**
     * Missing code for underscore, 0x10 = 16, so its string form is "16".
     */
    public final static short NUMERIC_MISSING_UNDERSCORE = 0x0010;
    /**
     * Default missing code, 0x20 = 32, chosen for a null or unrecognised character and written by
     * the marshall methods when a null cell has no missing string in its CellInfo.
     */
    public final static short NUMERIC_MISSING_DOT = 0x0020;
    /**
     * Letter codes A to Z run consecutively from 0x21 to 0x3a, one per letter; for example 'M' is
     * 0x2d = 45, so characterToMissing('m') returns "45".
     */
    public final static short NUMERIC_MISSING_A = 0x0021;
    public final static short NUMERIC_MISSING_B = 0x0022;
    public final static short NUMERIC_MISSING_C = 0x0023;
    public final static short NUMERIC_MISSING_D = 0x0024;
    public final static short NUMERIC_MISSING_E = 0x0025;
    public final static short NUMERIC_MISSING_F = 0x0026;
    public final static short NUMERIC_MISSING_G = 0x0027;
    public final static short NUMERIC_MISSING_H = 0x0028;
    public final static short NUMERIC_MISSING_I = 0x0029;
    public final static short NUMERIC_MISSING_J = 0x002a;
    public final static short NUMERIC_MISSING_K = 0x002b;
    public final static short NUMERIC_MISSING_L = 0x002c;
    public final static short NUMERIC_MISSING_M = 0x002d;
    public final static short NUMERIC_MISSING_N = 0x002e;
    public final static short NUMERIC_MISSING_O = 0x002f;
    public final static short NUMERIC_MISSING_P = 0x0030;
    public final static short NUMERIC_MISSING_Q = 0x0031;
    public final static short NUMERIC_MISSING_R = 0x0032;
    public final static short NUMERIC_MISSING_S = 0x0033;
    public final static short NUMERIC_MISSING_T = 0x0034;
    public final static short NUMERIC_MISSING_U = 0x0035;
    public final static short NUMERIC_MISSING_V = 0x0036;
    public final static short NUMERIC_MISSING_W = 0x0037;
    public final static short NUMERIC_MISSING_X = 0x0038;
    public final static short NUMERIC_MISSING_Y = 0x0039;
    public final static short NUMERIC_MISSING_Z = 0x003a;
    
    /**
     * Written as the leading short of every non-string cell that has a value; any other leading
     * short marks the cell missing and no value bytes follow. Like every missing code it stays
     * within a byte, so shortToMissing's byte cast keeps it intact.
     */
    public final static short NOT_MISSING = 0x007f;  
            
    /**
     * Private so that _instance is the only object ever created.
     */
    private ResultSetColumnStreamSupport() {
    }
    
    /**
     * Returns the instance built during class initialisation.
     */
    public static ResultSetColumnStreamSupport getInstance() {
        return _instance;
    }
    
    /**
     * Uses cell content version 0, the older layout.
     */
    public int estimateSizeOfMarshalledCell(int sqlType, Object cell) {
        int size = estimateSizeOfMarshalledCell(sqlType, cell, CELL_CONTENT_VERSION_0);
        return size;
    }
    
    /**
     * The CellInfo built here has no missing string and no formatted content, so a version 2
     * estimate adds only 4 bytes for the null formatted string.
     */
    public int estimateSizeOfMarshalledCell(int sqlType, Object cell, BigInteger cellContentVersion) {
        
        final ColumnMetadataHeaderType columnMetadata = new ColumnMetadataHeaderType();
        columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
        columnMetadata.setCellContentVersion(cellContentVersion);
        
        final CellInfo cellInfo = new CellInfo();
        cellInfo.setRawContent(cell);
        cellInfo.setColumnMetadata(columnMetadata);

        final int size = estimateSizeOfMarshalledCell(cellInfo);
        return size;
        
    }
    
    /**
     * Null and 0 both select version 0 through isCCV0; any other unknown version is logged and
     * rejected. Checked type by type, the result is never below the byte count the matching
     * marshall method writes, because strings are counted at 3 bytes per char, the most UTF-8 uses
     * per UTF-16 unit.
     */
    public int estimateSizeOfMarshalledCell(CellInfo cellInfo) {
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final BigInteger cellContentVersion = columnMetadata.getCellContentVersion();
        
        int size = 0;
        if(isCCV0(cellContentVersion)) {
            size = estimateSizeOfMarshalledCell0(cellInfo);
        } else if(CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
            size = estimateSizeOfMarshalledCell1(cellInfo);
        } else if(CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
            size = estimateSizeOfMarshalledCell2(cellInfo);
        } else {
            _logger.error("Unknown cell content version " + cellContentVersion);
            throw new IllegalArgumentException();
        }
        
        return size;
    }
    
    /**
     * Writes in the version 0 layout.
     */
    public void marshallCell(int sqlType, Object cell, OutputStream stream) throws IOException {
        marshallCell(sqlType, cell, stream, CELL_CONTENT_VERSION_0);
    }
    
    /**
     * With no missing string in the CellInfo, a null cell is written with NUMERIC_MISSING_DOT as
     * its code.
     */
    public void marshallCell(int sqlType, Object cell, OutputStream stream, BigInteger cellContentVersion) throws IOException {
       
        final ColumnMetadataHeaderType columnMetadata = new ColumnMetadataHeaderType();
        columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
        columnMetadata.setCellContentVersion(cellContentVersion);
        
        final CellInfo cellInfo = new CellInfo();
        cellInfo.setRawContent(cell);
        cellInfo.setColumnMetadata(columnMetadata);

        marshallCell(cellInfo, stream);
        
    }
    
    /**
     * The caller keeps the stream; nothing here flushes or closes it. The version written must be
     * passed again when reading, since the layout carries no version marker of its own.
     */
    public void marshallCell(CellInfo cellInfo, OutputStream stream) throws IOException { 
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final BigInteger cellContentVersion = columnMetadata.getCellContentVersion();
        
        // Reusing an existing DataOutput avoids stacking a second wrapper over a stream that
        // already provides the primitive writes.
        final DataOutput ds = (stream instanceof DataOutput) ? (DataOutput)stream : new DataOutputStream(stream);
        
        if(isCCV0(cellContentVersion)) {
            marshallCell0(cellInfo, ds);
        } else if(CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
            marshallCell1(cellInfo, ds);
        } else if(CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
            marshallCell2(cellInfo, ds);
        } else {
            _logger.error("Unknown cell content version " + cellContentVersion);
            throw new IllegalArgumentException();
        }
        
    }
    
    /**
     * Reads the version 0 layout and returns only the value, so any missing code read from the
     * stream is dropped.
     */
    public Object unmarshallCell(int sqlType, InputStream stream) throws IOException {
        Object cell = unmarshallCell(sqlType, stream, CELL_CONTENT_VERSION_0);
        return cell;
    }
    
    /**
     * The metadata built here has no column name; only the raw value of the decoded CellInfo is
     * returned.
     */
    public Object unmarshallCell(int sqlType, InputStream stream, BigInteger cellContentVersion) throws IOException {
        
        final ColumnMetadataHeaderType columnMetadata = new ColumnMetadataHeaderType();
        columnMetadata.setCellContentVersion(cellContentVersion);
        columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
        
        final CellInfo cellInfo = unmarshallCell(columnMetadata, stream);
        
        final Object cell = cellInfo.getRawContent();
        
        return cell;
    }
    
    /**
     * The returned CellInfo holds this metadata, the decoded value and, when the leading short was
     * not NOT_MISSING, the missing code as a decimal string. The stream must be positioned at the
     * start of a cell written with the same version and column type.
     */
    public CellInfo unmarshallCell(ColumnMetadataHeaderType columnMetadata, InputStream stream) throws IOException {
        
        // Same wrapping rule as marshallCell, so a DataInputStream passed in is read directly.
        final DataInput ds = (stream instanceof DataInput) ? (DataInput)stream : new DataInputStream(stream);

        final BigInteger cellContentVersion = columnMetadata.getCellContentVersion();
        
        CellInfo cellInfo = null;
        if(isCCV0(cellContentVersion)) {
            cellInfo = unmarshallCell0(columnMetadata, ds);
        } else if(CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
            cellInfo = unmarshallCell1(columnMetadata, ds);
        } else if(CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
            cellInfo = unmarshallCell2(columnMetadata, ds);
        } else {
            _logger.error("Unknown cell content version " + cellContentVersion);
            throw new IllegalArgumentException();
        }
        
        return cellInfo;
    }
    
    /**
     * checkColumn runs first and needs a non-null metadata column name equal to the cell's. For
     * every non-string type, a non-null missing string leaves the result null without reading the
     * content.
     */
    public Object cellToObject(ColumnMetadataHeaderType columnMetadata, CellType cell) {
        
        checkColumn(columnMetadata, cell);
        
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        Object obj = null;
        switch(sqlType) {
        // Text columns return the content as is, ignoring the missing field, so null content gives
        // null.
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                obj = cell.getContent();
            }
        break;
        
        // Boolean.valueOf gives true only for "true" in any letter case; any other text, including
        // "1", gives false.
        case Types.BIT:
        case Types.BOOLEAN:
            {
                String content;
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    obj = Boolean.valueOf(content);
                }
            }
            break;
            
        // Version 0 content is a plain integer string, which objectToCell writes with
        // Long.toString. Later versions write Double.toString text such as "42.0", which
        // Byte.parseByte would reject, so it goes through a double and is truncated toward zero:
        // "3.9" gives 3.
        case Types.TINYINT:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    content = cell.getContent();
                    obj = isCCV0(ccv)
                        ? Byte.parseByte(content)
                        : Double.valueOf(content).byteValue()
                        ;
                }
            }
            break;
            
        // Same version rule as TINYINT; for example "-7.0" becomes (short) -7 in version 1 or 2.
        case Types.SMALLINT:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    content = cell.getContent();
                    obj = isCCV0(ccv)
                        ? Short.parseShort(content)
                        : Double.valueOf(content).shortValue()
                        ;
                }
            }
            break;
            
        // Same version rule as TINYINT; for version 1 or 2, "12.0" becomes 12.
        case Types.INTEGER:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    content = cell.getContent();
                    obj = isCCV0(ccv)
                        ? Integer.parseInt(content)
                        : Double.valueOf(content).intValue()
                        ;
                }
            }
            break;

        // Same version rule; in versions 1 and 2 the value passes through a double, which holds
        // integers exactly only up to 2^53.
        case Types.BIGINT:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    content = cell.getContent();
                    obj = isCCV0(ccv)
                        ? Long.parseLong(content)
                        : Double.valueOf(content).longValue()
                        ;
                    
                }
            }
            break;
            
        // Content such as "1.5" parses to a Float; text that is not a number throws
        // NumberFormatException.
        case Types.FLOAT:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    obj = Float.parseFloat(content);
                }
            }
            break;

        case Types.DOUBLE:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    obj = Double.parseDouble(content);
                }
            }
            break;
            
        // Numeric content is taken as a day count and shifted by calcJavaDate, so "3653" maps to
        // midnight of the Java epoch in UTC, adjusted by the default zone's offset. Any other text
        // must match the yyyy-[m]m-[d]d form that Date.valueOf accepts, which is also what
        // Date.toString produces in objectToCell.
        case Types.DATE:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    
                    boolean isDate = true;
                    try {
                        double d = Double.parseDouble(content);
                        long  j = calcJavaDate(d, isDate);
                        obj = new Date(j);
                    } catch(NumberFormatException nfe) {
                        obj = Date.valueOf(content);
                    }
                    
                }
            }
            break;
            
        // Numeric content is taken as seconds from the same base as dates, so "315619200" maps to
        // Java epoch millisecond 0 before the zone offset. Other text must be hh:mm:ss for
        // Time.valueOf.
        case Types.TIME:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    
                    boolean isDate = false;
                    try {
                        double d = Double.parseDouble(content);
                        long  j = calcJavaDate(d, isDate);
                        obj = new Time(j);
                    } catch(NumberFormatException nfe) {
                        obj = Time.valueOf(content);
                    }
                    
                }
            }
            break;
            
        // Uses the same seconds conversion as TIME; non-numeric text must be in the yyyy-mm-dd
        // hh:mm:ss[.f...] form that Timestamp.valueOf reads and Timestamp.toString writes.
        case Types.TIMESTAMP:
                {
                    String content;
                    
                    String missing = cell.getMissing();
                    if(missing == null) {
                        content = cell.getContent();

                        boolean isDate = false;
                        try {
                            double d = Double.parseDouble(content);
                            long  j = calcJavaDate(d, isDate);
                            obj = new Timestamp(j);
                        } catch(NumberFormatException nfe) {
                            obj = Timestamp.valueOf(content);
                        }
                        
                    }
                }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
        return obj;
        
    }
    
    /**
     * Missing cells and null text content give 0, so a missing value and a real zero look the same
     * here. Date and time columns return numeric content unscaled, but parsed date text as Java
     * epoch milliseconds, so the two kinds of content give values on different scales.
     */
    public double cellToDouble(ColumnMetadataHeaderType columnMetadata, CellType cell) {
        
        checkColumn(columnMetadata, cell);
        
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        double d = 0;
        
        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {  
                // Text columns must hold numeric text, such as "2.5", or Double.parseDouble throws
                // NumberFormatException.
                String obj = cell.getContent();
                
                if(obj != null) {
                	d = Double.parseDouble(obj);
                }
            }
            break;
            
        case Types.BIT:
        case Types.BOOLEAN:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    // Booleans map to 1 for "true" in any letter case and 0 otherwise.
                    boolean b = Boolean.parseBoolean(content);
                    d = b ? 1 : 0;
                }
            }
            break;
            
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
            {
                String content;
                                
                String missing = cell.getMissing();
                if(missing == null) {
                    
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    content = cell.getContent();
                    // Version 0 content is a plain long string; later versions hold double text
                    // such as "5.0", which Long.parseLong would reject.
                    d = isCCV0(ccv)
                        ? Long.parseLong(content)
                        : Double.parseDouble(content)
                        ;
                    
                }
            }
            break;
            
        case Types.FLOAT:
        case Types.DOUBLE:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    d = Double.parseDouble(content);
                }
            }
            break;
            
        case Types.DATE:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    
                    try {
                        d = Double.parseDouble(content);
                    } catch(NumberFormatException nfe) {
                        // Date.valueOf gives local midnight, so getTime returns milliseconds since
                        // the Java epoch for that local date.
                        Date obj = Date.valueOf(content);
                        d = obj.getTime();
                    }
                    
                }
            }
            break;
            
        case Types.TIME:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    
                    try {
                        d = Double.parseDouble(content);
                    } catch(NumberFormatException nfe) {
                        // Time.valueOf fixes the time on 1970-01-01 local time, so the result is
                        // the local time-of-day in milliseconds, offset by the zone.
                        Time obj = Time.valueOf(content);
                        d = obj.getTime();
                    }
                    
                }
            }
            break;
            
        case Types.TIMESTAMP:
            {
                String content;
                
                String missing = cell.getMissing();
                if(missing == null) {
                    content = cell.getContent();
                    
                    try {
                        d = Double.parseDouble(content);
                    } catch(NumberFormatException nfe) {
                        Timestamp obj = Timestamp.valueOf(content);
                        d = obj.getTime();
                        // getTime already includes whole milliseconds from the nanos, so only the
                        // sub-millisecond remainder is added as a fraction: for .123456789 seconds
                        // the nanos are 123456789, getTime carries 123 ms, and 456789 / 1000000.0
                        // adds 0.456789.
                        d += (obj.getNanos() % 1000000) / 1000000.0;
                    }
                    
                }
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
        return d;
        
    }
    
    /**
     * Passes a null missing character, so null or NaN values are recorded with the dot code.
     */
    public CellType objectToCell(ColumnMetadataHeaderType columnMetadata, Object obj) {
        final CellType cell = objectToCell(columnMetadata, obj, null);
        return cell;
    }
            
    /**
     * Builds a CellType named after the metadata column, with either text content or a missing
     * code. Non-text columns treat null, Double NaN and Float NaN as missing; text columns store
     * null content and never set a missing code.
     */
    public CellType objectToCell(ColumnMetadataHeaderType columnMetadata, Object obj, Character missingValue) {
        
        final String columnName = columnMetadata.getColumnName();
        
        final CellType cell = new CellType();
        cell.setColumnName(columnName);
                
        final int sqlType = columnMetadata.getColumnType().intValue();

        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                // Any object is stored through toString, so a non-String value in a text column
                // becomes its string form.
                String content = (obj != null) ? obj.toString() : null;  
                cell.setContent(content);
            }
        break;
        
        case Types.BIT:
        case Types.BOOLEAN:
        case Types.FLOAT:
        case Types.DOUBLE:
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            {
                if (obj != null && !(obj instanceof Double && Double.isNaN((Double) obj))
                        && !(obj instanceof Float && Float.isNaN((Float) obj))) {
                    // toString output is what cellToObject reads back: "true", "1.5", yyyy-mm-dd
                    // for Date, hh:mm:ss for Time and the Timestamp.valueOf form. A Double holding
                    // a raw day or second count gives text such as "12345.0", which cellToObject
                    // turns back through calcJavaDate.
                    String content = obj.toString();
                    cell.setContent(content);
                } else {
                    String missing = characterToMissing(missingValue);
                    cell.setMissing(missing);
                }
            }
            break;
            
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
            {   
                // The value must be a Number, otherwise the cast below throws ClassCastException.
                if (obj != null && !(obj instanceof Double && Double
                        .isNaN((Double) obj)) && !(obj instanceof Float && Float
                        .isNaN((Float) obj))) {
                    final BigInteger ccv = columnMetadata.getCellContentVersion();
                    // In version 0 a Double 2.7 is stored as "2" through longValue, while versions
                    // 1 and 2 store "2.7", matching the version rule cellToObject uses when
                    // parsing.
                    String content = isCCV0(ccv)
                        ? Long.toString(((Number)obj).longValue())
                        : Double.toString(((Number)obj).doubleValue())
                        ;
                    cell.setContent(content);
                }else {
                    String missing = characterToMissing(missingValue);
                    cell.setMissing(missing);
                }
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
        return cell;
        
    }
    
    /**
     * A null character counts as '.', letters match in either case, and any unlisted character,
     * '.' included, falls to the dot code. The code is returned as a decimal string: 'B' gives
     * 0x22 = 34, so "34".
     */
    public String characterToMissing(Character missingValue) {
        
        final char c =  (missingValue != null) ? missingValue : '.';
        
        short s;
        
        switch(c) {
            
        case ' ':
            s = CHARACTER_MISSING_BLANK;
            break;
            
        case '_':
            s = NUMERIC_MISSING_UNDERSCORE;
            break;
            
        case 'a':
        case 'A':
            s = NUMERIC_MISSING_A;
            break;
            
        case 'b':
        case 'B':
            s = NUMERIC_MISSING_B;
            break;
            
        case 'c':
        case 'C':
            s = NUMERIC_MISSING_C;
            break;
            
        case 'd':
        case 'D':
            s = NUMERIC_MISSING_D;
            break;
            
        case 'e':
        case 'E':
            s = NUMERIC_MISSING_E;
            break;
            
        case 'f':
        case 'F':
            s = NUMERIC_MISSING_F;
            break;
            
        case 'g':
        case 'G':
            s = NUMERIC_MISSING_G;
            break;
            
        case 'h':
        case 'H':
            s = NUMERIC_MISSING_H;
            break;
            
        case 'i':
        case 'I':
            s = NUMERIC_MISSING_I;
            break;
            
        case 'j':
        case 'J':
            s = NUMERIC_MISSING_J;
            break;
            
        case 'k':
        case 'K':
            s = NUMERIC_MISSING_K;
            break;
            
        case 'l':
        case 'L':
            s = NUMERIC_MISSING_L;
            break;
            
        case 'm':
        case 'M':
            s = NUMERIC_MISSING_M;
            break;
            
        case 'n':
        case 'N':
            s = NUMERIC_MISSING_N;
            break;
            
        case 'o':
        case 'O':
            s = NUMERIC_MISSING_O;
            break;
            
        case 'p':
        case 'P':
            s = NUMERIC_MISSING_P;
            break;
            
        case 'q':
        case 'Q':
            s = NUMERIC_MISSING_Q;
            break;
            
        case 'r':
        case 'R':
            s = NUMERIC_MISSING_R;
            break;
            
        case 's':
        case 'S':
            s = NUMERIC_MISSING_S;
            break;
            
        case 't':
        case 'T':
            s = NUMERIC_MISSING_T;
            break;
            
        case 'u':
        case 'U':
            s = NUMERIC_MISSING_U;
            break;
            
        case 'v':
        case 'V':
            s = NUMERIC_MISSING_V;
            break;
            
        case 'w':
        case 'W':
            s = NUMERIC_MISSING_W;
            break;
            
        case 'x':
        case 'X':
            s = NUMERIC_MISSING_X;
            break;
            
        case 'y':
        case 'Y':
            s = NUMERIC_MISSING_Y;
            break;
            
        case 'z':
        case 'Z':
            s = NUMERIC_MISSING_Z;
            break;
            
        default:
            s = NUMERIC_MISSING_DOT;
            break;
            
        }
        
        // Turns the code into the decimal string form stored in CellInfo and CellType.
        return shortToMissing(s);
    }
    
    /**
     * Reverses characterToMissing but always returns upper-case letters, so 'b' comes back as 'B'.
     * Text that is not a decimal byte throws NumberFormatException from missingToShort.
     */
    public Character missingToCharacter(String missing) {  
        
        // A null string becomes -1, which matches no case and so gives '.', as does any code
        // outside the table such as NOT_MISSING's "127".
        final short s = missingToShort(missing);
        
        char c;
        switch(s) {
        
        case CHARACTER_MISSING_BLANK:
            c = ' ';
            break;
            
        case NUMERIC_MISSING_UNDERSCORE:
            c = '_';
            break;

        case NUMERIC_MISSING_A:
            c = 'A';
            break;
            
        case NUMERIC_MISSING_B:
            c = 'B';
            break;
            
        case NUMERIC_MISSING_C:
            c = 'C';
            break;
            
        case NUMERIC_MISSING_D:
            c = 'D';
            break;
            
        case NUMERIC_MISSING_E:
            c = 'E';
            break;
            
        case NUMERIC_MISSING_F:
            c = 'F';
            break;
            
        case NUMERIC_MISSING_G:
            c = 'G';
            break;
            
        case NUMERIC_MISSING_H:
            c = 'H';
            break;
            
        case NUMERIC_MISSING_I:
            c = 'I';
            break;
            
        case NUMERIC_MISSING_J:
            c = 'J';
            break;
            
        case NUMERIC_MISSING_K:
            c = 'K';
            break;
            
        case NUMERIC_MISSING_L:
            c = 'L';
            break;
            
        case NUMERIC_MISSING_M:
            c = 'M';
            break;
            
        case NUMERIC_MISSING_N:
            c = 'N';
            break;
            
        case NUMERIC_MISSING_O:
            c = 'O';
            break;
            
        case NUMERIC_MISSING_P:
            c = 'P';
            break;
            
        case NUMERIC_MISSING_Q:
            c = 'Q';
            break;
            
        case NUMERIC_MISSING_R:
            c = 'R';
            break;
            
        case NUMERIC_MISSING_S:
            c = 'S';
            break;
            
        case NUMERIC_MISSING_T:
            c = 'T';
            break;
            
        case NUMERIC_MISSING_U:
            c = 'U';
            break;
            
        case NUMERIC_MISSING_V:
            c = 'V';
            break;
            
        case NUMERIC_MISSING_W:
            c = 'W';
            break;
            
        case NUMERIC_MISSING_X:
            c = 'X';
            break;
            
        case NUMERIC_MISSING_Y:
            c = 'Y';
            break;
            
        case NUMERIC_MISSING_Z:
            c = 'Z';
            break;
            
        default:
            c = '.';
            break;
            
        }
        
        return c;
    }
    
    /**
     * Null maps to MissingValues.Dot, matching the dot default in characterToMissing; any other
     * character is looked up by its one-character string.
     */
    public MissingValues characterToMissingValue(Character c) {
        if(c == null) {
            return MissingValues.Dot;
        }
        return MissingValues.get(c.toString());
    }
    
    /**
     * Null and Dot both give '.', _BLANK_ gives a space, and every other value gives the first
     * character of its toString text.
     */
    public Character missingValueToCharacter(MissingValues mv) {
        char c;
        if(mv == null || MissingValues.Dot.equals(mv)) {
            c = '.';
        } else if(MissingValues._BLANK_.equals(mv)) {
            c = ' ';
        } else {
            String name = mv.toString();
            c = name.charAt(0);
        }
        return c;
    }
    
    /**
     * Version 0, the default when a version is null or not given.
     */
    public final static BigInteger CELL_CONTENT_VERSION_0 = BigInteger.ZERO;
    /**
     * Version 1 adds a kind short before integer values so they can be read back as either a long
     * or a double.
     */
    public final static BigInteger CELL_CONTENT_VERSION_1 = BigInteger.ONE;
    /**
     * Version 2 is the version 1 layout followed by a length-prefixed formatted-content string.
     */
    public final static BigInteger CELL_CONTENT_VERSION_2 = BigInteger.valueOf(2L);
    /**
     * The newest version, 2; the overloads without a version argument use version 0 instead.
     */
    public final static BigInteger CURRENT_CELL_CONTENT_VERSION = CELL_CONTENT_VERSION_2;
    
    /**
     * Built during class initialisation and returned by getInstance.
     */
    private final static ResultSetColumnStreamSupport _instance = new ResultSetColumnStreamSupport();
    
    private final static Logger _logger = Logger.getLogger(ResultSetColumnStreamSupport.class);
    
    /**
     * Day value that calcJavaDate maps to Java epoch millisecond 0 before the zone offset, since
     * 3653 days times 86400000 equals JAVA_DATETIME_EPOCH.
     */
    final static double JAVA_DATE_EPOCH = 3653.0;//SAS epoch
    /**
     * Seconds per day, the factor for converting day counts to seconds. It is not final, so code
     * in the package could change it.
     */
    static long MAX_SASTIME = 86400;//SAS max time
    /**
     * 3653 × 86400 × 1000 = 315,619,200,000 milliseconds, the distance subtracted to move numeric
     * dates and times onto the Java epoch.
     */
    final static double JAVA_DATETIME_EPOCH = JAVA_DATE_EPOCH * MAX_SASTIME * 1000.0;
    /**
     * Date values are days and time values are seconds, both counted from the base that
     * JAVA_DATE_EPOCH marks. Example: a date of 3654 gives 3654 × 86,400,000 − 315,619,200,000 =
     * 86,400,000 ms before the zone step.
     */
    private long calcJavaDate(double sasDate, boolean date) {
        //if date->convert from days->multiply by sasTimeMax. Either way then convert secs->msecs.
        double javaDateLocal = (date ? (sasDate * MAX_SASTIME * 1000.0) : (sasDate * 1000.0) ) - JAVA_DATETIME_EPOCH;
        //remove time zone shift to find GMT
        TimeZone tz = TimeZone.getDefault();
        // The offset is read at the computed instant, so daylight saving is applied; for a zone at
        // UTC+1 it is 3,600,000 ms and the result moves one hour earlier.
        int off = tz.getOffset((long) javaDateLocal);
        // The cast drops any fractional millisecond toward zero before the offset is subtracted.
        long javaDateGMT = (long) javaDateLocal - off;
        return javaDateGMT;
    }
    
    /**
     * Guards cellToObject and cellToDouble against reading a cell under another column's metadata;
     * a null metadata name throws NullPointerException instead of the message.
     */
    private void checkColumn(ColumnMetadataHeaderType columnMetadata, CellType cell) {
        final String columnNameFromMetadata = columnMetadata.getColumnName();
        final String columnNameFromCell = cell.getColumnName();
        if(!columnNameFromMetadata.equals(columnNameFromCell)) {
            String msg = "Column name from metadata data does not match column name from cell."; 
            throw new IllegalArgumentException(msg);
        }
    }
        
    
    /**
     * A null version counts as version 0, so metadata without a version reads and writes the
     * version 0 layout.
     */
    private boolean isCCV0(BigInteger ccv) {
        final boolean result = ( ccv == null ) || CELL_CONTENT_VERSION_0.equals(ccv);
        return result;
    }
    
    /**
     * Every code here fits in a byte, so the cast keeps its value: 0x20 becomes "32" and 0x7f
     * becomes "127".
     */
    private String shortToMissing(short s) {
        return Byte.toString((byte)s);
    }
    
    /**
     * Null becomes -1, which equals neither NOT_MISSING nor any missing code; Byte.parseByte
     * accepts only -128 to 127 and throws NumberFormatException otherwise.
     */
    private short missingToShort(String missing) {
        return (missing != null)
                ? (short) Byte.parseByte(missing)
                : (short) 0xffff;
    }
    
    /**
     * Text columns count a 4-byte length (written as 2 + 2) plus 3 bytes per char, so "abc" is
     * estimated at 13 while marshallString writes 7. The cast needs a String value. Other types
     * count the 2-byte flag, plus 8 value bytes, plus 2 more for the kind short on date and time
     * types.
     */
    private int estimateSizeOfMarshalledCell0(CellInfo cellInfo) {
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        final Object cell = cellInfo.getRawContent();
        
        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                int l = 2 + 2;
                if (cell != null) {
                    l += (((String) cell).length()) * 3;
                }
                return l;
            }
        
        case Types.BIT:
        case Types.BOOLEAN:
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.FLOAT:
        case Types.DOUBLE:
            return (cell != null) ? 2 + 8 : 2;
            
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            return (cell != null) ? 2 + 2 + 8 : 2;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
    }
    
    /**
     * Matches the version 0 estimate except that every non-text type with a value counts 12 bytes.
     * That is exact for integer, date and time types, but BIT, BOOLEAN, FLOAT and DOUBLE are
     * written in 10.
     */
    private int estimateSizeOfMarshalledCell1(CellInfo cellInfo) {
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        final Object cell = cellInfo.getRawContent();
        
        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                int l = 2 + 2;
                if (cell != null) {
                    l += (((String) cell).length()) * 3;
                }
                return l;
            }
        
        case Types.BIT:
        case Types.BOOLEAN:
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.FLOAT:
        case Types.DOUBLE:
            return (cell != null) ? 2 + 2 + 8 : 2;

        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            return (cell != null) ? 2 + 2 + 8 : 2;
       
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
    }
        
    /**
     * Reads formattedContent from the CellInfo, so callers that build a CellInfo directly must set
     * it before estimating for it to be counted.
     */
    private int estimateSizeOfMarshalledCell2(CellInfo cellInfo) {
        final String formattedContent = cellInfo.getFormattedContent();
        return estimateSizeOfMarshalledCell1(cellInfo) + estimateSizeOfMarshalledString(formattedContent);
    }
    
    /**
     * 4-byte length plus up to 3 UTF-8 bytes per char; null costs 4, for the -1 marker.
     */
    private int estimateSizeOfMarshalledString(String str) {
        return 4 + ( (str != null) ? 3 * str.length() : 0 );
    }
    
    /**
     * Layout: text columns are a bare length-prefixed string. Other types start with a short that
     * is NOT_MISSING followed by the value, or a missing code with nothing after it. The CellInfo
     * missing string is consulted only when the value is null.
     */
    private void marshallCell0(CellInfo cellInfo, DataOutput ds) throws IOException {
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final int sqlType = columnMetadata.getColumnType().intValue();

        final Object cell = cellInfo.getRawContent();
        
        final String missing = cellInfo.getMissing();
        
        // A missing string must parse as a byte, otherwise missingToShort throws
        // NumberFormatException before anything is written.
        final short s = (missing != null)
                        ? missingToShort(missing)
                        : NUMERIC_MISSING_DOT
                        ;
                
        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                String str = (cell != null) ? cell.toString() : null;
                marshallString(str, ds);
            }
            
            break;

        case Types.BIT:
        case Types.BOOLEAN:
            {
                if(cell == null) {
                    ds.writeShort(s);
                } else {
                    ds.writeShort(NOT_MISSING);
                    // The unboxing cast needs a Boolean; true is written as 1 and false as 0,
                    // which unmarshall compares against 1.
                    final long l = (boolean)(Boolean)cell ? 1 : 0;
                    ds.writeLong(l);
                }
            }
            break;
        
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
            if(cell == null) {
                ds.writeShort(s); 
            } else {
                ds.writeShort(NOT_MISSING);            
                // Any Number is stored as a long, so a Double 2.9 becomes 2.
                final long l = ((Number)cell).longValue();
                ds.writeLong(l);                
            }
            break;
        
        case Types.FLOAT:
        case Types.DOUBLE:
            if(cell == null) {
                ds.writeShort(s); 
            } else {
                ds.writeShort(NOT_MISSING);               
                final double d = ((Number)cell).doubleValue();
                ds.writeDouble(d);
            }
            break;
            
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            if(cell == null) {
                ds.writeShort(s);
            } else {
                ds.writeShort(NOT_MISSING);               
                // Only a Double takes the numeric branch, with kind 1 and the raw double; anything
                // else must be a java.util.Date, written as kind 0 with its epoch milliseconds. A
                // Timestamp's sub-millisecond nanos are lost.
                if(cell instanceof Double) {
                    ds.writeShort(1);
                    double d = (Double) cell;
                    ds.writeDouble(d);
                } else {
                    ds.writeShort(0);
                    long l = ((java.util.Date)cell).getTime();
                    ds.writeLong(l);
                }
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
        }
        
    }
    
    /**
     * Same layout as version 0, except integer types now carry a kind short as well, and date and
     * time types also accept a Float as a raw numeric value.
     */
    private void marshallCell1(CellInfo cellInfo, DataOutput ds) throws IOException {
        
        final ColumnMetadataHeaderType columnMetadata = cellInfo.getColumnMetadata();
        final int sqlType = columnMetadata.getColumnType().intValue();

        final Object cell = cellInfo.getRawContent();
        
        final String missing = cellInfo.getMissing();
        
        final short s = (missing != null)
                        ? missingToShort(missing)
                        : NUMERIC_MISSING_DOT
                        ;
                
        switch(sqlType) {
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            {
                String str = (cell != null) ? cell.toString() : null;
                marshallString(str, ds);
            }
            break;

        case Types.BIT:
        case Types.BOOLEAN:
            if(cell == null) {
                ds.writeShort(s);
            } else {
                ds.writeShort(NOT_MISSING);              
                final long l = (boolean)((Boolean)cell) ? 1 : 0;
                ds.writeLong(l);
            }
            break;
        
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
            if(cell == null) {
                ds.writeShort(s);
            } else {
                ds.writeShort(NOT_MISSING);              
                // Kind 1 keeps a fractional Double or Float intact, so 2.5 in an INTEGER column
                // survives the round trip as a Double; kind 0 stores longValue.
                if(cell instanceof Double || cell instanceof Float) {
                    ds.writeShort(1);
                    final double d = ((Number)cell).doubleValue();
                    ds.writeDouble(d);
                } else {
                    ds.writeShort(0);
                    final long l = ((Number)cell).longValue();
                    ds.writeLong(l);
                }
            }
            break;
        
        case Types.FLOAT:
        case Types.DOUBLE:
            if(cell == null) {
                ds.writeShort(s);
            } else {
                ds.writeShort(NOT_MISSING);              
               final double d = ((Number)cell).doubleValue();
               ds.writeDouble(d);
            }
            break;

        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            if(cell == null) {
                ds.writeShort(s);
            } else {
                ds.writeShort(NOT_MISSING);               
                // Same kind rule as integers: 1 with a double for Double or Float, 0 with epoch
                // milliseconds for a java.util.Date.
                if(cell instanceof Double || cell instanceof Float) {
                    ds.writeShort(1);
                    final double d = ((Number)cell).doubleValue();
                    ds.writeDouble(d);
                } else {
                    ds.writeShort(0);
                    final long l = ((java.util.Date)cell).getTime();
                    ds.writeLong(l);
                }
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();           
                    
        }
        
    }
    
    /**
     * The formatted string follows the version 1 bytes, and unmarshallCell2 reads the two parts in
     * that order.
     */
    private void marshallCell2(CellInfo cellInfo, DataOutput ds) throws IOException {
        
        marshallCell1(cellInfo, ds);
        
        final String formattedContent = cellInfo.getFormattedContent();
        marshallString(formattedContent, ds);
        
    }
    
    /**
     * Null is written as length -1 with no bytes and an empty string as length 0. Otherwise the
     * length is the UTF-8 byte count, not the char count, so "é" is written as length 2 followed
     * by 2 bytes.
     */
    private void marshallString(String cell, DataOutput ds) throws IOException {
        
        if (cell == null) {
            ds.writeInt(-1);
        } else {
            try {
                byte[] estr = cell.getBytes("UTF8");
                int estrL = estr.length;
                ds.writeInt(estrL);
                ds.write(estr);
            } catch (UnsupportedEncodingException uee) {
                // Turns the checked encoding exception into the unchecked
                // UnsupportedCharsetException while keeping it as the cause.
                final UnsupportedCharsetException uce = new UnsupportedCharsetException("UTF8");
                uce.initCause(uee);
                throw uce;
            }
        }
    }
    
    /**
     * Reads the marshallCell0 layout. Text columns have no leading short, so m stays NOT_MISSING
     * and their CellInfo never gets a missing string. Integer values are narrowed to the column's
     * Java type.
     */
    private CellInfo unmarshallCell0(ColumnMetadataHeaderType columnMetadata, DataInput ds) throws IOException {
        
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        short m = NOT_MISSING;
        final Object cell;
        
        switch(sqlType) {
        
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            cell = unmarshallString(ds); 
            break;
            
        case Types.BIT:
        case Types.BOOLEAN:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                // Only exactly 1 reads back as true.
                cell = (l == 1);
            } else {
                cell = null;
            }
            break;
            
        case Types.TINYINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                // The narrowing cast wraps values out of range: a stored 300 becomes (byte) 44.
                cell = new Byte((byte)l); 
            } else {
                cell = null;
            }
            break;
            
        case Types.SMALLINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                cell = new Short((short)l); 
            } else {
                cell = null;
            }
            break;
            
        case Types.INTEGER:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                cell = new Integer((int)l); 
            } else {
                cell = null;
            }
            break;

        case Types.BIGINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                cell = new Long(l);
            } else {
                cell = null;
            }
            break;
            
        case Types.FLOAT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final double d = ds.readDouble();
                // The double is narrowed to float, so precision beyond float range of digits is
                // lost.
                cell = new Float(d);
            } else {
                cell = null;
            }
            break;
            
        case Types.DOUBLE:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final double d = ds.readDouble();
                cell = new Double(d);
            } else {
                cell = null;
            }
            break;
            
        case Types.DATE:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                // Version 0 tests for exactly 1; kind 1 yields a raw Double rather than a Date,
                // which objectToCell later writes as numeric text.
                final short flag = ds.readShort();
                if(flag == 1) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Date(l);
                }
            } else {
                cell = null;
            }
            break;
            
        case Types.TIME:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if(flag == 1) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Time(l);
                }
            } else {
                cell = null;
            }
            break;
            
        case Types.TIMESTAMP:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if(flag == 1) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Timestamp(l);
                }
            } else {
                cell = null;
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();
        }
        
        final CellInfo cellInfo = new CellInfo();
        cellInfo.setColumnMetadata(columnMetadata);
        cellInfo.setRawContent(cell);
        // A cell read as missing gets its code as a decimal string, for example "32" for the dot
        // code, so it can be passed straight back to marshall.
        if (m != NOT_MISSING) {
            final String missing = shortToMissing(m);
            cellInfo.setMissing(missing);
        }
        
        return cellInfo;
        
    }
    
    /**
     * Reads the marshallCell1 layout. The value starts null, so missing branches need no else. The
     * kind short is tested by its low bit, so any odd kind means a double follows.
     */
    private CellInfo unmarshallCell1(ColumnMetadataHeaderType columnMetadata, DataInput ds) throws IOException {
        final int sqlType = columnMetadata.getColumnType().intValue();
        
        short m = NOT_MISSING;
        Object cell = null;
        
        switch(sqlType) {
        
        case Types.CHAR:
        case Types.LONGVARCHAR:
        case Types.VARCHAR:
            cell = unmarshallString(ds); 
            break;
            
        case Types.BIT:
        case Types.BOOLEAN:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final long l = ds.readLong();
                cell = (l == 1);
            }
            break;
            
        case Types.TINYINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                // A double-kind integer stays a Double, such as 2.5, rather than being narrowed to
                // the column's type.
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                } else {
                    final long l = ds.readLong();
                    cell = (byte)l; 
                }
            }
            break;
            
        case Types.SMALLINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                } else {
                    final long l = ds.readLong();
                    cell = (short)l; 
                }
            }
            break;
            
        case Types.INTEGER:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                } else {
                    final long l = ds.readLong();
                    cell = (int)l; 
                }
            }
            break;

        case Types.BIGINT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                } else {
                    final long l = ds.readLong();
                    cell = l;
                }
            }
            break;
            
        case Types.FLOAT:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final double d = ds.readDouble();
                cell = new Float(d);
            }
            break;
            
        case Types.DOUBLE:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final double d = ds.readDouble();
                cell = new Double(d);
            }
            break;
            
        case Types.DATE:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Date(l);
                }
            }
            break;
            
        case Types.TIME:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Time(l);
                }
            }
            break;
            
        case Types.TIMESTAMP:
            m = ds.readShort();
            if(m == NOT_MISSING) {
                final short flag = ds.readShort();
                if((flag & 0x1) != 0) {
                    final double d = ds.readDouble();
                    cell = d;
                }else {
                    final long l = ds.readLong();
                    cell = new Timestamp(l);
                }
            }
            break;
            
        default:
            _logger.error("Unsupported SQL Type " + sqlType);
            throw new IllegalArgumentException();
        }
        
        final CellInfo cellInfo = new CellInfo();
        cellInfo.setColumnMetadata(columnMetadata);
        cellInfo.setRawContent(cell);
        if (m != NOT_MISSING) {
            final String missing = shortToMissing(m);
            cellInfo.setMissing(missing);
        }
        
        return cellInfo;
        
    }
    
    private CellInfo unmarshallCell2(ColumnMetadataHeaderType columnMetadata, DataInput ds) throws IOException {
        
        // Version 1 bytes come first, then the formatted string, the same order marshallCell2
        // writes.
        final CellInfo cellInfo = unmarshallCell1(columnMetadata, ds);
        
        final String formattedContent = unmarshallString(ds);
        cellInfo.setFormattedContent(formattedContent);
        
        return cellInfo;
        
    }
    
    /**
     * Any negative length gives null with no further reads, not only the -1 that marshallString
     * writes. Otherwise exactly that many bytes are read and decoded as UTF-8, and a short stream
     * ends with EOFException from readFully.
     */
    private String unmarshallString(DataInput ds) throws IOException {
               
        String cell = null;
        
        int l = ds.readInt();
        if(l >= 0) {
            final byte estr[] = readBytes(ds, l);
            try {
                cell = new String(estr, "UTF8");
            } catch(UnsupportedEncodingException uee) {
                final UnsupportedCharsetException uce = new UnsupportedCharsetException("UTF8");
                uce.initCause(uee);
                throw uce;               
            }
        }
        
        return cell;
    }
    
    /**
     * Lengths up to 8192 are read into one array of that size. Larger lengths are read in
     * 8192-byte pieces, so memory grows only as bytes actually arrive and a corrupt huge length
     * hits end of stream before the full size is allocated. Example: 20000 is read as 8192, 8192
     * and 3616.
     */
    private byte[] readBytes(DataInput ds, int length) throws IOException {
        final int chunk = 8192;
        if(length <= chunk) {
            final byte[] b = new byte[length];
            ds.readFully(b);
            return b;
        }
        final ByteArrayOutputStream bos = new ByteArrayOutputStream(chunk);
        final byte[] buf = new byte[chunk];
        int remaining = length;
        while(remaining > 0) {
            // The final piece is the remainder, so exactly length bytes are consumed and the next
            // cell's bytes stay unread.
            final int n = Math.min(remaining, chunk);
            ds.readFully(buf, 0, n);
            bos.write(buf, 0, n);
            remaining -= n;
        }
        return bos.toByteArray();
    }

}
