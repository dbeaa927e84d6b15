/*
 * Declares one query that returns the history items recorded for the term with the given ID.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbHistoryItem;

import java.util.List;

public interface IHistoryMapper {

    List<MbHistoryItem> getHistoryForTerm(int termDevID);

}
