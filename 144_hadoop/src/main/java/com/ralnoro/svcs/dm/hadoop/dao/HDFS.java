/*
 * Holds a Hadoop FileSystem handle behind IFileSystem, so whoever receives it, such as the
 * HadoopInputStream built by the read methods of HadoopFileSystemDAO, can close the file system
 * later; the handle may be set at construction or afterwards.
 */
package com.ralnoro.svcs.dm.hadoop.dao;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.hadoop.spi.model.IFileSystem;

import java.io.IOException;

import org.apache.hadoop.fs.FileSystem;
import org.apache.log4j.Logger;

public class HDFS implements IFileSystem {
    private static final Logger logger = Logger.getLogger(HDFS.class);

    private FileSystem _fs;

    public HDFS() {
        super();
    }

    public HDFS(FileSystem fs) {
        setFileSystem(fs);
    }

    public FileSystem getFileSystem() {
        return _fs;
    }

    public void setFileSystem(FileSystem fs) {
        _fs = fs;
    }

    /**
     * A null handle is skipped; a failed close is logged, then rethrown as
     * InternalServerErrorException.
     */
    public void close() throws InternalServerErrorException {
        if (null != _fs) {
            try {
                _fs.close();
            } catch (IOException e) {
                logger.error(e.getLocalizedMessage(), e);
                throw new InternalServerErrorException(e);
            }
        }
    }
}
