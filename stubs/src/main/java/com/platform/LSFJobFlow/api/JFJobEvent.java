/*
 * Stand-in for the process manager's job flow API (LSF job flow): an event of a job in a flow.
 */
package com.platform.LSFJobFlow.api;

public class JFJobEvent extends JFEvent
{
}
