/*
 * Turns a column-subset step into generation-model content by passing the flow, step, directive
 * and model to the inherited addSelectModel, with a false flag and the "columns" key.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

public class SqoopColumnSubsetConverter extends AbstractSqoopModelConverter {

    @Override
    protected void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive,
            Model generationModel) {
        addSelectModel(flow, stepModel, directive, generationModel, false, "columns");
    }

}
