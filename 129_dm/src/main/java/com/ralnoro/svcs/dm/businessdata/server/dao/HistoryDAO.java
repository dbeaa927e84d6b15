package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IHistoryMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbHistoryItem;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class HistoryDAO extends BaseBusinessDataDAO {
	@Autowired
	private TermDAO _termDAO;
	@Autowired
	private UserDAO _userDAO;
	@Autowired
	private IHistoryMapper _mapper;

	//-------------------------- public methods ---------------------------------
	public HistoryItem[] query(int termId) {
		Term term = _termDAO.getTerm(termId);
		// An unknown term gives an empty array.
		if (term == null)
			return new HistoryItem[0];
		List<HistoryItem> historyItemList = new ArrayList<HistoryItem>();
		// If the term passed in is a draft, we'll fetch 2 sets of update history items:
		// all the history items for the draft, and then all the history items for the "parent" or published version
		// Else (the term passed in isn't a draft), we'll fetch 1 set of history items:
		// all the history items for the term passed in
		int maxTimesThru = term.isDraft ? 2 : 1;
		int currTermId = termId;
		// The first pass reads the given term, and the second pass, for drafts only, reads
		// realTermID, so draft entries come before published ones.
		for (int timesThru = 0; timesThru < maxTimesThru; timesThru++) {
			List<MbHistoryItem> mbItems = _mapper.getHistoryForTerm(currTermId);
			if (mbItems != null) {
				for (int i = 0; i < mbItems.size(); i++)
					historyItemList.add(mbItems.get(i).toHistoryItem());
			}
			currTermId = term.realTermID;
		}
		HistoryItem[] items = historyItemList.toArray(new HistoryItem[0]);
		// User names are added only when there is at least one item.
		if (items.length > 0) {
			_userDAO.addUserNamesToHistoryItems(items);
		}
		return items;
	}
	
	public QueryResult restore(int termId, HistoryItem item, String userId, String restoreMessage) {
		QueryResult result = new QueryResult();
		
		Term term = _termDAO.getTerm(termId);
		if (term == null) {
			result.code = DAOConstants.ResultsInfo.OBJECT_NOT_FOUND.code;
			result.message = DAOConstants.ResultsInfo.OBJECT_NOT_FOUND.message;
			return result;
		}
		QueryResult lockResult = _termDAO.getLockStatus(termId);
		TermLockStatus lockStatus = (TermLockStatus)lockResult.data;
		// A restore needs a successful lock query and a lock held by the caller. The code test
		// comes first, so lockStatus is read only when the lock query succeeded.
		if (lockResult.code != 0 || !lockStatus.isLocked || !userId.equals(lockStatus.lockedByID)) { // we don't have the term locked
			result.code = DAOConstants.ResultsInfo.TERM_NOT_LOCKED_BY_ACCOUNT.code;
			result.message = DAOConstants.ResultsInfo.TERM_NOT_LOCKED_BY_ACCOUNT.message;
			return result;
		}
		// if we got here, we have the term locked and the user is the same for the lock and the restore version request
		int currTermId = term.isDraft ? term.realTermID : termId; // a draft's versions are looked up on its published term
		// This lookup only checks that the requested version exists, and a missing version is
		// reported as an incorrect version.
		Term srcTerm = _termDAO.getTermFromVersion(currTermId, item.version, item.minorVersion);
		if (srcTerm == null) {
			result.code = DAOConstants.ResultsInfo.INCORRECT_TERM_VERSION.code;
			result.message = DAOConstants.ResultsInfo.INCORRECT_TERM_VERSION.message;
			return result;
		}
		// The restore is applied to termId itself, which may be the draft, using the item's
		// versionId.
		return _termDAO.restoreVersion(termId, item.versionId, restoreMessage, userId);
	}
}
