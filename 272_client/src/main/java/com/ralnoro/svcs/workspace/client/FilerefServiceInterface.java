/*
 * Declares the calls on one fileref instance: its info and name, the file's FileInfo, its members,
 * deleting the file, and opening streams over it. The three open calls and assignMember are marked
 * @ReturnsStateful. The open calls return stream services from the streaming client package, and
 * assignMember returns a further FilerefServiceInterface, so one fileref can lead to a chain of
 * stateful objects. getFilerefName is the only call that declares no checked exception.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.workspace.client.types.AssignMember;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;

/**
 * A stateful fileref of a workspace: the file (or directory of members) it names, read and
 * written through streams.
 */
@Stateful
public interface FilerefServiceInterface {

	public FilerefServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	public String getFilerefName();

	public FileInfo getFileInfo()
		throws GeneralServiceExceptionHolder;

	public ListMembersResponse listMembers(ListMembersOutputControlType listMembers)
		throws GeneralServiceExceptionHolder;

	/**
	 * Returns the same type as this interface, so a member is handled through the same calls as
	 * its parent fileref.
	 */
	@ReturnsStateful
	public FilerefServiceInterface assignMember(AssignMember assignMember)
		throws GeneralServiceExceptionHolder;

	public void deleteFile()
		throws GeneralServiceExceptionHolder;

	/**
	 * openBinaryStream and openTranscodedBinaryStream both return a BinaryStreamServiceInterface
	 * from a StreamOpenModeType. The transcoded form adds two encoding strings and is the only
	 * call here that can throw IllegalArgumentExceptionHolder.
	 */
	@ReturnsStateful
	public BinaryStreamServiceInterface openBinaryStream(StreamOpenModeType binaryStreamOpenMode)
		throws GeneralServiceExceptionHolder;

	/**
	 * A binary stream whose bytes are converted from the stream's encoding to the caller's.
	 */
	@ReturnsStateful
	public BinaryStreamServiceInterface openTranscodedBinaryStream(StreamOpenModeType binaryStreamOpenMode,
			String streamEncoding, String callerEncoding)
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * Takes a TextStreamOpenMode rather than a StreamOpenModeType and returns a
	 * TextStreamServiceInterface.
	 */
	@ReturnsStateful
	public TextStreamServiceInterface openTextStream(TextStreamOpenMode textStreamOpenMode)
		throws GeneralServiceExceptionHolder;
}
