/*
 * Turns a flat array of terms into a lookup from backslash-separated path names to terms. It
 * groups the terms by parent ID, seeds the empty path with a placeholder holding only the root ID,
 * and then recursively walks down from the root, building each child's path from its parent's
 * path.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server;

import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BusinessDataImportService
{
	protected static Map<String, BasicTerm> buildExistingTermFullyQualifiedNameLookup (BasicTerm[] allTerms, int rootTermId) {
		Map<String, BasicTerm> termIdByNameLookup = new HashMap<String, BasicTerm>();

		Map<Integer, List<BasicTerm>> termsByParentID = new HashMap<Integer, List<BasicTerm>>();

		for (BasicTerm t : allTerms) {
			// Within each parent's list, terms keep the order they have in the array, and that
			// order decides which term wins on duplicate paths.
			if (!termsByParentID.containsKey(t.parentID)) {
				termsByParentID.put(t.parentID, new LinkedList<BasicTerm>());
			}
			termsByParentID.get(t.parentID).add(t);
		}

		BasicTerm rootBasicTerm = new BasicTerm();
		rootBasicTerm.id = rootTermId;
		// The placeholder lets callers resolve the root through the empty path, and it also means
		// a top-level term with an empty name is skipped.
		termIdByNameLookup.put("", rootBasicTerm);

		// The walk starts at rootTermId, so only terms reachable from the root appear in the map.
		buildTermIdByFullyQualifiedNameLookup(termIdByNameLookup, termsByParentID, rootTermId, "");

		return termIdByNameLookup;
	}

	private static void buildTermIdByFullyQualifiedNameLookup(Map<String, BasicTerm> termIdByNameLookup, Map<Integer, List<BasicTerm>> termsByParentID, int parentID, String parentString) {
		if (termsByParentID.containsKey(parentID)) {
			List<BasicTerm> children = termsByParentID.get(parentID);
			if (children != null) {
				for (BasicTerm t : children) {
					if (t != null) {
						// For example, parent path "A" and child "B" give "A\B", while a child of
						// the root is stored under its bare name.
						String fullyQualifiedName = parentString.equals("") ? t.name : String.format("%s\\%s", parentString, t.name);

						// When two terms share a path, the first one found is kept, and the later
						// term's children are not walked.
						if (!termIdByNameLookup.containsKey(fullyQualifiedName)) {
							termIdByNameLookup.put(fullyQualifiedName, t);
							buildTermIdByFullyQualifiedNameLookup(termIdByNameLookup, termsByParentID, t.id, fullyQualifiedName);
						}
					}
				}
			}
		}
	}
}
