package com.ralnoro.dm.datadirector.spi.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for processing input streams.
 *
 */
public interface StreamProcessor<T> {

    /**
     * Process input stream.
     * NOTE: Implementing classes should *always* consume the inputStream. 
     * 
     * @param inputStream the stream
     * @param length size
     * @param mimeType of the stream
     * @return any data the processor returns
     * @throws IOException problem processing stream.
     */
    T processStream(InputStream inputStream, long length, String mimeType) throws IOException;
}
