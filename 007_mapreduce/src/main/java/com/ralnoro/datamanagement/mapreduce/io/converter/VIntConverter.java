package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.VIntWritable;
import org.slf4j.LoggerFactory;

/**
 * Support type {@link org.apache.hadoop.io.VIntWritable}.
 */
public class VIntConverter extends BaseConverter<VIntWritable> {
  
  //---
  public VIntConverter() {

    mWritableClass = VIntWritable.class;
    mComposerClass = VIntComposer.class;
    mDecomposerClass = VIntDecomposer.class;
  } // VIntConverter
  
  //---
  /**
   * Create a VIntWritable value from a set of values.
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
   *   These further get converted to int.
   * </p>
   */
  public class VIntComposer extends BasePoser implements Composer<VIntWritable> {

    /**
     * Holds the last set value, and a null input resets it to 0.
     */
    private int mTarget = 0;

    //---
    /**
     * Creating an VIntComposer enables extraction of composable Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public VIntComposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(VIntConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      // One field only: the setters ignore their field argument.
      mFieldCountMax = 1;

      // For example, stage "reduce" with isKey false gives "reduce.output.value".
      initialize(configuration, isKey ? (stage + ".output.key") : (stage + ".output.value"), isKey, pipeFields);
    } // VIntComposer

    @Override
    public VIntWritable getTarget() {

      return new VIntWritable(mTarget);
    } // getTarget

    @Override
    public void getTarget(VIntWritable source) {

      source.set(mTarget);

    } // getTarget

    @Override
    public Class<?> getTargetClass() {

      return VIntConverter.this.mWritableClass;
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
        // Sign-extended first byte: 0xFF gives -1. An empty array gives 0.
        mTarget = (int)source[0];
      } else {
        mTarget = 0;
      }
    } // setBytes

    @Override
    public void setDate(PipeField field, Date source) throws IOException {

      if (null != source) {
        // Keeps only the low 32 bits of the millisecond time, so current dates do not survive the
        // round trip.
        mTarget = (int)source.getTime();
      } else {
        mTarget = 0;
      }
    } // setDate

    @Override
    public void setLong(PipeField field, Long source) throws IOException {

      if (null != source) {
        // Wraps to the low 32 bits: 4294967297 becomes 1.
        mTarget = source.intValue();
      } else {
        mTarget = 0;
      }
    } // setLong

    @Override
    public void setReal(PipeField field, String source) throws IOException {

      if (null != source) {
        // Truncates toward zero and clamps instead of wrapping as setLong does: "3e9" gives
        // 2147483647, and NaN gives 0.
        mTarget = Double.valueOf(source).intValue();
      } else {
        mTarget = 0;
      }
    } // setReal

    @Override
    public void setString(PipeField field, String source) throws IOException {

      if (null != source) {
        // Out-of-range text throws NumberFormatException: "3000000000" fails, though setLong would
        // wrap it.
        mTarget = Integer.valueOf(source);
      } else {
        mTarget = 0;
      }
    } // setString
  } // VIntComposer

  //---
  /**
   * Create a set of values from an VIntWritable value.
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
  public class VIntDecomposer extends BasePoser implements Decomposer<VIntWritable> {

    private int mSource = 0;

    //---
    /**
     * Creating an VIntDecomposer enables extraction of decomposed Hadoop
     * fields as configured from the Hadoop Configuration.
     * @param configuration A non-null {@link Configuration}.
     * @param field The field {@link Class}.
     * @param stage The stage ("map" or "reduce").
     * @param isKey Is this for the key or value part of an <code>rec</code>.
     * @param pipeFields array of {@link PipeField}s to retrieve.
     */
    public VIntDecomposer(Configuration configuration, Class<?> field, String stage, boolean isKey, PipeField[] pipeFields) {
      mLogger = LoggerFactory.getLogger(VIntConverter.class.getName());

      mSupportsColumns = true;
      mSupportsLayout = true;
      mFieldCountMax = 1;

      initialize(configuration, isKey ? (stage + ".input.key") : (stage + ".input.value"), isKey, pipeFields);
    } // VIntDecomposer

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

      // An int read as milliseconds spans only about 24.8 days either side of the epoch.
      return new Date(mSource);
    } // getDate

    @Override
    public Long getLong(PipeField field) throws IOException {

      return (long)mSource;
    } // getLong

    @Override
    public Object getReal(PipeField field) throws IOException {

      // Exact, since every int fits in a double.
      return (double)mSource;
    } // getReal

    @Override
    public String getString(PipeField field) throws IOException {

      return Integer.toString(mSource);
    } // getString

    @Override
    public void setSource(VIntWritable source) {

      // Must run before the getters. Until then they all see 0.
      mSource = source.get();
    } // setSource
  } // VIntDecomposer
} // VIntConverter
