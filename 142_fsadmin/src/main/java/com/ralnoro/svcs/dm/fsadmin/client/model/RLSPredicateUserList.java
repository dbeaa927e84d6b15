package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * A row-level security predicate and the users and groups it applies to.
 */
public class RLSPredicateUserList implements Serializable {

	private static final long serialVersionUID = 1L;

	public String predicate;
	public String[] names;

	public static RLSPredicateUserList createFromList(String predicate, List<String> names) {
		RLSPredicateUserList list = new RLSPredicateUserList();
		list.predicate = predicate;
		list.names = names.toArray(new String[0]);
		return list;
	}
}
