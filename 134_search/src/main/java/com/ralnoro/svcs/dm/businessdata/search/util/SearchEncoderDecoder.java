/*
 * Implements the search encoder/decoder by sending each string to the Base64 helper, using
 * encodeString to encode and decodeString to decode.
 */
package com.ralnoro.svcs.dm.businessdata.search.util;

import com.ralnoro.svcs.dm.search.client.ISearchEncoderDecoder;

public class SearchEncoderDecoder implements ISearchEncoderDecoder {
    @Override
    public String encode(String toEncode) {
        return Base64.encodeString(toEncode);
    }

    @Override
    public String decode(String toDecode) {
        return Base64.decodeString(toDecode);
    }
}
