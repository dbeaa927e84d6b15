package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.LongWritable;
import org.slf4j.LoggerFactory;

/**
 * Support type {@link org.apache.hadoop.io.LongWritable}.
 */
public class LongConverter extends BaseConverter<LongWritable> {

  //---
  public LongConverter() {

    mWritableClass = LongWritable.class;
    mComposerClass = LongComposer.class;
    mDecomposerClass = LongDecomposer.class;
  }

  //---

  /**
   * Create a LongWritable value from a set of values.
   * <p>
   *   Accepts:
   *   <ul>
   *     <li>{@link Boolean}</li>
   *     <li>byte[]</li>
   *     <li>{@link Date}</li>
   *     <li>{@link Long}</li>
   *     <li>{@code Real}</li>
   *     <li>{@link String}</li>
   *   </ul>
   * </p>
   * <p>
   *   These further get converted to long.
   * </p>
   */
  public class LongComposer extends BasePoser implements Composer<LongWritable> {

    /**
     * Holds the value from the last setter call. Every setter overwrites it, and a null input
     * resets it to 0 instead of keeping the old value.
     */
    private long mTarget = 0;

    //---
    /**
     * Creating a LongComposer enables extraction of composable Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public LongComposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(LongConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      // One field only: every setter ignores its field argument and writes the single long.
      mFieldCountMax = 1;

      // Composers read the output keys, e.g. stage "map" with isKey true gives "map.output.key".
      // The decomposer uses ".input." instead.
      initialize(configuration, isKey ? (stage + ".output.key") : (stage + ".output.value"), isKey, pipeFields);
    } // LongComposer

    @Override
    public LongWritable getTarget() {

      return new LongWritable(mTarget);
    } // getTarget

    @Override
    public void getTarget(LongWritable source) {

      // Fills a caller-owned writable so it can be reused. The no-argument form allocates a new
      // one on every call.
      source.set(mTarget);
    } // getTarget

    @Override
    public Class<?> getTargetClass() {

      return LongConverter.this.mWritableClass;
    } // getTargetClass

    @Override
    public void setBoolean(PipeField field, Boolean source) throws IOException {

      if (null != source) {
        mTarget = (source ? 1 : 0);
      } else {
        mTarget = 0;
      }
    } // setBoolean

    @Override
    public void setBytes(PipeField field, byte[] source) throws IOException {

      if ((null != source) && (0 < source.length)) {
        // Only the first byte counts, and it is sign-extended: 0xFF gives -1, not 255. An empty
        // array gives 0.
        mTarget = (long)source[0];
      } else {
        mTarget = 0;
      }
    } // setBytes

    @Override
    public void setDate(PipeField field, Date source) throws IOException {

      if (null != source) {
        mTarget = source.getTime();
      } else {
        mTarget = 0;
      }
    } // setDate

    @Override
    public void setLong(PipeField field, Long source) throws IOException {

      if (null != source) {
        mTarget = source;
      } else {
        mTarget = 0;
      }
    } // setLong

    @Override
    public void setReal(PipeField field, String source) throws IOException {

      if (null != source) {
        // Truncates toward zero: "12.9" gives 12 and "-12.9" gives -12. NaN gives 0, and
        // out-of-range values clamp to the long limits. Unparseable text throws
        // NumberFormatException.
        mTarget = Double.valueOf(source).longValue();
      } else {
        mTarget = 0;
      }
    } // setReal

    @Override
    public void setString(PipeField field, String source) throws IOException {

      if (null != source) {
        // Accepts integer text only. Unlike setReal, "12.5" throws NumberFormatException.
        mTarget = Long.valueOf(source);
      } else {
        mTarget = 0;
      }
    } // setString
  } // LongComposer

  //---

  /**
   * Create a set of values from a LongWritable value.
   * <p>
   *   Sets:
   *   <ul>
   *     <li>{@link Boolean}</li>
   *     <li>byte[]</li>
   *     <li>{@link Date}</li>
   *     <li>{@link String}</li>
   *   </ul>
   * </p>
   * <p>
   *   These further get converted in those types.
   * </p>
   */
  public class LongDecomposer extends BasePoser implements Decomposer<LongWritable> {

    private long mSource = 0;

    //---
    /**
     * Creating a LongDecomposer enables extraction of decomposed Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public LongDecomposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(LongConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      mFieldCountMax = 1;

      initialize(configuration, isKey ? (stage + ".input.key") : (stage + ".input.value"), isKey, pipeFields);
    } // LongDecomposer

    @Override
    public Boolean getBoolean(PipeField field) throws IOException {

      return (0L != mSource);
    } // getBoolean

    @Override
    public byte[] getBytes(PipeField field) throws IOException {

      byte[] target = new byte[1];
      // Keeps only the low 8 bits, so 300 becomes 44. setBytes can restore only values in
      // -128..127.
      target[0] = (byte)mSource;

      return target;
    } // getBytes

    @Override
    public Date getDate(PipeField field) throws IOException {

      // The long is read as milliseconds since the epoch, matching what setDate stores.
      return new Date(mSource);
    } // getDate

    @Override
    public Long getLong(PipeField field) throws IOException {

      return mSource;
    } // getLong

    @Override
    public Object getReal(PipeField field) throws IOException {

      // Exact only up to 2^53 in magnitude. Larger values are rounded.
      return (double)mSource;
    } // getReal

    @Override
    public String getString(PipeField field) throws IOException {

      return Long.toString(mSource);
    } // getString

    @Override
    public void setSource(LongWritable source) {

      // Must run before the getters. Until then they all see 0.
      mSource = source.get();
    } // setSource
  } // LongDecomposer
} // LongConverter
