/*
 * Offers each FilerefServiceInterface call with the fileref instance's id as a leading String. The
 * three open calls and assignMember return a String in place of the stream or fileref service, so
 * the caller holds every stateful object reached from a fileref as a plain id. getFilerefName
 * still declares no checked exception, and openTranscodedBinaryStream is still the only call that
 * adds IllegalArgumentExceptionHolder.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.workspace.client.types.AssignMember;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;

/**
 * The calls of FilerefServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface FilerefServiceInterfaceFlex {

	public String destroy(String filerefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String getFilerefName(String filerefServiceInterfaceId);

	public FilerefServiceInfo getInfo(String filerefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String openBinaryStream(String filerefServiceInterfaceId, StreamOpenModeType binaryStreamOpenMode)
		throws GeneralServiceExceptionHolder;

	/**
	 * Takes four arguments in order: fileref id, open mode, stream encoding and caller encoding.
	 * The last two are both String, so swapping them still compiles.
	 */
	public String openTranscodedBinaryStream(String filerefServiceInterfaceId, StreamOpenModeType binaryStreamOpenMode, String streamEncoding, String callerEncoding)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public String openTextStream(String filerefServiceInterfaceId, TextStreamOpenMode textStreamOpenMode)
		throws GeneralServiceExceptionHolder;

	public FileInfo getFileInfo(String filerefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public ListMembersResponse listMembers(String filerefServiceInterfaceId, ListMembersOutputControlType listMembers)
		throws GeneralServiceExceptionHolder;

	/**
	 * Returns the member fileref's id, which then becomes the first argument to these same calls.
	 */
	public String assignMember(String filerefServiceInterfaceId, AssignMember assignMember)
		throws GeneralServiceExceptionHolder;

	public void deleteFile(String filerefServiceInterfaceId)
		throws GeneralServiceExceptionHolder;
}
