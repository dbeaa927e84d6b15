/*
 * Collects a flow's models, the ids each model depends on, and one producer object per model id.
 * addModel records a model once and merges its dependency values under its id; producers are
 * stored and looked up by model id, so two model objects with the same id share one producer.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.ralnoro.svcs.dm.dataflow.model.client.Dependency;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps model producers and their relationships to support the dependency of the flow.
 * 
 *
 */
public class DirectiveModelMapping {
	List<Model> _models = new ArrayList<Model>();
	Map<String,List<String>> _dependencies = new HashMap<String,List<String>>();
	Map<String,Object> _producers = new HashMap<String,Object>();
	/**
	 * Add a model to the model producer mapping
	 * @param in
	 */
	public void addModel(Model in) {
		String id = in.getId();
		// Duplicates are filtered with equals, so the same model added twice appears once, at its
		// first position.
		if (!_models.contains(in))_models.add(in);
		
		List<Dependency> deps = in.getDependencies();
		for (Dependency dependency: deps) {
			String depends = dependency.getValue();
			addDependency(id, depends);
		}
		
	}
	
	private void addDependency(String id, String depends) {
		List<String> deps = _dependencies.get(id);
		if (null == deps) {
			deps = new ArrayList<String>();
			_dependencies.put(id, deps);
		}
		// Dependency values are kept in first-seen order without duplicates; for example a model
		// depending on b, c, b stores b, c.
		if (!deps.contains(depends)) deps.add(depends);
	}
	
	public void setModelProducer(Model model, Object target) {
		// The first non-null producer for an id wins; later calls for the same id and null targets
		// are ignored.
		if( null != target && !_producers.containsKey(model.getId())){
			_producers.put(model.getId(), target);
		}
	}
	
	public Object getModelProducer(Model model) {
		Object returnValue = null;
		// A null model or an unregistered id yields null.
		if( null != model ){
			returnValue = _producers.get(model.getId());
		}
		return returnValue;
	}
}
