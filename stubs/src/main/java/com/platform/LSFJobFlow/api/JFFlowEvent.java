/*
 * Stand-in for the process manager's job flow API (LSF job flow): an event of a whole flow.
 */
package com.platform.LSFJobFlow.api;

public class JFFlowEvent extends JFEvent
{
}
