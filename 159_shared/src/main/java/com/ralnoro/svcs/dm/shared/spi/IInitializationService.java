package com.ralnoro.svcs.dm.shared.spi;

/**
 * Interface for initialization.
 *
 */
public interface IInitializationService {

        /**
         * Performs initialization.
         * 
         */
        void initialize();
}
