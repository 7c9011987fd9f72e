package com.cynemex.library.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base class for decoders that read encoded data line by line,
 * one atom at a time.
 */
public abstract class BlockDecoder {

    /** 
     * Return the number of bytes per atom of decoding.
     * (some decoders use multiple byte quantum)
     */
    protected abstract int bytesPerAtom();

    /**
     * decode the next atom of data.
     * The default implementation signals the end of data.
     */
    protected void decodeAtom(PushbackInputStream inStream,
                  OutputStream outStream, int l) throws IOException {
     
         throw new EndOfDataException();
    }

    /**
     * Return the number of bytes per line of decoding.
     */
    protected abstract int bytesPerLine();

    /**
     * Called once before the decoding operation starts
     */
    protected void beginDecoding(PushbackInputStream inStream, OutputStream outStream) throws IOException {}

    /**
     * Called once after the decoding operation ends
     */
    protected void endDecoding(PushbackInputStream inStream, OutputStream outStream) throws IOException {}

    /**
     * Return the length of the line coded
     */
    protected int getLineLength(PushbackInputStream inStream, OutputStream outStream) throws IOException {
        return bytesPerLine();
    }

    /**
     * Called after each decoded line
     */
    protected void endLine(PushbackInputStream inStream, OutputStream outStream) throws IOException {}

    /**
     * Read line and get data
     */
    protected int readBlock(InputStream in, byte data[], int offset,
       int bytesPerLine) throws IOException {
      
      int i = 0, j = 0;
  
      boolean isEOF = false; //if the end of file is reached
      while ((j < bytesPerLine) && !isEOF){
          i = in.read();
          if (i == -1){
            isEOF = true;
          }
          else{
            data[j+offset] = (byte)i;
            j++;
          }
      }

      return (isEOF && j == 0)? -1: j;
    }

    /**
     * Decode the string in <i>inbuf</i> and return the resulting bytes.
     */
    public byte[] decodeBuffer(String inbuf) throws IOException {
       //实现从编码的字符串转换到字节数组
       byte[] decodeBufferByte = new byte[inbuf.length()] ;
       inbuf.getBytes(0, inbuf.length(), decodeBufferByte, 0);

        ByteArrayInputStream  iStream = new ByteArrayInputStream (decodeBufferByte);
        ByteArrayOutputStream oStream  = new ByteArrayOutputStream();

        decodeStream(iStream,oStream);

        return oStream.toByteArray();
    }

    /**
     * Decode the given stream until the atom decoder signals the end of data.
     */
    public void decodeStream(InputStream in, OutputStream out) throws IOException {
        int lineLength;
        PushbackInputStream inStream = new PushbackInputStream(in);
        beginDecoding(inStream, out);
        try {
          while (true) {
              int j = 0;

              lineLength = getLineLength(inStream, out);
              while (j+bytesPerAtom() < lineLength ){
                 decodeAtom(inStream, out, bytesPerAtom());
                 j+=bytesPerAtom();
              }
              if (j+bytesPerAtom() == lineLength) {
                 decodeAtom(inStream, out, bytesPerAtom());
              }
              else{
                 decodeAtom(inStream, out, lineLength-j);
              }
              endLine(inStream,out);
          }
        }catch (EndOfDataException e) {
          endDecoding(inStream, out);
        }
    }
    
}
