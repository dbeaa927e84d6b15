package com.ralnoro.dm.sparkrunner.config.model;

/**
 * <code>Option</code> represents an optional parameter defined
 * in a <code>Configuration</code>.
 * 
 */
public class Option extends Input {
}
