package com.ralnoro.datamanagement.mapreduce.io.converter;

import com.ralnoro.datamanagement.mapreduce.util.ConverterUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.util.Arrays;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.slf4j.LoggerFactory;

/**
 * Support type {@link org.apache.hadoop.io.Text} aka UTF8.
 */
public class TextConverter extends BaseConverter<Text> {
  
  //---
  public TextConverter() {

    mWritableClass = Text.class;
    mComposerClass = TextComposer.class;
    mDecomposerClass = TextDecomposer.class;
  } // TextConverter
  
  //---
  public abstract class TextBase extends BasePoser {

    /**
     * Delimiter as raw bytes. Only the first mUTF8DelimiterLength bytes count, because an
     * encoder's backing array can be longer than its content.
     */
    byte[] mUTF8Delimiter = null;
    int mUTF8DelimiterLength = 0;

    //---
    public TextBase(Configuration configuration, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(TextConverter.class.getName());

      mSupportsColumns = true;
      mSupportsDelimiter = true;
      mSupportsLayout = true;

      initialize(configuration, stage, isKey, pipeFields);
      
      // A layout's delimiter replaces any delimiter set by initialize, even when the layout
      // returns null.
      if (null != mFieldLayout) {
        mDelimiter = mFieldLayout.getDelimiter();
      }

      if (null != mDelimiter) {
        try {
          // A "0x" prefix selects the hex form, decoded by ConverterUtil.hexToBytes. Any other
          // text is UTF-8 encoded.
          if (mDelimiter.startsWith("0x")) {
            mUTF8Delimiter = ConverterUtil.hexToBytes(mDelimiter);
            mUTF8DelimiterLength = mUTF8Delimiter.length;
          } else {
            ByteBuffer delimByte = Text.encode(mDelimiter, false);
            mUTF8Delimiter = delimByte.array();
            mUTF8DelimiterLength = delimByte.limit();
          }
        } catch (CharacterCodingException e) {
          // Text.encode with replace=false throws on unmappable characters. The error is rethrown
          // unchecked because this constructor declares no exceptions.
          throw new RuntimeException(e);
        }
      }
    } // TextBase
  } // TextBase
  
  //---
  /**
   * Create a Text value from a set of values.
   * <p>
   *   Accepts:
   *   <ul>
   *     <li>{@link Boolean}</li>
   *     <li>byte[]</li>
   *     <li>{@link Date}</li>
   *     <li>{@code Long}</li>
   *     <li>{@code Real}</li>
   *     <li>{@link String}</li>
   *   </ul>
   * </p>
   * <p>
   *   These further get converted to text.
   * </p>
   */
  public class TextComposer extends TextBase implements Composer<Text> {

    /**
     * One encoded value per column, each valid up to its entry in mColumnsLengths. A null entry is
     * an empty column.
     */
    private byte[][] mColumns;
    private int[]    mColumnsLengths;
    
    /**
     * Encoded once and shared by every boolean column, so these arrays must not be modified.
     */
    private byte[] mUTF8False = null;
    private int    mUTF8FalseLength = 0;
    private byte[] mUTF8True = null;
    private int    mUTF8TrueLength = 0;
    
    //---
    /**
     * Creating an TextComposer enables extraction of composable Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public TextComposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      super(configuration, isKey ? (stage + ".output.key") : (stage + ".output.value"), isKey, pipeFields);

      mLogger.debug("new TextComposer({}, {}, {})",
          new Object[]{stage, Boolean.valueOf(isKey), field.getSimpleName()});

      // Columns exist only when pipe fields are configured.
      if ((null != mPipeFields) && (0 < mPipeFields.size())) {
        try {
          mColumns = new byte[mFieldCount][];
          mColumnsLengths = new int[mFieldCount];

          ByteBuffer falseByte = Text.encode("false", false);
          mUTF8False = falseByte.array();
          mUTF8FalseLength = falseByte.limit();
          ByteBuffer trueByte = Text.encode("true", false);
          mUTF8True = trueByte.array();
          mUTF8TrueLength = trueByte.limit();

          for (int pos = 0; pos < mFieldCount; pos++) {
            mColumns[pos] = null;
            mColumnsLengths[pos] = 0;
          }
        } catch (CharacterCodingException e) {
          throw new RuntimeException(e);
        }
      }
    } // TextComposer
    
    @Override
    public Text getTarget() {

      Text target = new Text();
      getTarget(target);
      
      return target;
    } // getTarget

    /**
     * Columns are not reset after output. A column that no setter touches for the next record
     * repeats its old value.
     */
    @Override
    public void getTarget(Text source) {

      // Cleared first so a reused Text does not keep bytes from the previous record.
      source.clear();
      
      // Delimiters go between columns only, and also around empty ones, so the field count is
      // kept. Columns "a", null, "c" with "," give "a,,c".
      for (int pos = 0; pos < mColumns.length; pos++) {
        if (null != mColumns[pos]) {
          source.append(mColumns[pos], 0, mColumnsLengths[pos]);
        }
        
        if ((pos + 1) < mColumns.length) {
          source.append(mUTF8Delimiter, 0, mUTF8DelimiterLength);
        }
      }
    } // getTarget

