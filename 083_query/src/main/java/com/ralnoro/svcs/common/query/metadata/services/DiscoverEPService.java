package com.ralnoro.svcs.common.query.metadata.services;

import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;

/**
 * Finds out whether the embedded process is installed where a work unit's code runs.
 */
public interface DiscoverEPService {

    MetadataServiceResponseDto getEPStatus(CommunicationDtoInterface commDto, WorkUnitDto workUnitDto);
}
