package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.SyntaxType;
import java.io.Serializable;

/**
 * The extended attributes of a data source name: its SQL syntax, its table security, and whether it is shared, personal, or shared first.
 */
public class DataSourceNameExtAttrs implements Serializable {

	private static final long serialVersionUID = 1L;

	private SyntaxType syntax;

	private boolean tsSecurity;

	private boolean shared;

	private boolean personal;

	private boolean sharedFirst;

	public SyntaxType getSyntax() {
		return syntax;
	}

	public void setSyntax(SyntaxType syntax) {
		this.syntax = syntax;
	}

	public boolean isTsSecurity() {
		return tsSecurity;
	}

	public void setTsSecurity(boolean tsSecurity) {
		this.tsSecurity = tsSecurity;
	}

	public boolean isShared() {
		return shared;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	public boolean isPersonal() {
		return personal;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	public boolean isSharedFirst() {
		return sharedFirst;
	}

	public void setSharedFirst(boolean sharedFirst) {
		this.sharedFirst = sharedFirst;
	}
}