    @Override
    public Class<?> getTargetClass() {

      return TextConverter.this.mWritableClass;
    } // getTargetClass

    @Override
    public void setBoolean(PipeField field, Boolean source) {

      int pos = getFieldIndex(field);
      
      if (null == source) {
        mColumns[pos] = null;
      } else
      if (source) {
        mColumns[pos] = mUTF8True;
        mColumnsLengths[pos] = mUTF8TrueLength;
      } else {
        mColumns[pos] = mUTF8False;
        mColumnsLengths[pos] = mUTF8FalseLength;
      }
    } // setBoolean

    @Override
    public void setBytes(PipeField field, byte[] source) {

      int length = getFieldIndex(field);
      if (null == source) {
        mColumns[length] = null;
        return;
      }
      
      // Stores the caller's array itself and writes its bytes without encoding. Changes made to it
      // before getTarget show up in the output.
      mColumns[length] = source;
      mColumnsLengths[length] = source.length;
    } // setBytes

    @Override
    public void setDate(PipeField field, Date source) throws IOException {

      int pos = getFieldIndex(field);
      if (null == source) {
        mColumns[pos] = null;
        return;
      }

      // Dates need a ConverterField, whose own date format decides the text.
      ConverterField sasfield = (ConverterField)field;

      ByteBuffer text = Text.encode(sasfield.getDateFormat().format(source), false);
      mColumns[pos] = text.array();
      mColumnsLengths[pos] = text.limit();
    } // setDate

    @Override
    public void setLong(PipeField field, Long source) throws IOException {

      int pos = getFieldIndex(field);
      if (null == source) {
        mColumns[pos] = null;
        return;
      }

      // Plain decimal such as "-42", which TextDecomposer.getLong reads back.
      ByteBuffer text = Text.encode(source.toString(), false);
      mColumns[pos] = text.array();
      mColumnsLengths[pos] = text.limit();
    } // setLong

    @Override
    public void setReal(PipeField field, String source) throws IOException {

      int pos = getFieldIndex(field);
      if (null == source) {
        mColumns[pos] = null;
        return;
      }

      // The real arrives as text and is written unchanged.
      ByteBuffer text = Text.encode(source, false);
      mColumns[pos] = text.array();
      mColumnsLengths[pos] = text.limit();
    } // setReal

    @Override
    public void setString(PipeField field, String source) throws IOException {

      int pos = getFieldIndex(field);
      if (null == source) {
        mColumns[pos] = null;
        return;
      }
      
      ByteBuffer text = Text.encode(source, false);
      mColumns[pos] = text.array();
      mColumnsLengths[pos] = text.limit();
    } // setString
  } // TextComposer

  //---
  /**
   * Create a set of values from a Text value.
   * <p>
   *   Sets:
   *   <ul>
   *     <li>{@link Boolean}</li>
   *     <li>byte[]</li>
   *     <li>{@link Date}</li>
   *     <li>{@code Long}</li>
   *     <li>{@code Real}</li>
   *     <li>{@link String}</li>
   *   </ul>
   * </p>
   * <p>
   *   These get converted from text.
   * </p>
   */
  public class TextDecomposer extends TextBase implements Decomposer<Text> {

    /**
     * A column as an offset and length into mSource. It stays valid only until the next setSource.
     */
    class FieldSlice {
      public int mLength = 0;
      public int mOffset = 0;
    } // FieldSlice

    private byte[]     mSource = null;
    private int        mSourceL = 0;
    private FieldSlice[] mColumns = null;
    
