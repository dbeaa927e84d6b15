/*
 * Builds a Flow from an input object whose type each implementation decides.
 */
package com.ralnoro.dm.datadirector.util;

import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

public interface ISpecializedFlowGenerator
{
    public Flow generateFlow(Object inputObject);
}
