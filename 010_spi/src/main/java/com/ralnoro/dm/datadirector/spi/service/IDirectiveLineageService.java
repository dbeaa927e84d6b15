package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import sas.svcs.dm.datadirector.lineage.schema.RelationshipModels;

/**
 * Turns a Flow into lineage RelationshipModels. The single method's name begins with a capital
 * letter.
 */
public interface IDirectiveLineageService {
    /**
     * Convert a flow into a relationship model.
     *
     * @param FlowTOConvert the flow to convert
     * @return the RelationshipModels
     */
    RelationshipModels ConvertFlowToRelationshipModel(Flow FlowTOConvert);
}
