/*
 * Holds one constant, the directive port type named "Parameter".
 */
package com.ralnoro.svcs.dm.directive;

/**
 * 
 * Directive Ports
 *
 */
public class DirectivePorts {
	public static final String TYPE_PARAMETER = "Parameter";
}
