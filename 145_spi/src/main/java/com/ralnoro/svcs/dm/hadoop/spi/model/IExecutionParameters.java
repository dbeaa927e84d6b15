/*
 * Contract for the parameters of a CSV conversion run. It declares paired getters and setters for
 * paths, field delimiters, escape characters, a column count and an input header, all of which
 * ExecutionParamters implements.
 */
package com.ralnoro.svcs.dm.hadoop.spi.model;

public interface IExecutionParameters {
  
  public String getInputPath();

  public void setInputPath(String value);

  public String getOutputPath();

  public void setOutputPath(String value);

  public String getInputFieldDelimiter();

  public void setInputFieldDelimiter(String value);

  public String getOutputFieldDelimiter();

  public void setOutputFieldDelimiter(String value);

  /**
   * Nothing in the contract bounds this count; ExecutionParamters accepts any int, including 0 or
   * negative values.
   */
  public int getInputColumnCount();

  public void setInputColumnCount(int value);

  public String getInputHeader();

  public void setInputHeader(String value);

  public String getInputEscapeCharacter();

  public void setInputEscapeCharacter(String value);

  public String getOutputEscapeCharacter();

  public void setOutputEscapeCharacter(String value);

}
