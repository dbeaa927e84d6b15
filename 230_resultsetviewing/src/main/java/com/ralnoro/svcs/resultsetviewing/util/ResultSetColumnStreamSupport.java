/*
 * Converts single result-set cells between Java objects, a binary stream form and the text form
 * held in CellType, keyed by a java.sql.Types column type, and estimates how many bytes the binary
 * form takes. The public marshall, unmarshall and estimate methods wrap their arguments in a
 * ColumnMetadataHeaderType and CellInfo. They then dispatch on the cell content version, where
 * null counts as 0, to a private routine for that version; writer and reader must therefore agree
 * on the version. Non-character cells start with a short that is NOT_MISSING (127) when value
 * bytes follow and is otherwise the missing code, while character cells are a length-prefixed
 * UTF-8 string. Version 2 appends a formatted-content string to the version 1 layout. The text
 * side (cellToObject, cellToDouble, objectToCell) holds missing codes as decimal strings and
 * converts numeric date and time text through calcJavaDate.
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
import java.sql.Types;
import java.util.TimeZone;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResultSetColumnStreamSupport
{
   /**
    * Private, so _instance is the only object of this class that can exist.
    */
   private ResultSetColumnStreamSupport()
   {
      super();
   }

   /**
    * Returns the one instance, created eagerly when the class is initialised, so no locking is
    * needed here.
    */
   public static ResultSetColumnStreamSupport getInstance() {
      return _instance;
   }

   /**
    * Defaults to version 0, the oldest layout, not CURRENT_CELL_CONTENT_VERSION; pass a version
    * explicitly to size the version 2 form.
    */
   public int estimateSizeOfMarshalledCell(int sqlType, Object value)
   {
      int m = estimateSizeOfMarshalledCell(sqlType, value,
            CELL_CONTENT_VERSION_0);
      return m;
   }

   /**
    * The throwaway metadata carries only type and version, and the CellInfo has no formatted
    * content, so under version 2 the extra string is sized as a null string (4 bytes).
    */
   public int estimateSizeOfMarshalledCell(int sqlType, Object value,
         BigInteger cellContentVersion)
   {
      ColumnMetadataHeaderType columnMetadata =
            new ColumnMetadataHeaderType();
      columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
      columnMetadata.setCellContentVersion(cellContentVersion);
      CellInfo cellInfo = new CellInfo();
      cellInfo.setRawContent(value);
      cellInfo.setColumnMetadata(columnMetadata);
      int m = estimateSizeOfMarshalledCell(cellInfo);
      return m;
   }

   /**
    * The result is an upper bound rather than an exact byte count, because strings are sized at 3
    * bytes per char; an unknown version is logged and then rejected with an
    * IllegalArgumentException that has no message.
    */
   public int estimateSizeOfMarshalledCell(CellInfo cellInfo)
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      BigInteger cellContentVersion =
            columnMetadata.getCellContentVersion();
      int m = 0;
      // A null version takes this branch too, since isCCV0 treats null as version 0.
      if (isCCV0(cellContentVersion)) {
         m = estimateSizeOfMarshalledCell0(cellInfo);
      } else if (CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
         m = estimateSizeOfMarshalledCell1(cellInfo);
      } else if (CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
         m = estimateSizeOfMarshalledCell2(cellInfo);
      } else {
         String msg = "Unknown cell content version " + cellContentVersion;
         _logger.error(msg);
         throw new IllegalArgumentException();
      }
      return m;
   }

   /**
    * Also defaults to version 0, so data written here must be read back with the version 0
    * unmarshallCell overloads.
    */
   public void marshallCell(int sqlType, Object value, OutputStream out)
         throws IOException
   {
      marshallCell(sqlType, value, out, CELL_CONTENT_VERSION_0);
   }

   /**
    * No missing code is set on the CellInfo, so a null value for a non-character column is written
    * with NUMERIC_MISSING_DOT (32).
    */
   public void marshallCell(int sqlType, Object value, OutputStream out,
         BigInteger cellContentVersion)
         throws IOException
   {
      ColumnMetadataHeaderType columnMetadata =
            new ColumnMetadataHeaderType();
      columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
      columnMetadata.setCellContentVersion(cellContentVersion);
      CellInfo cellInfo = new CellInfo();
      cellInfo.setRawContent(value);
      cellInfo.setColumnMetadata(columnMetadata);
      marshallCell(cellInfo, out);
   }

   public void marshallCell(CellInfo cellInfo, OutputStream out)
         throws IOException
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      BigInteger cellContentVersion =
            columnMetadata.getCellContentVersion();
      // DataOutputStream passes each write straight to the wrapped stream without buffering, so
      // the wrapper needs no flush; flushing out itself stays with the caller.
      DataOutput ds = (out instanceof DataOutput)
                      ? (DataOutput) out
                      : new DataOutputStream(out);
      if (isCCV0(cellContentVersion)) {
         marshallCell0(cellInfo, ds);
      } else if (CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
         marshallCell1(cellInfo, ds);
      } else if (CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
         marshallCell2(cellInfo, ds);
      } else {
         String msg = "Unknown cell content version " + cellContentVersion;
         _logger.error(msg);
         throw new IllegalArgumentException();
      }
   }

   /**
    * Returns only the raw value: for a missing non-character cell this is null, and the missing
    * code read from the stream is dropped.
    */
   public Object unmarshallCell(int sqlType, InputStream in)
         throws IOException
   {
      Object cell = unmarshallCell(sqlType, in,
            CELL_CONTENT_VERSION_0);
      return cell;
   }

   public Object unmarshallCell(int sqlType, InputStream in,
         BigInteger cellContentVersion)
         throws IOException
   {
      // The metadata gets no column name, which is fine because the unmarshall routines read only
      // the type and version.
      ColumnMetadataHeaderType columnMetadata =
            new ColumnMetadataHeaderType();
      columnMetadata.setCellContentVersion(cellContentVersion);
      columnMetadata.setColumnType(BigInteger.valueOf(sqlType));
      CellInfo cellInfo = unmarshallCell(columnMetadata, in);
      Object cell = cellInfo.getRawContent();
      return cell;
   }

   public CellInfo unmarshallCell(ColumnMetadataHeaderType columnMetadata, InputStream in)
         throws IOException
   {
      // DataInputStream reads only the bytes each call asks for, so one call consumes exactly one
      // cell and repeated calls on the same stream read consecutive cells, each with its own
      // wrapper.
      DataInput ds = (in instanceof DataInput)
                     ? (DataInput) in
                     : new DataInputStream(in);
      BigInteger cellContentVersion =
            columnMetadata.getCellContentVersion();
      CellInfo cellInfo = null;
      if (isCCV0(cellContentVersion)) {
         cellInfo = unmarshallCell0(columnMetadata, ds);
      } else if (CELL_CONTENT_VERSION_1.equals(cellContentVersion)) {
         cellInfo = unmarshallCell1(columnMetadata, ds);
      } else if (CELL_CONTENT_VERSION_2.equals(cellContentVersion)) {
         cellInfo = unmarshallCell2(columnMetadata, ds);
      } else {
         String msg = "Unknown cell content version " + cellContentVersion;
         _logger.error(msg);
         throw new IllegalArgumentException();
      }
      return cellInfo;
   }

   /**
    * Parses a text cell back into a typed object; the cell's column name must equal the
    * metadata's, and a missing cell yields null.
    */
   public Object cellToObject(ColumnMetadataHeaderType columnMetadata,
                              CellType cell)
   {
      checkColumn(columnMetadata, cell);
      int sqlType = columnMetadata.getColumnType().intValue();
      Object obj = null;
      String missing;
      // see java.sql.Types
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            // Any non-null missing string means there is no value: obj stays null and the content
            // is not read.
            missing = cell.getMissing();
            if (missing == null) {
               String value = cell.getContent();
               // Only the text "true", in any case, gives true; any other content, including null,
               // gives false.
               Boolean bool = Boolean.valueOf(value);
               obj = bool;
            }
            break;
         case Types.TINYINT:
            missing = cell.getMissing();
            if (missing == null) {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               String value = cell.getContent();
               byte b;
               // Version 0 stores integers as long text such as "42", later versions as double
               // text such as "42.0" that Byte.parseByte would reject; the double path narrows, so
               // 300.0 becomes (byte) 300, which is 44.
               if (isCCV0(ccv)) {
                  b = Byte.parseByte(value);
               } else {
                  Double dbl = Double.valueOf(value);
                  b = dbl.byteValue();
               }
               obj = Byte.valueOf(b);
            }
            break;
         case Types.SMALLINT:
            missing = cell.getMissing();
            if (missing == null) {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               String value = cell.getContent();
               short s;
               if (isCCV0(ccv)) {
                  s = Short.parseShort(value);
               } else {
                  Double dbl = Double.valueOf(value);
                  s = dbl.shortValue();
               }
               obj = Short.valueOf(s);
            }
            break;
         case Types.INTEGER:
            missing = cell.getMissing();
            if (missing == null) {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               String value = cell.getContent();
               int i;
               // Same version split as TINYINT; in later versions a fractional text such as "42.7"
               // truncates to 42.
               if (isCCV0(ccv)) {
                  i = Integer.parseInt(value);
               } else {
                  Double dbl = Double.valueOf(value);
                  i = dbl.intValue();
               }
               obj = Integer.valueOf(i);
            }
            break;
         case Types.BIGINT:
            missing = cell.getMissing();
            if (missing == null) {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               String value = cell.getContent();
               long l;
               // In versions after 0 the value passes through a double, so only magnitudes up to
               // 2^53 come back exactly.
               if (isCCV0(ccv)) {
                  l = Long.parseLong(value);
               } else {
                  Double dbl = Double.valueOf(value);
                  l = dbl.longValue();
               }
               obj = Long.valueOf(l);
            }
            break;
         case Types.FLOAT:
            missing = cell.getMissing();
            if (missing == null) {
               String value = cell.getContent();
               float f = Float.parseFloat(value);
               obj = Float.valueOf(f);
            }
            break;
         case Types.DOUBLE:
            missing = cell.getMissing();
            if (missing == null) {
               String value = cell.getContent();
               double d = Double.parseDouble(value);
               obj = Double.valueOf(d);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
            // Character cells skip the missing check: the content comes back as it is, null when
            // none was set.
            String value2 = cell.getContent();
            obj = value2;
            break;
         case Types.DATE:
            missing = cell.getMissing();
            if (missing == null) {
               String value3 = cell.getContent();
               try {
                  // Numeric content is a day count turned into epoch milliseconds by calcJavaDate
                  // in day mode; other text must have the yyyy-[m]m-[d]d form or
                  // java.sql.Date.valueOf throws IllegalArgumentException.
                  double dsas = Double.parseDouble(value3);
                  long t = calcJavaDate(dsas, true);
                  obj = new java.sql.Date(t);
               } catch (NumberFormatException nfe) {
                  obj = java.sql.Date.valueOf(value3);
               }
            }
            break;
         case Types.TIME:
            missing = cell.getMissing();
            if (missing == null) {
               String value3 = cell.getContent();
               try {
                  double dsas = Double.parseDouble(value3);
                  // Numeric time content is read as a count of seconds (day mode off); other text
                  // must have the hh:mm:ss form for java.sql.Time.valueOf.
                  long t = calcJavaDate(dsas, false);
                  obj = new java.sql.Time(t);
               } catch (NumberFormatException nfe) {
                  obj = java.sql.Time.valueOf(value3);
               }
            }
            break;
         case Types.TIMESTAMP:
            missing = cell.getMissing();
            if (missing == null) {
               String value3 = cell.getContent();
               try {
                  double dsas = Double.parseDouble(value3);
                  // Numeric timestamp content is also a count of seconds; the text fallback must
                  // have the yyyy-[m]m-[d]d hh:mm:ss[.f...] form for Timestamp.valueOf.
                  long t = calcJavaDate(dsas, false);
                  obj = new java.sql.Timestamp(t);
               } catch (NumberFormatException nfe) {
                  obj = java.sql.Timestamp.valueOf(value3);
               }
            }
            break;
         default:
            // Any other column type is logged and then rejected with an IllegalArgumentException
            // that has no message.
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
      return obj;
   }

   /**
    * A missing cell yields 0.0, the same as a stored zero, so callers who need to tell them apart
    * must check getMissing() themselves.
    */
   public double cellToDouble(ColumnMetadataHeaderType columnMetadata,
         CellType cell)
   {
      checkColumn(columnMetadata, cell);
      int sqlType = columnMetadata.getColumnType().intValue();
      double d = 0D;
      String missing;
      String value;
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            missing = cell.getMissing();
            if (missing == null) {
               value = cell.getContent();
               boolean b = Boolean.parseBoolean(value);
               // Content "true" in any case gives 1.0; anything else gives 0.0.
               d = b ? 1D : 0D;
            }
            break;
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
            missing = cell.getMissing();
            if (missing == null) {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               value = cell.getContent();
               // Version 0 text is parsed as a long and widened, which is exact only up to 2^53;
               // later versions hold double text such as "42.0" and are parsed directly.
               if (isCCV0(ccv)) {
                  long l = Long.parseLong(value);
                  d = l;
               } else {
                  d = Double.parseDouble(value);
               }
            }
            break;
         case Types.FLOAT:
         case Types.DOUBLE:
            missing = cell.getMissing();
            if (missing == null) {
               value = cell.getContent();
               d = Double.parseDouble(value);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
            // No missing check for character cells: null content gives 0.0, and any other text
            // must parse as a double or NumberFormatException propagates.
            value = cell.getContent();
            if (value != null) {
               d = Double.parseDouble(value);
            }
            break;
         case Types.DATE:
            missing = cell.getMissing();
            if (missing == null) {
               value = cell.getContent();
               try {
                  // Numeric content is returned as the stored count without calcJavaDate, unlike
                  // cellToObject, while text content gives epoch milliseconds, so the unit of the
                  // result depends on how the cell was written.
                  d = Double.parseDouble(value);
               } catch (NumberFormatException nfe) {
                  java.sql.Date date = java.sql.Date.valueOf(value);
                  d = date.getTime();
               }
            }
            break;
         case Types.TIME:
            missing = cell.getMissing();
            if (missing == null) {
               value = cell.getContent();
               try {
                  // As for DATE: numeric text comes back as the stored seconds count, while
                  // hh:mm:ss text comes back as epoch milliseconds.
                  d = Double.parseDouble(value);
               } catch (NumberFormatException nfe) {
                  java.sql.Time time = java.sql.Time.valueOf(value);
                  d = time.getTime();
               }
            }
            break;
         case Types.TIMESTAMP:
            missing = cell.getMissing();
            if (missing == null) {
               value = cell.getContent();
               try {
                  d = Double.parseDouble(value);
               } catch (NumberFormatException nfe) {
                  // getTime() already includes whole milliseconds; for nanos 1,500,000, nanos %
                  // 1,000,000 is 500,000, which adds 0.5, so the result ends in .5 ms.
                  java.sql.Timestamp ts = java.sql.Timestamp.valueOf(value);
                  d = (double) ts.getTime();
                  d += (double) (ts.getNanos() % 1000000) / 1000000.0D;
               }
            }
            break;
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
      return d;
   }

   /**
    * A null missingValue makes characterToMissing fall back to '.', code 32.
    */
   public CellType objectToCell(
         ColumnMetadataHeaderType columnMetadata,
         Object obj)
   {
      CellType cell = objectToCell(columnMetadata, obj, null);
      return cell;
   }

   /**
    * Builds a text cell named after the metadata column; for numeric and date types, null and NaN
    * values become a missing code instead of content.
    */
   public CellType objectToCell(
         ColumnMetadataHeaderType columnMetadata,
         Object obj,
         Character missingValue)
   {
      String columnName = columnMetadata.getColumnName();
      CellType cell = new CellType();
      cell.setColumnName(columnName);
      int sqlType = columnMetadata.getColumnType().intValue();
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
         case Types.FLOAT:
         case Types.DOUBLE:
         case Types.DATE:
         case Types.TIME:
         case Types.TIMESTAMP:
            // Null, a NaN Double and a NaN Float all count as missing; the cell then holds the
            // missing code string and its content stays unset.
            if ((obj == null) || ((obj instanceof Double) && ((Double) obj).isNaN())
                              || ((obj instanceof Float) && ((Float) obj).isNaN()))
            {
               String missing = characterToMissing(missingValue);
               cell.setMissing(missing);
            } else {
               // toString() must produce text that cellToObject can read back: a java.sql.Date
               // gives yyyy-mm-dd for Date.valueOf, and a Double gives numeric text for
               // calcJavaDate.
               String content = obj.toString();
               cell.setContent(content);
            }
            break;
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
            if ((obj == null) || ((obj instanceof Double) && ((Double) obj).isNaN())
                              || ((obj instanceof Float) && ((Float) obj).isNaN()))
            {
               String missing = characterToMissing(missingValue);
               cell.setMissing(missing);
            } else {
               BigInteger ccv = columnMetadata.getCellContentVersion();
               // obj must be a Number here; Integer 42 becomes "42" under version 0 and "42.0"
               // otherwise, and cellToObject and cellToDouble parse by the same version test, so
               // both sides must use the same metadata version.
               String content = isCCV0(ccv)
                                ? Long.toString( ((Number) obj).longValue() )
                                : Double.toString( ((Number) obj).doubleValue() );
               cell.setContent(content);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            // Character columns never get a missing code; a null object just leaves the content
            // null.
            String content = (obj != null) ? obj.toString() : null;
            cell.setContent(content);
            break;
         }
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
      return cell;
   }

   /**
    * Maps a missing-value character to its code without regard to case and returns it as decimal
    * text, for example 'b' gives 34 and then "34"; null and any unlisted character give the '.'
    * code 32.
    */
   public String characterToMissing(Character missingValue)
   {
      short s;
      char c = (missingValue != null) ? missingValue.charValue() : '.';
      switch (c) {
         case ' ':
            s = 0;
            break;
         case '.':
            s = 32;
            break;
         case '_':
            s = 16;
            break;
         case 'a':
         case 'A':
            s = 33;
            break;
         case 'b':
         case 'B':
            s = 34;
            break;
         case 'c':
         case 'C':
            s = 35;
            break;
         case 'd':
         case 'D':
            s = 36;
            break;
         case 'e':
         case 'E':
            s = 37;
            break;
         case 'f':
         case 'F':
            s = 38;
            break;
         case 'g':
         case 'G':
            s = 39;
            break;
         case 'h':
         case 'H':
            s = 40;
            break;
         case 'i':
         case 'I':
            s = 41;
            break;
         case 'j':
         case 'J':
            s = 42;
            break;
         case 'k':
         case 'K':
            s = 43;
            break;
         case 'l':
         case 'L':
            s = 44;
            break;
         case 'm':
         case 'M':
            s = 45;
            break;
         case 'n':
         case 'N':
            s = 46;
            break;
         case 'o':
         case 'O':
            s = 47;
            break;
         case 'p':
         case 'P':
            s = 48;
            break;
         case 'q':
         case 'Q':
            s = 49;
            break;
         case 'r':
         case 'R':
            s = 50;
            break;
         case 's':
         case 'S':
            s = 51;
            break;
         case 't':
         case 'T':
            s = 52;
            break;
         case 'u':
         case 'U':
            s = 53;
            break;
         case 'v':
         case 'V':
            s = 54;
            break;
         case 'w':
         case 'W':
            s = 55;
            break;
         case 'x':
         case 'X':
            s = 56;
            break;
         case 'y':
         case 'Y':
            s = 57;
            break;
         case 'z':
         case 'Z':
            s = 58;
            break;
         default:
            s = 32;
            break;
      }
      String missing = shortToMissing(s);
      return missing;
   }

   public Character missingToCharacter(String missing)
   {
      // The inverse of characterToMissing, except that letters come back upper case, so 'b'
      // returns as 'B'; a null string gives -1 and any unknown code gives '.', while non-numeric
      // text throws NumberFormatException from Byte.parseByte.
      short s = missingToShort(missing);
      char c;
      switch (s) {
         case 0:
            c = ' ';
            break;
         case 32:
            c = '.';
            break;
         case 16:
            c = '_';
            break;
         case 33:
            c = 'A';
            break;
         case 34:
            c = 'B';
            break;
         case 35:
            c = 'C';
            break;
         case 36:
            c = 'D';
            break;
         case 37:
            c = 'E';
            break;
         case 38:
            c = 'F';
            break;
         case 39:
            c = 'G';
            break;
         case 40:
            c = 'H';
            break;
         case 41:
            c = 'I';
            break;
         case 42:
            c = 'J';
            break;
         case 43:
            c = 'K';
            break;
         case 44:
            c = 'L';
            break;
         case 45:
            c = 'M';
            break;
         case 46:
            c = 'N';
            break;
         case 47:
            c = 'O';
            break;
         case 48:
            c = 'P';
            break;
         case 49:
            c = 'Q';
            break;
         case 50:
            c = 'R';
            break;
         case 51:
            c = 'S';
            break;
         case 52:
            c = 'T';
            break;
         case 53:
            c = 'U';
            break;
         case 54:
            c = 'V';
            break;
         case 55:
            c = 'W';
            break;
         case 56:
            c = 'X';
            break;
         case 57:
            c = 'Y';
            break;
         case 58:
            c = 'Z';
            break;
         default:
            c = '.';
            break;
      }
      return c;
   }

   /**
    * Null maps to MissingValues.Dot; otherwise the lookup uses the character's one-letter text, so
    * what an unrecognised character yields depends on MissingValues.get.
    */
   public MissingValues characterToMissingValue(Character missingValue)
   {
      if (missingValue == null) {
         return MissingValues.Dot;
      }
      String name = missingValue.toString();
      MissingValues mv = MissingValues.get(name);
      return mv;
   }

   public Character missingValueToCharacter(MissingValues mv)
   {
      // Null and Dot both give '.', and _BLANK_ gives a space; every other value gives the first
      // character of its toString() text.
      if ((mv == null) || MissingValues.Dot.equals(mv)) {
         return '.';
      } else if (MissingValues._BLANK_.equals(mv)) {
         return ' ';
      }
      String name = mv.toString();
      char c = name.charAt(0);
      return c;
   }

   /**
    * CURRENT_CELL_CONTENT_VERSION is 2, but the overloads without a version argument use version
    * 0.
    */
   public static final BigInteger CELL_CONTENT_VERSION_0 = BigInteger.ZERO;
   public static final BigInteger CELL_CONTENT_VERSION_1 = BigInteger.ONE;
   public static final BigInteger CELL_CONTENT_VERSION_2 = BigInteger.valueOf(2L);
   public static final BigInteger CURRENT_CELL_CONTENT_VERSION =
         CELL_CONTENT_VERSION_2;

   /**
    * Missing codes: blank 0, underscore 16, dot 32, and A to Z as the consecutive values 33 to 58.
    * All of them fit in a byte, which shortToMissing and missingToShort rely on. They are written
    * as the leading short in binary form and as decimal text in CellType.
    */
   public static final short CHARACTER_MISSING_BLANK = 0;
   public static final short NUMERIC_MISSING_UNDERSCORE = 0b00010000;
   public static final short NUMERIC_MISSING_DOT = 0b00100000;
   public static final short NUMERIC_MISSING_A = 0b00100001;
   public static final short NUMERIC_MISSING_B = 0b00100010;
   public static final short NUMERIC_MISSING_C = 0b00100011;
   public static final short NUMERIC_MISSING_D = 0b00100100;
   public static final short NUMERIC_MISSING_E = 0b00100101;
   public static final short NUMERIC_MISSING_F = 0b00100110;
   public static final short NUMERIC_MISSING_G = 0b00100111;
   public static final short NUMERIC_MISSING_H = 0b00101000;
   public static final short NUMERIC_MISSING_I = 0b00101001;
   public static final short NUMERIC_MISSING_J = 0b00101010;
   public static final short NUMERIC_MISSING_K = 0b00101011;
   public static final short NUMERIC_MISSING_L = 0b00101100;
   public static final short NUMERIC_MISSING_M = 0b00101101;
   public static final short NUMERIC_MISSING_N = 0b00101110;
   public static final short NUMERIC_MISSING_O = 0b00101111;
   public static final short NUMERIC_MISSING_P = 0b00110000;
   public static final short NUMERIC_MISSING_Q = 0b00110001;
   public static final short NUMERIC_MISSING_R = 0b00110010;
   public static final short NUMERIC_MISSING_S = 0b00110011;
   public static final short NUMERIC_MISSING_T = 0b00110100;
   public static final short NUMERIC_MISSING_U = 0b00110101;
   public static final short NUMERIC_MISSING_V = 0b00110110;
   public static final short NUMERIC_MISSING_W = 0b00110111;
   public static final short NUMERIC_MISSING_X = 0b00111000;
   public static final short NUMERIC_MISSING_Y = 0b00111001;
   public static final short NUMERIC_MISSING_Z = 0b00111010;
   /**
    * 127 differs from every missing code, so a leading short with this value tells the reader that
    * value bytes follow.
    */
   public static final short NOT_MISSING = 0b01111111;

   /**
    * Created during class initialisation; the constructor uses no other static field, so its order
    * relative to _logger does not matter.
    */
   private static final ResultSetColumnStreamSupport _instance = new ResultSetColumnStreamSupport();
   private static final Logger _logger = LogManager.getLogger(ResultSetColumnStreamSupport.class);

	/**
	 * Rejects a cell whose column name differs from the metadata's; a null metadata column name
	 * fails with NullPointerException when equals is called on it.
	 */
	private void checkColumn(ColumnMetadataHeaderType columnMetadata,
			CellType cell) {
		String columnNameFromMetadata = columnMetadata.getColumnName();
		String columnNameFromCell = cell.getColumnName();
		if (!columnNameFromMetadata.equals(columnNameFromCell)) {
			String msg = "Column name from metadata data does not match column name from cell.";
			throw new IllegalArgumentException(msg);
		}
	}

   /**
    * Null counts as version 0 in every dispatch and version test in this class.
    */
   private boolean isCCV0(BigInteger ccv)
   {
      boolean result = (ccv == null) || CELL_CONTENT_VERSION_0.equals(ccv);
      return result;
   }

   /**
    * Narrows to byte before formatting, so codes 0 to 127 come out unchanged (32 gives "32"),
    * while larger values would wrap negative.
    */
   private String shortToMissing(short s)
   {
      String missing = Byte.toString((byte) s);
      return missing;
   }

   private short missingToShort(String missing)
   {
      // A null string gives -1, which matches no missing code and NOT_MISSING; text outside
      // -128..127 or non-numeric text throws NumberFormatException.
      short s = (missing != null) ? (short)Byte.parseByte(missing) : (short) -1;
      return s;
   }

   /**
    * Sizes for version 0: 10 bytes is the 2-byte leading short plus an 8-byte long or double, 2
    * bytes is a missing cell's short alone, and 12 bytes for dates adds the 2-byte flag.
    */
   private int estimateSizeOfMarshalledCell0(CellInfo cellInfo)
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      int sqlType = columnMetadata.getColumnType().intValue();
      Object cell = cellInfo.getRawContent();
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
         case Types.FLOAT:
         case Types.DOUBLE:
         {
            int l = (cell != null) ? 10 : 2;
            return l;
         }
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            // A 4-byte length plus at most 3 UTF-8 bytes per char, for example "abc" gives 13 and
            // null gives 4; the raw content must be a String for this cast.
            int l = 4;
            if (cell != null) {
               String value = (String) cell;
               l += value.length() * 3;
            }
            return l;
         }
         case Types.DATE:
         case Types.TIME:
         case Types.TIMESTAMP:
         {
            int l = (cell != null) ? 12 : 2;
            return l;
         }
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
   }

   private int estimateSizeOfMarshalledCell1(CellInfo cellInfo)
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      int sqlType = columnMetadata.getColumnType().intValue();
      Object cell = cellInfo.getRawContent();
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
         case Types.FLOAT:
         case Types.DOUBLE:
         case Types.DATE:
         case Types.TIME:
         case Types.TIMESTAMP:
         {
            // 12 bytes covers the short, flag and 8-byte value; BIT, BOOLEAN, FLOAT and DOUBLE
            // cells write no flag and take 10 bytes, so for them this is an upper bound.
            int l = (cell != null) ? 12 : 2;
            return l;
         }
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            int l = 4;
            if (cell != null) {
               String value = (String) cell;
               l += value.length() * 3;
            }
            return l;
         }
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
   }

   private int estimateSizeOfMarshalledCell2(CellInfo cellInfo)
   {
      // Adds the appended formatted-content string, for example "12.50" adds 4 + 15 = 19 bytes.
      String formattedContent = cellInfo.getFormattedContent();
      int l = estimateSizeOfMarshalledCell1(cellInfo)
            + estimateSizeOfMarshalledString(formattedContent);
      return l;
   }

   private int estimateSizeOfMarshalledString(String str)
   {
      // Still an upper bound for surrogate pairs: two chars are counted as 6 bytes but encode to
      // 4.
      int l = 4 + ((str != null) ? (3 * str.length()) : 0);
      return l;
   }

   private void marshallCell0(CellInfo cellInfo, DataOutput ds)
         throws IOException
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      int sqlType = columnMetadata.getColumnType().intValue();
      Object cell = cellInfo.getRawContent();
      // Absent a missing code, a null value is written as dot (32); if raw content is non-null,
      // the value is written and any missing code is ignored.
      String missing = cellInfo.getMissing();
      short s = (missing != null)
                ? missingToShort(missing)
                : ResultSetColumnStreamSupport.NUMERIC_MISSING_DOT;
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               boolean b = ((Boolean) cell).booleanValue();
               // Booleans travel as a long 1 or 0, which the reader turns back into true only for
               // exactly 1.
               long l = b ? 1L : 0L;
               ds.writeLong(l);
            }
            break;
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               // Any Number is narrowed through longValue, so 3.9 is written as 3 and fractions
               // are lost in version 0.
               long l = ((Number) cell).longValue();
               ds.writeLong(l);
            }
            break;
         case Types.FLOAT:
         case Types.DOUBLE:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               double d = ((Number) cell).doubleValue();
               ds.writeDouble(d);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            // Character cells write no leading short, only the length-prefixed string, so a
            // missing code on a string cell is not carried.
            String str = (cell != null)
                         ? cell.toString()
                         : null;
            marshallString(str, ds);
            break;
         }
         case Types.DATE:
         case Types.TIME:
         case Types.TIMESTAMP:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               // Flag 1 marks a Double value; anything else must be a java.util.Date (the java.sql
               // date types qualify) and is stored as epoch milliseconds, dropping Timestamp nanos
               // below the millisecond.
               if (cell instanceof Double) {
                  ds.writeShort(1);
                  double d = ((Double) cell).doubleValue();
                  ds.writeDouble(d);
               } else {
                  ds.writeShort(0);
                  java.util.Date date = (java.util.Date) cell;
                  long l = date.getTime();
                  ds.writeLong(l);
               }
            }
            break;
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
   }

   /**
    * Same as version 0 except that integer columns also carry a flag short, and a Float as well as
    * a Double takes the flagged double path for dates.
    */
   private void marshallCell1(CellInfo cellInfo, DataOutput ds)
         throws IOException
   {
      ColumnMetadataHeaderType columnMetadata =
            cellInfo.getColumnMetadata();
      int sqlType = columnMetadata.getColumnType().intValue();
      Object cell = cellInfo.getRawContent();
      String missing = cellInfo.getMissing();
      short s = (missing != null)
                ? missingToShort(missing)
                : ResultSetColumnStreamSupport.NUMERIC_MISSING_DOT;
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               boolean b = ((Boolean) cell).booleanValue();
               long l = b ? 1L : 0L;
               ds.writeLong(l);
            }
            break;
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               // A floating value such as 2.5 in an INTEGER column keeps its fraction this way and
               // is read back as a Double, not an Integer.
               if (cell instanceof Double || cell instanceof Float) {
                  // flag 1: the value follows as a double
                  ds.writeShort(1);
                  double d = ((Number) cell).doubleValue();
                  ds.writeDouble(d);
               } else {
                  ds.writeShort(0);
                  long l = ((Number) cell).longValue();
                  ds.writeLong(l);
               }
            }
            break;
         case Types.FLOAT:
         case Types.DOUBLE:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               double d = ((Number) cell).doubleValue();
               ds.writeDouble(d);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            String str = (cell != null)
                         ? cell.toString()
                         : null;
            marshallString(str, ds);
            break;
         }
         case Types.DATE:
         case Types.TIME:
         case Types.TIMESTAMP:
            if (cell == null) {
               ds.writeShort(s);
            } else {
               ds.writeShort(NOT_MISSING);
               if (cell instanceof Double || cell instanceof Float) {
                  ds.writeShort(1);
                  double d = ((Number) cell).doubleValue();
                  ds.writeDouble(d);
               } else {
                  ds.writeShort(0);
                  java.util.Date date = (java.util.Date) cell;
                  long l = date.getTime();
                  ds.writeLong(l);
               }
            }
            break;
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }
   }

   private void marshallCell2(CellInfo cellInfo, DataOutput ds)
         throws IOException
   {
      // The version 1 cell comes first and the formatted string always follows, even for a missing
      // cell; unmarshallCell2 reads in the same order.
      marshallCell1(cellInfo, ds);

      String formattedContent = cellInfo.getFormattedContent();
      marshallString(formattedContent, ds);
   }

   private void marshallString(String cell, DataOutput ds)
         throws IOException
   {
      // -1 marks null, which unmarshallString reads back as null, distinct from an empty string
      // with length 0.
      if (cell == null) {
         ds.writeInt(-1);
      } else {
         try {
            byte[] estr = cell.getBytes("UTF8");
            int estrL = estr.length;
            // The prefix counts encoded bytes, not chars: "é" has 1 char but writes a length of 2.
            ds.writeInt(estrL);
            ds.write(estr);
         } catch (UnsupportedEncodingException uee) {
            // UTF-8 support is required on every Java platform, so this only rewraps a checked
            // exception as an unchecked one.
            UnsupportedCharsetException uce =
                  new UnsupportedCharsetException("UTF8");
            uce.initCause(uee);
            throw uce;
         }
      }
   }

   /**
    * Mirrors marshallCell0 branch by branch; each branch must read exactly the bytes written or
    * every later cell on the stream is misread.
    */
   private CellInfo unmarshallCell0(ColumnMetadataHeaderType columnMetadata, DataInput ds)
         throws IOException
   {
      int sqlType = columnMetadata.getColumnType().intValue();
      Object cell = null;
      // m starts as NOT_MISSING so character cells, which have no leading short, never get a
      // missing code.
      short m = NOT_MISSING;
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               // Only a stored 1 becomes true; any other long becomes false.
               cell = (l == 1);
            }
            break;
         case Types.TINYINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               // Narrowing casts wrap out-of-range values, for example a stored 300 becomes byte
               // 44.
               cell = new Byte((byte) l);
            }
            break;
         case Types.SMALLINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               cell = new Short((short) l);
            }
            break;
         case Types.INTEGER:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               cell = new Integer((int) l);
            }
            break;
         case Types.BIGINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               cell = new Long(l);
            }
            break;
         case Types.FLOAT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               double d = ds.readDouble();
               // The stored double is narrowed to float, so precision beyond float is lost.
               cell = new Float(d);
            }
            break;
         case Types.DOUBLE:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               double d = ds.readDouble();
               cell = new Double(d);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            String str = unmarshallString(ds);
            cell = str;
            break;
         }
         case Types.DATE:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               // Version 0 requires the flag to equal 1 exactly, whereas version 1 tests only its
               // lowest bit.
               if (flag == 1) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Date(l);
               }
            }
            break;
         case Types.TIME:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if (flag == 1) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Time(l);
               }
            }
            break;
         case Types.TIMESTAMP:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if (flag == 1) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Timestamp(l);
               }
            }
            break;
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }

      CellInfo cellInfo = new CellInfo();
      cellInfo.setColumnMetadata(columnMetadata);
      cellInfo.setRawContent(cell);
      // A missing cell keeps null raw content and gets its code as decimal text, for example 34
      // becomes "34".
      if (m != NOT_MISSING) {
         String missing = shortToMissing(m);
         cellInfo.setMissing(missing);
      }

      return cellInfo;
   }

   /**
    * Integer columns can yield a Double when the flag bit is set, so callers must be ready for any
    * Number, not only the column's own boxed type.
    */
   private CellInfo unmarshallCell1(ColumnMetadataHeaderType columnMetadata, DataInput ds)
         throws IOException
   {
      int sqlType = columnMetadata.getColumnType().intValue();
      short m = NOT_MISSING;
      Object cell = null;
      switch (sqlType) {
         case Types.BIT:
         case Types.BOOLEAN:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               long l = ds.readLong();
               cell = (l == 1L);
            }
            break;
         case Types.TINYINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  // Autoboxing wraps the narrowed value, so the result is a Byte and longs outside
                  // the byte range wrap.
                  cell = (byte) l;
               }
            }
            break;
         case Types.SMALLINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = (short) l;
               }
            }
            break;
         case Types.INTEGER:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = (int) l;
               }
            }
            break;
         case Types.BIGINT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = l;
               }
            }
            break;
         case Types.FLOAT:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               double d = ds.readDouble();
               cell = new Float(d);
            }
            break;
         case Types.DOUBLE:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               double d = ds.readDouble();
               cell = new Double(d);
            }
            break;
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.LONGVARCHAR:
         {
            String str = unmarshallString(ds);
            cell = str;
            break;
         }
         case Types.DATE:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Date(l);
               }
            }
            break;
         case Types.TIME:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Time(l);
               }
            }
            break;
         case Types.TIMESTAMP:
            m = ds.readShort();
            if (m == NOT_MISSING) {
               short flag = ds.readShort();
               if ((flag & 0x0001) != 0) {
                  double d = ds.readDouble();
                  cell = Double.valueOf(d);
               } else {
                  long l = ds.readLong();
                  cell = new java.sql.Timestamp(l);
               }
            }
            break;
         default:
            String msg = "Unsupported SQL Type " + sqlType;
            _logger.error(msg);
            throw new IllegalArgumentException();
      }

      CellInfo cellInfo = new CellInfo();
      cellInfo.setColumnMetadata(columnMetadata);
      cellInfo.setRawContent(cell);
      if (m != NOT_MISSING) {
         String missing = shortToMissing(m);
         cellInfo.setMissing(missing);
      }

      return cellInfo;
   }

   private CellInfo unmarshallCell2(ColumnMetadataHeaderType columnMetadata, DataInput ds)
         throws IOException
   {
      // Reads in the same order marshallCell2 writes: version 1 cell first, then the formatted
      // string.
      CellInfo cellInfo = unmarshallCell1(columnMetadata, ds);
      String formattedContent = unmarshallString(ds);
      cellInfo.setFormattedContent(formattedContent);
      return cellInfo;
   }

   private String unmarshallString(DataInput ds)
         throws IOException
   {
      // Any negative length, including the -1 written for null, gives null; length 0 skips the
      // loop and gives "".
      int l = ds.readInt();
      String cell = null;
      if (l >= 0) {
         // Reads in chunks of at most 8192 bytes, so a large length prefix does not allocate one
         // big buffer up front; 20000 bytes arrive as 8192, 8192 and 3616.
         int chunk = Math.min(l, 8192);
         ByteArrayOutputStream bos = new ByteArrayOutputStream(chunk);
         byte[] buf = new byte[chunk];
         int remaining = l;
         while (remaining > 0) {
            int n = Math.min(remaining, buf.length);
            // readFully throws EOFException if the stream ends before n bytes arrive.
            ds.readFully(buf, 0, n);
            bos.write(buf, 0, n);
            remaining -= n;
         }
         byte[] estr = bos.toByteArray();
         try {
            cell = new String(estr, "UTF8");
         } catch (UnsupportedEncodingException uee) {
            UnsupportedCharsetException uce =
                  new UnsupportedCharsetException("UTF8");
            uce.initCause(uee);
            throw uce;
         }
      }
      return cell;
   }

   /**
    * JAVA_DATETIME_EPOCH is the same day offset in milliseconds: 3653 × 86,400 × 1000 =
    * 315,619,200,000.
    */
   final static double JAVA_DATE_EPOCH = 3653D;

   /**
    * 60 × 60 × 24 = 86,400, the number of seconds in a day, used to turn day counts into seconds.
    */
   static long MAX_SASTIME = (long) (60D*60D*24D);

   final static double JAVA_DATETIME_EPOCH = JAVA_DATE_EPOCH * MAX_SASTIME * 1000D;

   /**
    * In day mode sasDate is days times 86,400,000 ms, otherwise seconds times 1000, minus the
    * epoch offset in both cases. The result depends on the JVM default time zone. For example, day
    * 3653 gives local 0, and the method then returns 0 in UTC and -3,600,000 in a zone one hour
    * ahead; in seconds mode 315,619,200 also gives local 0.
    */
   private long calcJavaDate(double sasDate, boolean date) {
      double javaDateLocal = date
                             ? ((sasDate * MAX_SASTIME * 1000D) - JAVA_DATETIME_EPOCH)
                             : ((sasDate * 1000D) - JAVA_DATETIME_EPOCH);
      TimeZone tz = TimeZone.getDefault();
      // The offset is looked up at the local millisecond value taken as an instant, then
      // subtracted so that a local wall-clock reading becomes a UTC instant.
      int off = tz.getOffset((long)javaDateLocal);
      // The cast truncates any fractional millisecond toward zero before the offset is subtracted.
      long javaDateGMT = ((long)javaDateLocal) - off;
      return javaDateGMT;
   }
}
