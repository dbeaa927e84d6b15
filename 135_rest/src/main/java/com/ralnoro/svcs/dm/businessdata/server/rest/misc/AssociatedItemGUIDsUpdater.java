/*
 * Rewrites stored GUID values of associated items by swapping an old prefix and suffix for new
 * ones, then republishes the affected terms. update streams the rows of one query into a
 * ConvertURIsRowCallbackHandler. The handler applies the first matching UpdateItem, adds the
 * change to a text summary and queues an update of that value row. Queued updates are sent in
 * batches of 1000, and update flushes the remainder after the query before publishing the
 * collected terms. With noExecute set, the summary is still built but nothing is written or
 * published.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.misc;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;

public class AssociatedItemGUIDsUpdater {

	private static Logger _log = LoggerFactory.getLogger(AssociatedItemGUIDsUpdater.class);

	@Autowired
	@Qualifier("bdJdbcTemplate")
	private JdbcTemplate _jdbcTarget;

	@Autowired
	private IBusinessDataRelationshipsService _relationships;

	/**
	 * Rewrites associated item GUIDs whose prefix and suffix match one of the given items.
	 *
	 * @param items  the prefix/suffix replacements to apply.
	 * @param noExecute  Set to true to indicate no execution.
	 * @return a summary of the updated terms and GUIDs.
	 */
	@RequiresCapability(capability = Capability.MIGRATE, context = "update associated item guids")
	public String update(List<UpdateItem> items, boolean noExecute) {
		_log.info("Converting old URIs");

		// Each row is one GUID value of one term version. The update column is true only for the
		// highest enabled major version of an enabled term, with minor version 0 and major version
		// not 0, and only such rows queue a republish. Ordering by term id keeps all rows of a
		// term together, which the handler's once-per-term summary heading depends on.
		String sql = buildString(
				"select  terms.DG_NAME as termName\n",
				"       ,terms.DG_ID as termId\n",
				"       ,versions.DG_VER as version\n",
				"       ,versions.DG_MVER as minorVersion\n",
				"       ,((maxVersions.version = versions.DG_VER)\n",
				"           and (terms.DG_EN in ('Y', 'y'))\n",
				"           and (versions.DG_MVER = 0)\n",
				"           and (versions.DG_VER != 0)) as update\n",
				"       ,guidItemValues.context as context\n",
				"       ,guidItemValues.valueId as guidId\n",
				"       ,guidItemValues.value   as guid\n",
				"\n",
				"from SAS_BDN_DGOBJS as terms\n",
				"\n",
				"join SAS_BDN_DGOVR as versions\n",
				"on (terms.DG_ID = versions.DG_OID)\n",
				"\n",
				"-- inner query to find current version (maxVersions.version)\n",
				"join (select DG_OID as termId, MAX(DG_VER) as version\n",
				"      from sas_BDN_DGOVR\n",
				"      where DG_EN in ('Y', 'y')\n",
				"      group by DG_OID) maxVersions\n",
				"on (terms.DG_ID = maxVersions.termId)\n",
				"\n",
				"-- inner query for guid values\n",
				"join (select itemAttrs.DG_IID as itemId, itemAttrValueVersions.DG_OVID as versionId, itemAttrValues.DG_ID as valueId, itemAttrValues.DGS_VAL as value, items.DG_IK as context\n",
				"      from sas_bdn_dgia   itemAttrs\n",
				"      join sas_bdn_dgit   items                 on (itemAttrs.DG_IID = items.DG_ID)\n",
				"      join sas_bdn_dgiavv itemAttrValueVersions on (itemAttrs.DG_ID = itemAttrValueVersions.DG_IAID)\n",
				"      join sas_bdn_dgitav itemAttrValues        on (itemAttrValueVersions.DG_IAVID = itemAttrValues.DG_ID)\n",
				"      where itemAttrs.DG_AID = (select attrs.DG_ID from sas_bdn_dgatrs attrs where attrs.DG_NAME = 'ITEM_GUID')\n",
				"        and items.DG_IK NOT IN ('DF_LINKS', 'DF_REFDATA')\n",
				"      ) guidItemValues\n",
				"\n",
				"-- joined on version id\n",
				"on (versions.DG_ID = guidItemValues.versionId)\n",
				"\n",
				"-- include terms and draft terms only\n",
				"where terms.DG_TYPE in ('D', 'F')\n",
				"\n",
				"order by terms.DG_ID, versions.DG_VER, versions.DG_MVER\n");

		_log.debug("SQL for querying old URIs:\n{}", sql);

		ConvertURIsRowCallbackHandler handler = new ConvertURIsRowCallbackHandler(items, noExecute);

		// updateRow sends a batch only when 1000 updates are queued, so flush must follow the
		// query or a smaller remainder would never be written.
		_jdbcTarget.query(sql, handler);
		handler.flush();

		_log.info("Converted old URIs: {} rows updated.", handler.getRowsUpdated());

		// Publishing starts only after all batches have been written.
		if (! noExecute) {
			for (int termId : handler.getUpdatedTermIds()) {
				_relationships.publishTerm(termId, true, false);

			}
		}

		return handler.getUpdateSummary();
	}

	/**
	 * Holds all per-run state, so one instance serves one query, and rows must arrive sorted by
	 * term id.
	 */
	private class ConvertURIsRowCallbackHandler implements RowCallbackHandler {

		private String _sqlUpdate;

		private boolean _noExecute;
		private int _nRowsUpdated;
		/**
		 * Queued (new GUID, value id) pairs, in the order of the two placeholders in the update
		 * statement; reaching CACHE_SIZE entries triggers a flush.
		 */
		private List<Object[]> _cache = new ArrayList<Object[]>(CACHE_SIZE);

		private static final int CACHE_SIZE = 1000;

		private List<UpdateItem> _items;
		private List<Integer> _republishTermIds = new ArrayList<Integer>();
		private int _currentTermId;
		/**
		 * Empty before the first term heading and a newline after it, so term blocks in the
		 * summary are split by a blank line.
		 */
		private String _termSeparator = "";
		private boolean _needToAddCurrentTerm = true;
		private StringBuilder _updateSummary = new StringBuilder();

		/**
		 * Public constructor.
		 * @param items the items to be updated.
		 * @param noExecute  Set to true to indicate no execution.
		 */
		public ConvertURIsRowCallbackHandler(List<UpdateItem> items, boolean noExecute) {
			_items = items;
			_noExecute = noExecute;

			_sqlUpdate = buildString(
					"update SAS_BDN_DGITAV set\n",
					"   dgs_val  = ?\n",
					"where dg_id = ?");

		}

		/**
		 * Processes the given row.
		 * @param rs  The row to be processed.
		 */
		public void processRow(ResultSet rs) throws SQLException {
			int termId         = rs.getInt   ("termId");
			String termName    = rs.getString("termName");
			Integer guidId     = rs.getInt   ("guidId");
			String guid        = rs.getString("guid");

			// A new term id resets the heading flag. The name is written only once one of this
			// term's GUIDs matches, so unchanged terms leave no trace in the summary.
			if (_currentTermId != termId) {
				_currentTermId = termId;
				_needToAddCurrentTerm = true;
			}

			_log.debug("{}:{} {}", termId, termName, guid);

			// Only the first fitting item applies, because the loop breaks after a rewrite. The
			// length test rejects a prefix and suffix that overlap: GUID "ab" with prefix "ab" and
			// suffix "b" passes both string tests, but its length 2 is below 3, and the substring
			// below would throw.
			for (UpdateItem item : _items) {
				if (! guid.startsWith(item.oldPrefix)
						|| ! guid.endsWith(item.oldSuffix)
						|| guid.length() < item.oldPrefix.length() + item.oldSuffix.length()) {
					continue;
				}


				if (_needToAddCurrentTerm) {
					_updateSummary.append(_termSeparator).append(termName).append('\n');
					_needToAddCurrentTerm = false;
					_termSeparator = "\n";
					_log.info("Update term: {} ({})", termName, termId);
				}

				// Each id is kept once. Rows not flagged update are still rewritten but cause no
				// republish.
				if (rs.getBoolean("update") && ! _republishTermIds.contains(termId)) {
					_republishTermIds.add(termId);
				}

				// Keeps the part between the old prefix and the old suffix. Example: "a/x/7.z"
				// with old "a/" and ".z" and new "b/" and "" gives substring(2, 5) = "x/7", so the
				// result is "b/x/7".
				String newGuid = buildString(item.newPrefix, guid.substring(item.oldPrefix.length(), guid.length() - item.oldSuffix.length()), item.newSuffix);
				_updateSummary.append("    ").append(guid).append(" => ").append(newGuid).append('\n');
				_log.info("{}: {} => {}", guidId, guid, newGuid);

				updateRow(newGuid, guidId);
				break;
			}
		}

		public String getUpdateSummary() {
			return _updateSummary.toString();
		}

		/**
		 * Returns a list of term ids for terms that need to be republished.
		 * @return a list of term ids for terms that need to be republished.
		 */
		public List<Integer> getUpdatedTermIds() {
			return _republishTermIds;
		}

		/**
		 * Update the row.
		 *
		 * @param updateParams  The sql parameters for the row.
		 */
		protected void updateRow(Object... updateParams) {
			_cache.add(updateParams);

			if (_cache.size() == CACHE_SIZE) {
				flush();
			}
		}

		/**
		 * Execute a batch update with all cached parameters.
		 */
		public void flush() {
			if (_cache.isEmpty()) {
				return;
			}

			// A dry run executes nothing and adds no count, so getRowsUpdated stays 0, but the
			// queue is still cleared below.
			int[] rowsUpdated = _noExecute ? new int[0] : _jdbcTarget.batchUpdate(_sqlUpdate, _cache);

			for (int i = 0; i < rowsUpdated.length; ++i) {
				_nRowsUpdated += rowsUpdated[i];
			}

			_cache.clear();
		}

		/**
		 * Gets the accumulated total rows updated.
		 *
		 * @return  Returns the accumulated total rows updated.
		 */
		public int getRowsUpdated() {
			return _nRowsUpdated;
		}
	}

	/**
	 * One rewrite rule. The old prefix and suffix must be non-null, and buildString writes a null
	 * new part as the text <null>.
	 */
	public static class UpdateItem {
		public String oldPrefix;
		public String newPrefix;
		public String oldSuffix;
		public String newSuffix;
	}

	public static class UpdateItemList extends ArrayList<UpdateItem> {

	}

	private static String buildString(Object ... objects) {
		StringBuilder sb = new StringBuilder();
		for (Object object : objects) {
			sb.append(object != null ? object.toString() : "<null>");
		}

		return sb.toString();
	}

}
