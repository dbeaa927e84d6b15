package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The outcome of a validation.
 */
public enum ValidationState
{
	SUCCESS, INFORMATION, WARNING, ERROR;
}
