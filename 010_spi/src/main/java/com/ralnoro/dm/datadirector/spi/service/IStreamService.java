package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves file content to and from the server. Streams passed in stay owned by the caller, who must
 * close them. The StreamProcessor overload hands the content to the callback and returns the
 * callback's result of type T.
 */
public interface IStreamService {

    /**
     * Uploads a file's content to the server.
     * NOTE: it is the responsibility of the caller to the inputStream to close it.
     *
     * @param fileName local file name
     * @param inputStream file input stream
     * @param absolutePath a flag indicating whether the {@code fileName} is the relative or the absolute path
     */
    void uploadFile(String fileName, InputStream inputStream, boolean absolutePath);

    /**
     * Reads a file on the disc.
     * NOTE: it is the responsibility of the caller to the outputStream to close it.
     *
     * @param fileName local file name
     * @param outputStream stream the file content is written to
     */
    void readFile(String fileName, OutputStream outputStream);

    /**
     * Reads a file's content from the server.
     *
     * @param fileName local file name
     * @param callback the stream callback
     * @return any data returned by the processor
     */
    <T> T readFile(String fileName, StreamProcessor<T> callback);
}
