/*
 * Dispatches a generation request to the generator registered for its connection type, and is
 * itself a CodeGeneratorInterface, so callers need not know which generator runs. generateCode
 * checks the communication dto and then its connection type, returning an error response when
 * either is null or when no generator is found. Otherwise the chosen generator's response is
 * returned unchanged.
 */
package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Hands a generation request to the code generator of its communication dto's connection type. A
 * generator mapped to "connectionType:actionClassName" is taken before the one of the connection
 * type alone; both match without regard to case.
 */
public class CodeGenerationFactory implements CodeGeneratorInterface {

    /**
     * A case-insensitive TreeMap, so keys that differ only in case replace one another.
     * setGenerators and addMapping both add to this map, and neither empties it first.
     */
    private final Map<String, CodeGeneratorInterface> generators = new TreeMap<String, CodeGeneratorInterface>(
            String.CASE_INSENSITIVE_ORDER);

    public void setGenerators(Map<String, CodeGeneratorInterface> generators) {
        this.generators.putAll(generators);
    }

    public void addMapping(String key, CodeGeneratorInterface generator) {
        generators.put(key, generator);
    }

    /**
     * @return the generator for the request, or null when none is mapped
     */
    public CodeGeneratorInterface getCodeGenerator(CommunicationDtoInterface communicationDto, ActionDtoInterface actionDto) {
        String connectionType = communicationDto.getConnectionType();
        if (connectionType == null) {
            // A null connection type selects no generator, even when an action dto is given.
            return null;
        }
        CodeGeneratorInterface generator = null;
        if (actionDto != null) {
            // The key uses the runtime class name of the action dto; for connection type "jdbc"
            // and an action of class a.B, the key is "jdbc:a.B".
            generator = generators.get(connectionType + ":" + actionDto.getClass().getName());
        }
        // Falls back to the connection type alone when there is no action dto or no entry for the
        // combined key.
        return (generator == null) ? generators.get(connectionType) : generator;
    }

    @Override
    public GenServiceResponseDto generateCode(ClientGenerationWrapperDto clientWrapperDto) {
        GenServiceResponseDto response = new GenServiceResponseDto();
        CommunicationDtoInterface communicationDto = clientWrapperDto.getCommunicationDto();
        if (communicationDto == null) {
            return ResponseUtil.setErrorCommunicationDtoIsNull(response);
        }
        if (communicationDto.getConnectionType() == null) {
            return ResponseUtil.setErrorCommunicationDtoConnectionTypeIsNull(response);
        }
        CodeGeneratorInterface generator = getCodeGenerator(communicationDto, clientWrapperDto.getActionDto());
        if (generator == null) {
            return ResponseUtil.setErrorServiceException(response, "No code generator for the connection type '"
                    + communicationDto.getConnectionType() + "'.");
        }
        return generator.generateCode(clientWrapperDto);
    }
}
