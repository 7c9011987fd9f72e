package com.cynemex.library.codec;

import java.io.IOException;

public
class CodecException extends IOException {

    /**
     * Constructs a new <code>CodecException</code> with the
     * specified detail message.  The string <code>msg</code> can later be
     * retrieved by the <code>{@link
     * java.lang.Throwable#getMessage}</code>
     * method of class <code>java.lang.Throwable</code>.
     *
     * @param msg the detail message.
     */
    public CodecException(String msg) {
        super(msg);
    }
}
