package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

/**
 * Converter class for the Column Subset option panel in the SAS To Hadoop
 * transformation.
 */
public class SASToHadoopColumnSubsetConverter extends AbstractSASToHadoopModelConverter {

    /**
     * Processes the generation model for the current node.
     * 
     * @param flow
     *            A <code>Flow</code> object containing the current flow to be
     *            converted.
     * 
     * @param node
     *            A <code>Node</code> object contained in the flow model whose
     *            configuration options need to be copied into the Job Editor
     *            model.
     * 
     * @param stepModel
     *            An <code>IStep</code> object containing the configuration
     *            properties for the current node from the UI.
     * 
     * @param directive
     *            An <code>IDirective</code> object containing
     *            directive instance configuration entries, control nodes for
     *            interactive prompting, etc.
     * 
     * @param generationModel
     *            A <code>Model</code> object in the Job Editor flow to
     *            which configurations and options need to be copied from the
     *            current node.
     */
    @Override
    protected void processGenerationModel(Flow flow, Node node,
            IStep stepModel, IDirective directive, Model generationModel) {
        // Add the column subset to the generation model.
        addSelectModel(flow, stepModel, directive, generationModel, false,
                "columns");
    }

}
