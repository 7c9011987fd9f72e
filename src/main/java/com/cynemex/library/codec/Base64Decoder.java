/*
 * Decodes Base64 one four-character atom at a time into up to three bytes, using the alphabet from
 * Base64Encoder and the sizes the BlockDecoder base asks for.
 */
package com.cynemex.library.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Reads what Base64Encoder writes: 4 characters to up to 3 bytes; line breaks are skipped.
 */
public class Base64Decoder extends BlockDecoder {

    @Override
    protected int bytesPerAtom() {
        return 4;
    }

    @Override
    protected int bytesPerLine() {
        return 72;
    }

    @Override
    protected void decodeAtom(PushbackInputStream inStream, OutputStream outStream, int l) throws IOException {
        int bits = 0;
        int pad = 0;
        for (int n = 0; n < 4; ) {
            int c = inStream.read();
            if (c == -1) {
                // An end before any character of the atom means the input stopped cleanly between
                // atoms; an end partway through is an error.
                if (n == 0) throw new EndOfDataException();
                throw new CodecException("Base64 input ends inside an atom");
            }
            if (c == '\r' || c == '\n') continue;
            int digit = c == '=' ? 0 : Base64Encoder.ALPHABET.indexOf(c);
            if (digit < 0) throw new CodecException("Bad Base64 character: " + (char) c);
            if (c == '=') pad++;
            bits = bits << 6 | digit;
            n++;
        }
        outStream.write(bits >> 16 & 0xff);
        // '=' counts as digit 0 and raises pad, so "TQ==" gives pad 2 and writes only the byte
        // 0x4D.
        if (pad < 2) outStream.write(bits >> 8 & 0xff);
        if (pad < 1) outStream.write(bits & 0xff);
    }
}
