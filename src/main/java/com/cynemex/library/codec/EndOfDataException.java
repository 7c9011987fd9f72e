package com.cynemex.library.codec;

import java.io.IOException;

/**
 * Thrown by a decoder to signal that no more data can be decoded.
 */
public
class EndOfDataException extends IOException {

    public EndOfDataException() {
        super();
    }


}
