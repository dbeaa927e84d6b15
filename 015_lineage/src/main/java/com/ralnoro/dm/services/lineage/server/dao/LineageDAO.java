/*
 * Returns a fixed list of object type names built by Arrays.asList, so the list cannot grow or
 * shrink.
 */
package com.ralnoro.dm.services.lineage.server.dao;

import java.util.Arrays;
import java.util.List;

public class LineageDAO {

	public List<String> getAllTypes() {
		return Arrays.asList(
			"PROCESSJOB",
			"FILE",
			"JOB",
			"MININGRESULTS",
			"DF_TERM",
			"TABLE",
			"LS",
			"REPORT.BI",
			"PROFILEJOB",
			"DF_TAG",
			"DF_LINKS",
			"TR",
			"COLUMN",
			"DATABASE",
			"FIELD",
			"DF_ACCOUNT",
			"RULE"
		);
	}

}
