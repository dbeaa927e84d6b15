/*
 * Mutable bean that implements IExecutionParameters with plain fields. Input and output paths,
 * delimiters, escape characters, a column count and an input header are set and read back without
 * checks. Before any setter runs, the strings are null and the count is 0. toString puts every
 * field on one semicolon-separated line for logs.
 */
package com.ralnoro.svcs.dm.hadoop.spi.model;

import java.io.Serializable;

public class ExecutionParamters implements IExecutionParameters, Serializable {

  private static final long serialVersionUID = -4162333318886792788L;

  /**
   * No setter validates its value, so a path or delimiter may be null or empty. Callers must check
   * values before use.
   */
  private String _inputPath;
  private String _outputPath;
  private String _inputFieldDelimiter;
  private String _outputFieldDelimiter;
  /**
   * A primitive int defaults to 0 and accepts negative values, so 0 is indistinguishable from "not
   * set".
   */
  private int _inputColumnCount;
  /**
   * Only whether this is null matters to toString; the string's content is never reported there.
   */
  private String _inputHeader;
  private String _inputEscapeCharacter;
  private String _outputEscapeCharacter;

  public ExecutionParamters() {
  }

  public String getInputPath() {
    return _inputPath;
  }

  public void setInputPath(String value) {
    _inputPath = value;
  }

  public String getOutputPath() {
    return _outputPath;
  }

  public void setOutputPath(String value) {
    _outputPath = value;
  }

  public String getInputFieldDelimiter() {
    return _inputFieldDelimiter;
  }

  public void setInputFieldDelimiter(String value) {
    _inputFieldDelimiter = value;
  }

  public String getOutputFieldDelimiter() {
    return _outputFieldDelimiter;
  }

  public void setOutputFieldDelimiter(String value) {
    _outputFieldDelimiter = value;
  }

  public int getInputColumnCount() {
    return _inputColumnCount;
  }

  public void setInputColumnCount(int value) {
    _inputColumnCount = value;
  }

  public String getInputHeader() {
    return _inputHeader;
  }

  public void setInputHeader(String value) {
    _inputHeader = value;
  }

  /**
   * Null fields print as "null". The last entry reports header presence as a boolean, not the
   * header text: an input header of "id,name" gives "strip header: true", and null gives "strip
   * header: false".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("input path: ").append(_inputPath).append("; ");
    sb.append("output path: ").append(_outputPath).append("; ");
    sb.append("input delimiter: ").append(_inputFieldDelimiter).append("; ");
    sb.append("output delimiter: ").append(_outputFieldDelimiter).append("; ");
    sb.append("input column count: ").append(_inputColumnCount).append("; ");
    sb.append("input escape character: ").append(_inputEscapeCharacter).append("; ");
    sb.append("output escape character: ").append(_outputEscapeCharacter).append("; ");
    sb.append("strip header: ").append(_inputHeader != null);
    return sb.toString();
  }

  @Override
  public String getInputEscapeCharacter() {
    return _inputEscapeCharacter;
  }

  @Override
  public void setInputEscapeCharacter(String value) {
    _inputEscapeCharacter = value;
  }

  @Override
  public String getOutputEscapeCharacter() {
    return _outputEscapeCharacter;
  }

  @Override
  public void setOutputEscapeCharacter(String value) {
    _outputEscapeCharacter = value;
  }
}
