package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.io.InputStream;

/**
 * Streaming counterpart to the byte-array read and write methods of IDirectoryService, where file
 * contents pass through an InputStream rather than a whole byte array.
 */
public interface IDirectoryStreamingService {

	/**
	 * Returns the stream representation for the file of the name provided.
	 *
	 * @param path - a possibly qualified name that specifies the absolute location
	 *             in the file system
	 * @return file information for the file requested
	 */
	public abstract InputStream readFileStream(String path);

	/**
	 * Returns the stream representation for the file of the name provided.
	 *
	 * @param fileInfo - a possibly qualified name that specifies the absolute location
	 *             in the file system
	 * @return file information for the file requested
	 */
	public abstract InputStream readFileStream(ContentFileInfo fileInfo);

	/**
	 * Returns a {@link ContentFileInfo} object that represents the newly created file.
	 *
	 * @param is stream with the contents to write to the file subsystem
	 * @param path location of the file to write
	 * @param bufferSize size of the buffer used while writing
	 * @param bOverwrite flag specifying overwrite behavior
	 * @return object describing the file as it was written
	 */
	public abstract ContentFileInfo writeFileStream(InputStream is,
													String path, int bufferSize, boolean bOverwrite);

}
