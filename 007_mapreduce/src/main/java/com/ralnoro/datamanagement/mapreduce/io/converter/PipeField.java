/*
 * Describes one record field that converter composers and decomposers receive per call.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

public interface PipeField {

  String getName();
  
  int getIndex();

  String getType();
  
  int getTypeCode();
  
  int getLength();

  String getMappedName();
} // PipeField
