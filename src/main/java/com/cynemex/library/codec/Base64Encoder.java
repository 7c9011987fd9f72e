/*
 * Encodes up to three bytes into four Base64 characters per call, padding a short final atom with
 * '='.
 */
package com.cynemex.library.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 2045 alphabet): 3 bytes to 4 characters, 57 bytes (76 characters) a line.
 */
public class Base64Encoder extends BlockEncoder {

    /**
     * A character's index here is its 6-bit value; Base64Decoder looks characters up in this
     * string too.
     */
    static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Override
    protected int bytesPerAtom() {
        return 3;
    }

    @Override
    protected int bytesPerLine() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int len) throws IOException {
        // Packs the bytes big-endian into 24 bits with missing ones as 0; "M" alone gives
        // 0x4D0000, written as TQ==.
        int bits = (data[offset] & 0xff) << 16;
        if (len > 1) bits |= (data[offset + 1] & 0xff) << 8;
        if (len > 2) bits |= data[offset + 2] & 0xff;
        outStream.write(ALPHABET.charAt(bits >> 18 & 63));
        outStream.write(ALPHABET.charAt(bits >> 12 & 63));
        outStream.write(len > 1 ? ALPHABET.charAt(bits >> 6 & 63) : '=');
        outStream.write(len > 2 ? ALPHABET.charAt(bits & 63) : '=');
    }
}
