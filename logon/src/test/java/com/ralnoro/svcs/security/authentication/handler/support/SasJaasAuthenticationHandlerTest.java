package com.ralnoro.svcs.security.authentication.handler.support;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * The identity that the JAAS handler gives a signed-in user (its attributes in one string) yields the
 * login id and the person again, as the audit trail and the validating services read them.
 */
class SasJaasAuthenticationHandlerTest {

    @Test
    void anIdentityNamesTheLoginIdAndThePerson() {
        Map<String, List<Object>> attributes = new TreeMap<>();
        attributes.put("principal", List.of("jdoe@corp"));
        attributes.put("person", List.of("Jane Doe"));
        attributes.put("isUnrestricted", List.of(Boolean.FALSE));
        String identity = IdentityAttributeHelper.attributesToListOfString(attributes);

        assertArrayEquals(new String[] {"jdoe@corp", "Jane Doe"}, SasJaasAuthenticationHandler.splitIdentity(identity));
        assertThrows(IllegalArgumentException.class, () -> SasJaasAuthenticationHandler.splitIdentity("principal=jdoe@corp"));
    }
}
