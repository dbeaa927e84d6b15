/*
 * Converts an import-results model into its REST resource. Counts, created term ids and the
 * relationship flag are copied across as they are, while the error and warning lists are rebuilt
 * entry by entry. toResource calls toResultDetails for each list, and toResultDetails calls
 * toResultDetail for each element.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportResultDetail;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.ui.model.ImportServiceResultsResource;
import com.ralnoro.svcs.dm.businessdata.ui.model.ResultDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a ImportServiceResults object
 * to a {@link ImportServiceResultsResource} instance.
 * </p>
 *
 */
public class ImportServiceResultsResourceAssembler extends
		AbstractResourceAssembler<ImportServiceResults, ImportServiceResultsResource> {

	/**
	 * Constructor.
	 */
	public ImportServiceResultsResourceAssembler() {
		super(ImportServiceResultsResource.class);
	}

	/**
	 * Method to convert the supplied ImportServiceResults instance to a corresponding {@link ImportServiceResultsResource} instance.
	 * <p>
	 * @param r The ImportServiceResults instance to convert.
	 * <p>
	 * @return The corresonding ImportServiceResultsResource instance.
	 */
	public ImportServiceResultsResource toResource(ImportServiceResults r) {
		ImportServiceResultsResource bur = new ImportServiceResultsResource();
		
		bur.createdTermIds = r.createdTermIds;
		bur.numFailed = r.numFailed;
		bur.numTotal = r.numTotal;
		bur.relationshipSvcUpdated = r.relationshipSvcUpdated;
		// Both detail lists go through toResultDetails, so a null source list becomes an empty
		// list in the resource rather than null.
		bur.errorDetails = toResultDetails(r.errorDetails);
		bur.warnings = toResultDetails(r.warnings);
		
		return bur;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.import.results+json" };
	}

	@Override
	protected int getDefaultLimit() {
		return Integer.MAX_VALUE;
	}
	
	List<ResultDetail> toResultDetails(List<ImportResultDetail> src) {
		// The list is presized only when the source has entries; a null or empty source yields an
		// empty ArrayList, so the result is never null.
		List<ResultDetail> target = CollectionUtils.isNotEmpty(src) ? new ArrayList<>(src.size()) : new ArrayList<>();

		if (CollectionUtils.isNotEmpty(src)) { 
			for (ImportResultDetail ird : src) {
				// A null source element is added as a null entry, because toResultDetail returns
				// null for it.
				target.add(toResultDetail(ird));
			}
		}
		
		return target;	
	}

	ResultDetail toResultDetail(ImportResultDetail src) {
		ResultDetail target = null;

		if (src != null) {
			target = new ResultDetail(src.termName, src.reason, src.messageTokens);
		}
		
		return target;	
	}
}
