package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.iom.orb.UUIDConverter;
import com.ralnoro.svcs.dm.fsadmin.client.model.ClientInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentClientsRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.QueryCurrentSessionsRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.SessionInfo;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The model utilities class.
 */
public final class FsModelUtils
{	private FsModelUtils()
	{	//not used }
	}

	/**
	 * Converts info. objects to query response.
	 * @param infoColl The origin.
	 * @return The client response.
	 */
	public static QueryCurrentClientsRsp toQueryCurrentClientsRsp(IFedServerClientInfo[] infoColl)
	{	int length = infoColl.length;
		// A null array throws NullPointerException on length, unlike stringsToUuids, and a null
		// element fails in toInfo. The output keeps the input order.
		ClientInfo[] clientInfo = new ClientInfo[length];
		for(int i = 0; i < length; i++)
		{	clientInfo[i] = toInfo(infoColl[i]); }
		return new QueryCurrentClientsRsp(clientInfo);
	}

	/**
	 * Converts info. objects to query response.
	 * @param infoColl The origin.
	 * @return The session response.
	 */
	public static QueryCurrentSessionsRsp toQueryCurrentSessionsRsp(IFedServerSessionInfo[] infoColl)
	{	int length = infoColl.length;
		// Same rules as for clients: a null array or element throws, and the order is kept.
		SessionInfo[] sessionInfo = new SessionInfo[length];
		for(int i = 0; i < length; i++)
		{	sessionInfo[i] = toInfo(infoColl[i]); }
		return new QueryCurrentSessionsRsp(sessionInfo);
	}

	/**
	 * Converts info. objects to query response.
	 * @param clientInfoColl The client origin.
	 * @param sessionInfoColl The session origin.
	 * @return The info. response.
	 */
	public static QueryCurrentInfoRsp toQueryCurrentInfoRsp(IFedServerClientInfo[] clientInfoColl, IFedServerSessionInfo[] sessionInfoColl)
	{	QueryCurrentClientsRsp clientInfoRsp = toQueryCurrentClientsRsp(clientInfoColl);
		QueryCurrentSessionsRsp sessionInfoRsp = toQueryCurrentSessionsRsp(sessionInfoColl);
		// Both conversions finish before the combined response is built, so a failure in either
		// one yields no response.
		return new QueryCurrentInfoRsp(clientInfoRsp.clientInfoColl, sessionInfoRsp.sessionInfoColl);
	}

	/**
	 * Converts session info.
	 * @param info The origin.
	 * @return The destination.
	 */
	public static SessionInfo toInfo(IFedServerSessionInfo info)
	{	return new SessionInfo(uuidToString(info.getSessionId()), info.getOwner(), info.getSecondsInactive()); }

	/**
	 * Converts client info.
	 * @param info The origin.
	 * @return The destination.
	 */
	public static ClientInfo toInfo(IFedServerClientInfo info)
	{	return new ClientInfo(info.getName(), info.getHostAddress(), info.getHostIP(), info.getHostPort(), info.getConnectedDtsGmt()); }

	/**
	 * Converts string IDs to UUID.
	 * @param ids The origin.
	 * @return The destination.
	 */
	public static UUID[] stringsToUuids(String[] ids)
	{	UUID[] uuids = new UUID[0];
		// Null input yields an empty array, never null, so callers can loop without a check.
		if(ids != null)
		{	int len = ids.length;
			uuids = new UUID[len];
			for(int i = 0; i < len; i++)
			{	uuids[i] = UUIDConverter.stringToUUID(ids[i]); }
		}
		return uuids;
	}

	/**
	 * Converts UUIDs to string IDs.
	 * @param uuids The origin.
	 * @return The destination.
	 */
	public static String[] uuidsToStrings(UUID[] uuids)
	{	String[] uuidStrings = ArrayUtils.EMPTY_STRING_ARRAY;
		// Null gives an empty array, never null, as in stringsToUuids.
		if(uuids != null)
		{	int len = uuids.length;
			uuidStrings = new String[len];
			for(int i = 0; i < len; i++)
			{	uuidStrings[i] = uuidToString(uuids[i]); }
		}
		else
		{	uuidStrings = new String[0]; }
		return uuidStrings;
	}

	/**
	 * Converts a UUID to an upper case string ID.
	 * @param uuid The origin.
	 * @return The destination, or an empty string for {@code null}.
	 */
	public static String uuidToString(UUID uuid)
	{	String strUuid = "";
		// Results are always upper case, so comparing them with ids from other sources needs
		// matching case.
		if(uuid != null)
		{	strUuid = UUIDConverter.uuidToString(uuid).toUpperCase();
		}

		return strUuid;
	}

}
