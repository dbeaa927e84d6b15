package com.ralnoro.svcs.dm.dataflow.model.client;

/**
 * Implemented by Execution, FlowNodeType and InputOutputType. It declares no methods.
 */
public interface IFlowNode
{
  // marker interface shared by the flow model types
}
