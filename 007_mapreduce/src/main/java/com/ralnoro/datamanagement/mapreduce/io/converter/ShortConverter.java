package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.ShortWritable;
import org.slf4j.LoggerFactory;

/**
 * Support type {@link org.apache.hadoop.io.ShortWritable}.
 */
public class ShortConverter extends BaseConverter<ShortWritable> {

  //---
  public ShortConverter() {

    mWritableClass = ShortWritable.class;
    mComposerClass = ShortComposer.class;
    mDecomposerClass = ShortDecomposer.class;
  } // ShortConverter
  
  //---
  /**
   * Create a ShortWritable value from a set of values.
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
   *   These further get converted to short.
   * <p>
   */
  public class ShortComposer extends BasePoser implements Composer<ShortWritable> {

    /**
     * Holds the last set value, and a null input resets it to 0. Wider inputs are narrowed to 16
     * bits below.
     */
    private short mTarget = 0;

    //---
    /**
     * Creating an ShortComposer enables extraction of composable Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public ShortComposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(ShortConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      // One field only: the setters ignore their field argument.
      mFieldCountMax = 1;

      initialize(configuration, isKey ? (stage + ".output.key") : (stage + ".output.value"), isKey, pipeFields);
    } // ShortComposer

    @Override
    public ShortWritable getTarget() {

      return new ShortWritable(mTarget);
    } // getTarget

    @Override
    public void getTarget(ShortWritable target) {

      target.set(mTarget);
    } // getTarget

    @Override
    public Class<?> getTargetClass() {

      return ShortConverter.this.mWritableClass;
    } // getTargetClass

    @Override
    public void setBoolean(PipeField field, Boolean source) throws IOException {

      if (null != source) {
        // The cast is needed because the conditional yields an int.
        mTarget = (short)(source ? 1 : 0);
      } else {
        mTarget = 0;
      }
    } // setBoolean

    @Override
    public void setBytes(PipeField field, byte[] source) throws IOException {

      if ((null != source) && (0 < source.length)) {
        // Sign-extended, so byte 0xFF gives -1. An empty array gives 0.
        mTarget = (short)source[0];
      } else {
        mTarget = 0;
      }
    } // setBytes

    @Override
    public void setDate(PipeField field, Date source) throws IOException {

      if (null != source) {
        // Keeps only the low 16 bits of the millisecond time, so 70000 becomes 4464. Dates do not
        // survive the round trip.
        mTarget = (short)(source.getTime());
      } else {
        mTarget = 0;
      }
    } // setDate

    @Override
    public void setLong(PipeField field, Long source) throws IOException {

      if (null != source) {
        // Wraps instead of failing: 40000 becomes -25536.
        mTarget = source.shortValue();
      } else {
        mTarget = 0;
      }
    } // setLong

    @Override
    public void setReal(PipeField field, String source) throws IOException {

      if (null != source) {
        // Drops the fraction, then wraps like setLong: "40000.7" becomes -25536.
        mTarget = Double.valueOf(source).shortValue();
      } else {
        mTarget = 0;
      }
    } // setReal

    @Override
    public void setString(PipeField field, String source) throws IOException {

      if (null != source) {
        // Unlike setLong, out-of-range text fails: "40000" throws NumberFormatException.
        mTarget = Short.valueOf(source);
      } else {
        mTarget = 0;
      }
    } // setString
  } // Composer

  //---
  /**
   * Create a set of values from an ShortWritable value.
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
   * <p>
   */
  public class ShortDecomposer extends BasePoser implements Decomposer<ShortWritable> {

    private short mSource = 0;

    //---
    /**
     * Creating an ShortDecomposer enables extraction of decomposable Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public ShortDecomposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(ShortConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      mFieldCountMax = 1;

      initialize(configuration, isKey ? (stage + ".input.key") : (stage + ".input.value"), isKey, pipeFields);
    } // ShortDecomposer

    @Override
    public Boolean getBoolean(PipeField field) throws IOException {

      // Any nonzero value is true.
      return (0 != mSource);
    } // getBoolean

    @Override
    public byte[] getBytes(PipeField field) throws IOException {

      byte[] target = new byte[1];
      // Keeps only the low 8 bits, so 300 becomes 44.
      target[0] = (byte)mSource;

      return target;
    } // getBytes

    @Override
    public Date getDate(PipeField field) throws IOException {

      // A short read as milliseconds reaches only about 32.8 seconds either side of the epoch.
      return new Date(mSource);
    } // getDate

    @Override
    public Long getLong(PipeField field) throws IOException {

      return (long)mSource;
    } // getLong

    @Override
    public Object getReal(PipeField field) throws IOException {

      return (double)mSource;
    } // getReal

    @Override
    public String getString(PipeField field) throws IOException {

      return Short.toString(mSource);
    } // getString

    @Override
    public void setSource(ShortWritable source) {

      // Must run before the getters. Until then they all see 0.
      mSource = source.get();
    } // setSource
  } // Decomposer
} // ShortConverter
