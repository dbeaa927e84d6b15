/*
 * Holds a term's core columns and converts them to a client BasicTerm. The conversion copies ids,
 * name and workflow id, and derives the draft flag from scope.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;

public class MbBasicTerm {

	public int		termID;
	public int		realTermID;
	public int		typeID;
	public String	name;
	public int		parentID;
	public String	type = "D";
	public String	workflowID;
	public String	scope;
	public String	isLocked;
	public String	isEnabled;
	public String	isActive;
	public String	isPendingDelete;
	
	public BasicTerm toBasicTerm() {
		BasicTerm daoModel = new BasicTerm();
		daoModel.id = termID;
		daoModel.name = name;
		daoModel.parentID = parentID;
		daoModel.typeID = typeID;
		daoModel.realTermID = realTermID;
		daoModel.workflowInstanceID = workflowID;
		// The lock, enable, active and pending-delete strings are not carried into BasicTerm.
		daoModel.hasDraft = getHasDraft();
		return daoModel;
	}
	
	protected boolean getHasDraft() {
		// Matching ignores case, so "f" counts as a draft too; a null scope gives false.
		return "F".equalsIgnoreCase(scope);
	}
}
