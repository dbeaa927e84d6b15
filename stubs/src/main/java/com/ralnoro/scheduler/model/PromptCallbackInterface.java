/*
 * Stand-in for the platform's scheduling model: asks a client's user for the values a deployment needs.
 */
package com.ralnoro.scheduler.model;

public interface PromptCallbackInterface
{
}