    //---
    /**
     * Creating an TextDecomposer enables extraction of decomposed Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public TextDecomposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      super(configuration, isKey ? (stage + ".input.key") : (stage + ".input.value"), isKey, pipeFields);

      mLogger.debug("new TextDecomposer({}, {}, {})",
          new Object[]{stage, Boolean.valueOf(isKey), field.getSimpleName()});

      // Slices are allocated once here and refilled for every record.
      if (null != mPipeFields) {
        mColumns = new FieldSlice[mFieldCount];
        for (int pos = 0; pos < mFieldCount; pos++) {
          mColumns[pos] = new FieldSlice();
        }
      }
    } // TextDecomposer

    @Override
    public Boolean getBoolean(PipeField field) throws IOException {

      String result = getField(field);
      
      // "true" in any letter case gives true, and any other text gives false. An empty field gives
      // null.
      return (null != result) ? Boolean.valueOf(result) : null;
    } // getBoolean

    @Override
    public byte[] getBytes(PipeField field) {

      byte[] result = null;

      if (field instanceof ConverterField) {
        ConverterField sasfield = (ConverterField)field;
  
        FieldSlice field_slice = mColumns[sasfield.getColumnIndex()];
        // A zero-length field reads as null, so empty and missing fields look the same.
        if (0 == field_slice.mLength) {
          return null;
        }
        
        // Copied so the result stays valid after the next setSource.
        result = Arrays.copyOfRange(
            mSource,
            field_slice.mOffset,
            field_slice.mOffset + field_slice.mLength);
      } else {
        throw new IllegalArgumentException("Given field is not known by TextDecomposer.");
      }
      
      return result;
    } // getBytes

    @Override
    public Date getDate(PipeField field) throws IOException {

      Date result = null;

      int pos = getFieldIndex(field);
      
      if (mColumns.length > pos) {
        ConverterField sasfield = (ConverterField)field;
  
        String field_content = getField(field);
        if (null != field_content) {
          result = ConverterUtil.parseDate(sasfield.getDateParseArgs(), field_content);
        }
      }
      return result;
    } // getDate

    private String getField(PipeField field) throws IOException {

      String result = null;

      if (field instanceof ConverterField) {
  
        ConverterField sasfield = (ConverterField)field;

        FieldSlice field_slice = mColumns[sasfield.getColumnIndex()];
        if (0 == field_slice.mLength) {
          return null;
        }
  
        // With replace=false, malformed UTF-8 throws CharacterCodingException instead of being
        // replaced.
        result = Text.decode(
            mSource,
            field_slice.mOffset,
            field_slice.mLength,
            false);
      } else {
        throw new IllegalArgumentException("Given field is not known by TextDecomposer.");
      }
      
      return result;
    } // getField

    @Override
    public Long getLong(PipeField field) throws IOException {

      ConverterField sasField = (ConverterField)field;
      
      FieldSlice result = null;
      result = mColumns[sasField.getColumnIndex()];
      int currentOffset = result.mOffset;
      if (0 == result.mLength) {
        return null;
      }
      
      long longResult = 0;

      // leading minus sign as written by Long.toString
      int digits = result.mLength;
      // Only a leading '-' is handled. A lone "-" gives 0.
      boolean negative = ('-' == mSource[currentOffset]);
      if (negative) {
        currentOffset++;
        digits--;
      }
      
      // digits are parsed directly from the UTF-8 bytes
      for (int length = 0; length < digits; ++length) {
        // The low four bits of each byte are taken as its digit value ('7' is 0x37, giving 7), so
        // only ASCII digits parse correctly. For "-42" the loop gives 4, then 42, and the method
        // returns -42. Values beyond the long range wrap without error.
        longResult = longResult * 10 + (long)(mSource[currentOffset++] & 0x0F);
      }
      
      return negative ? -longResult : longResult;
    } // getLong

    @Override
    public Object getReal(PipeField field) throws IOException {

      // Reals stay text here, and no parsing happens.
      return (Object)getField(field);
    } // getReal

    @Override
    public String getString(PipeField field) throws IOException {

      return getField(field);
    } // getString

    @Override
    public void setSource(Text source) {

      // getBytes returns the backing array, which is valid only up to getLength. The slices point
      // into it, so the Text must not change while fields are read.
      mSource = source.getBytes();
      mSourceL = source.getLength();
      
      // single field is easy, it is the complete input
      if (1 == mFieldCount) {
        mColumns[0].mOffset = 0;
        mColumns[0].mLength = mSourceL;
        return;
      }
      
      // From here on a delimiter must be configured, since its bytes drive the split.
      int field_start = 0;
      
      int maxL   = mSourceL;
      int search = 0;
      // Last index where a whole delimiter still fits. With length 10 and a 2-byte delimiter this
      // gives 9, so matches start at 0..8.
      int maxS = mSourceL - mUTF8DelimiterLength + 1;
      
      for (int pos = 0; pos < mColumns.length; pos++) {
        FieldSlice currentC = mColumns[pos];
        
        search = field_start;
        currentC.mOffset = search;
        
        while (search < maxL) {
          // skip all indices where a delim cannot fit anymore
          if (search >= maxS) {
            search = maxL;
            break;
          }
          
          if (mUTF8Delimiter[0] == mSource[search]) {
            // there is a possible match for the delimiter, if sufficient length 
            boolean match = true;
            int tmp = search + 1;
            for (int delimPos = 1; delimPos < mUTF8DelimiterLength; delimPos += 1) {
              if (mUTF8Delimiter[delimPos] != mSource[tmp]) {
                match = false;
                break;
              }
              tmp += 1;
            }
            if (match) {
              break;
            } else {
              // if not a complete delimiter, continue at the next
              // possible start position.
              search += 1;
            }
          } else {
            search += 1;
          }
        }
        currentC.mLength = search - field_start;
        
        // The delimiter is skipped only when one was found. At end of input field_start stays at
        // the end, so the remaining columns get length 0 and read as null. For example, "a,,c"
        // with three columns gives slices (0,1), (2,0), (3,1). Text after the last column's
        // delimiter is ignored.
        if (search < maxL) {
          search += mUTF8DelimiterLength;
        }
        field_start = search;
      }
    } // setSource
  } // TextDecomposer
} // TextConverter
