package com.ralnoro.dm.sparkrunner.config.model;

/**
 * <code>Output</code> represents an output parameter defined
 * in a <code>Configuration</code>.
 * 
 */
public class Output extends Input {
}
