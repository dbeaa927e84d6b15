/*
 * Turns a stored data flow into lineage relationship models. It makes a directive resource for the
 * flow and a resource for each of its nodes. It also makes resources for the input tables, output
 * tables and output columns named in the nodes' models. Edges go into a nested map keyed by source
 * key then target key, with a code string as the value. A final pass turns each source into one
 * RelationshipModel, looking up resources in a second map keyed by label (directive and tables) or
 * by id (nodes and columns).
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.datadirector.spi.service.IDirectiveLineageService;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sas.svcs.dm.datadirector.lineage.schema.Properties;
import sas.svcs.dm.datadirector.lineage.schema.Property;
import sas.svcs.dm.datadirector.lineage.schema.Relationship;
import sas.svcs.dm.datadirector.lineage.schema.RelationshipModel;
import sas.svcs.dm.datadirector.lineage.schema.RelationshipModels;
import sas.svcs.dm.datadirector.lineage.schema.Relationships;
import sas.svcs.dm.datadirector.lineage.schema.Resource;

/**
 * Implements {@link IDirectiveLineageService}
 */
public class DirectiveLineageService implements IDirectiveLineageService
{
	@Override
	public RelationshipModels ConvertFlowToRelationshipModel(Flow stored_flow) 
	{
		// Accumulates one RelationshipModel per source key of the edge map, in that map's sorted
		// key order.
		RelationshipModels all_relationship_models = new RelationshipModels();	
		RelationshipModel main_relationship_model = new RelationshipModel();
		Properties directive_properties = new Properties();
		Resource directive = new Resource();
		// Edge map: outer key is the source resource's key, inner key is the target's key, value
		// is a code such as "TO I" that the last loop splits into direction and relationship type.
		Map<String, Map<String, String>> all = new TreeMap<String, Map<String, String>>();
		// Resolves every key used in the edge map back to its Resource; the directive and table
		// resources are keyed by label, node and column resources by id.
		Map<String, Resource> resource_labels = new TreeMap<String, Resource>();
		List<Resource> columns = new ArrayList<Resource>();
		
		directive.setDate(stored_flow.getCreated());
		// Ids join id and name, so a flow with id "f1" named "Load" gets "f1/Load".
		directive.setId(stored_flow.getId()+"/"+stored_flow.getName());
		directive.setLabel(stored_flow.getName());
		directive.setObjectType(BigInteger.valueOf(10));
		for (int i = 0; i < stored_flow.getProperties().size(); i++)
		{
			Property prop = new Property();
			prop.setName(stored_flow.getProperties().get(i).getName());
			prop.setValue(stored_flow.getProperties().get(i).getValue());
			directive_properties.getProperty().add(prop);	
		}
		directive.setProperties(directive_properties);
		main_relationship_model.setResource(directive);
		// Keyed by label, because the edge map uses the directive's label as its source key.
		resource_labels.put(directive.getLabel(), directive);
				
		for (int i = 0; i < stored_flow.getNodesAndFlows().size(); i++)
		{
			Properties node_properties = new Properties();
			Resource node = new Resource();
			node.setDate(stored_flow.getCreated());
			node.setId(stored_flow.getNodesAndFlows().get(i).getId()+"/"+stored_flow.getNodesAndFlows().get(i).getName());
			node.setLabel(stored_flow.getNodesAndFlows().get(i).getName());
			
			for (int j=0; j < stored_flow.getNodesAndFlows().get(i).getProperties().size(); j++)
			{
				Property node_prop = new Property();
				node_prop.setName(stored_flow.getNodesAndFlows().get(i).getProperties().get(j).getName());
				node_prop.setValue(stored_flow.getNodesAndFlows().get(i).getProperties().get(j).getValue());
				node_properties.getProperty().add(node_prop);
				// Properties are attached only after the last one is added, so a node with no
				// properties never gets a Properties object set.
				if (j == stored_flow.getNodesAndFlows().get(i).getProperties().size() - 1)
					node.setProperties(node_properties);
			}
			node.setObjectType(BigInteger.valueOf(228));
			// Nodes are keyed by id, such as "n7/Join" for id "n7" and name "Join", because their
			// edges also use the id.
			resource_labels.put(node.getId(), node);	
			if (!all.containsKey(directive.getLabel()))
				all.put(directive.getLabel(), new TreeMap<String, String>());
			// Every node becomes a target of the directive with code "TO I"; a repeated node id
			// overwrites the same entry.
			all.get(directive.getLabel()).put(node.getId(), "TO I");
			
			for (int j = 0; j < stored_flow.getNodesAndFlows().get(i).getModels().size(); j++)
			{
				for (int k = 0; k < stored_flow.getNodesAndFlows().get(i).getModels().get(j).getInputs().size(); k++)
				{
					Resource input = new Resource();
					for (int p = 0; p < stored_flow.getNodesAndFlows().get(i).getModels().get(j).getInputs().get(k).getParameters().size(); p++)
					{
						// Only a parameter named "tablename" makes a table resource; inputs
						// without one add nothing.
						if (stored_flow.getNodesAndFlows().get(i).getModels().get(j).getInputs().get(k).getParameters().get(p).getName().equals("tablename"))
						{
							input.setLabel(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getInputs().get(k).getParameters().get(p).getValue());
							input.setDate(stored_flow.getCreated());
							// The first resource stored for a table label wins, so a table read by
							// several models keeps the id built from the first model that named
							// it.
							if (!resource_labels.containsKey(input.getLabel()))
							{
								input.setId(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getId()+"/Input/"+stored_flow.getNodesAndFlows().get(i).getModels().get(j).getInputs().get(k).getParameters().get(p).getValue());
								input.setObjectType(BigInteger.valueOf(32));
								resource_labels.put(input.getLabel(), input);
							}
							if (!all.containsKey(node.getId()))
								all.put(node.getId(), new TreeMap<String, String>());
							// Input edges run from the node to the table with code "TO D";
							// containsKey keeps the first code when the same pair appears again.
							if (!all.get(node.getId()).containsKey(input.getLabel()))
								all.get(node.getId()).put(input.getLabel(), "TO D");
						}
					}
				}
				for (int k = 0; k < stored_flow.getNodesAndFlows().get(i).getModels().get(j).getOutputs().size(); k++)
				{
					Resource output = new Resource();
					for (int p = 0; p < stored_flow.getNodesAndFlows().get(i).getModels().get(j).getOutputs().get(k).getParameters().size(); p++)
					{
						if (stored_flow.getNodesAndFlows().get(i).getModels().get(j).getOutputs().get(k).getParameters().get(p).getName().equals("tablename"))
						{
							output.setLabel(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getOutputs().get(k).getParameters().get(p).getValue());
							output.setDate(stored_flow.getCreated());
							if (!resource_labels.containsKey(output.getLabel()))
							{
								output.setId(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getId()+"/Output/"+stored_flow.getNodesAndFlows().get(i).getModels().get(j).getOutputs().get(k).getParameters().get(p).getValue());
								resource_labels.put(output.getLabel(), output);
							}
							// Output edges point the other way: the table is the source and the
							// node is the target, also "TO D".
							if (!all.containsKey(output.getLabel()))
								all.put(output.getLabel(), new TreeMap<String, String>());
							if (!all.get(output.getLabel()).containsKey(node.getId()))
								all.get(output.getLabel()).put(node.getId(), "TO D");
						}
					}
					// A null label means no "tablename" parameter was found for this output, so
					// its columns are skipped.
					if (output.getLabel() != null)
					{
						for (int p = 0; p < stored_flow.getNodesAndFlows().get(i).getModels().get(j).getColumns().size(); p++)
						{								
							Resource column = new Resource();
							column.setLabel(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getColumns().get(p).getLabel());
							column.setDate(stored_flow.getCreated());
							// Column ids combine model id, table label and column label, e.g.
							// model "m1", table "SALES", column "AMT" gives "m1/SALES/Column/AMT".
							column.setId(stored_flow.getNodesAndFlows().get(i).getModels().get(j).getId()+
									"/"+output.getLabel()+"/Column"+"/"+stored_flow.getNodesAndFlows().get(i).getModels().get(j).getColumns().get(p).getLabel());
							column.setObjectType(BigInteger.valueOf(33));
							columns.add(column);
							if (!resource_labels.containsKey(column.getId()))
							{
								resource_labels.put(column.getId(), column);
							}
							if (!all.containsKey(output.getLabel()))
								all.put(output.getLabel(), new TreeMap<String, String>());
							if (!all.get(output.getLabel()).containsKey(column.getId()))
							{
								// Each column becomes a "TO I" target of its output table; the
								// first new column edge fixes the table's object type to 229.
								all.get(output.getLabel()).put(column.getId(), "TO I");
								if (output.getObjectType() == null)
									output.setObjectType(BigInteger.valueOf(229));
							}
						}
						// Reached with a null type only when no new column edge was added, e.g.
						// the model has no columns, so such a table gets 32 like an input.
						if (output.getObjectType() == null)
							output.setObjectType(BigInteger.valueOf(32));
					}
				}
			}
		}	
		
		for (String resource_label : all.keySet())
		{
			Relationships relationships = new Relationships();
			RelationshipModel model = new RelationshipModel();
			// Looks up the source by the same key used in the edge map, a label or an id depending
			// on the kind of resource.
			model.setResource(resource_labels.get(resource_label));
			
			for (String each_label : all.get(resource_label).keySet())
			{
				Relationship relationship = new Relationship();
				relationship.setResource(resource_labels.get(each_label));
								
				// Every code the loops above write starts with "TO", so the FROM and BOTH branches
				// are not reached by this method's own edges.
				if (all.get(resource_label).get(each_label).contains("TO"))
					relationship.setDirection("TO");
				else if (all.get(resource_label).get(each_label).contains("FROM"))
					relationship.setDirection("FROM");
				else if (all.get(resource_label).get(each_label).contains("BOTH"))
					relationship.setDirection("BOTH");
				
				// "D" is tested before "I", so "TO D" gives type D and "TO I" gives type I.
				if (all.get(resource_label).get(each_label).contains("D"))
					relationship.setRelationshipType("D");
				else if (all.get(resource_label).get(each_label).contains("I"))
					relationship.setRelationshipType("I");
				else if (all.get(resource_label).get(each_label).contains("P"))
					relationship.setRelationshipType("P");
				else if (all.get(resource_label).get(each_label).contains("A"))
					relationship.setRelationshipType("A");
				else if (all.get(resource_label).get(each_label).contains("E"))
					relationship.setRelationshipType("E");
				else if (all.get(resource_label).get(each_label).contains("S"))
					relationship.setRelationshipType("S");
				
				relationships.getRelationship().add(relationship);
				
			}
			model.setRelationships(relationships);
			all_relationship_models.getRelationshipModel().add(model);
		}
		
		System.out.println(all);
		System.out.println(resource_labels);
		return all_relationship_models;
	}
}
