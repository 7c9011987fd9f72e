package com.cynemex.library.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base class for encoders that write data line by line,
 * one atom at a time.
 */
public abstract class BlockEncoder {

   protected PrintStream out;
    
    
   protected int readBlock(InputStream in, byte data[]) throws IOException {
      
      int i, j;
  
      for(j=0 ; j< data.length ; j++){
          i = in.read();
          if (i == -1)
            return j;
          data[j] = (byte)i;
      }
      return data.length;
    }
  /** Return the number of bytes per atom of encoding.
   * (some encoders use multiple byte quantum)
   */
  protected abstract int bytesPerAtom();
  /** Return the number of bytes that can be encoded per line.
    * (some encoders require a fixed number of bytes per line)
    */
  protected abstract int bytesPerLine();
  /** Encode one "atom" of data. 
   * @exception    IOException     thrown when IO problems, such as closed stream occur.
   */
  protected abstract void encodeAtom(OutputStream outStream, byte data[],
                 int offset, int len) throws IOException;
  /** This method is called to encode the prefix of a new line */
  protected void encodeLinePrefix(OutputStream outStream, int lineLength) throws IOException {
    // no-op here
  }
  /** This method is called to encode the suffix of a new line */
  protected void encodeLineSuffix(OutputStream outStream) throws IOException {
    // end the current line
    out.println();
  }
  /** This method is called to prefix the file
   * @exception    IOException     thrown when IO problems, such as closed stream occur.
   */
  protected void encodeStart(OutputStream outStream) throws IOException {
    this.out = new PrintStream(outStream);
  }
  /** This method is called to end the encoded file
   * @exception    IOException     thrown when IO problems, such as closed stream occur.
   */
  protected void encodeEnd(OutputStream outStream) throws IOException {
    // no-op by default
  }
  /**
   * Encode the given stream line by line.
   * @exception    IOException     thrown when IO problems, such as closed stream occur.
   */
  public void encodeStream(InputStream inStream, OutputStream outStream) throws IOException {
    int j;
    int numBytes;
    byte tmpbuffer[] = new byte[bytesPerLine()];
    encodeStart(outStream);
    while (true) {
      numBytes = readBlock(inStream, tmpbuffer);
      if (numBytes == 0)
        break;
      encodeLinePrefix(outStream, numBytes);
      for (j = 0; j < numBytes; j += bytesPerAtom()) {
        if ((j + bytesPerAtom()) <= numBytes)
          encodeAtom(outStream, tmpbuffer, j, bytesPerAtom());
        else
          encodeAtom(outStream, tmpbuffer, j, (numBytes)-j);
      }
      if (numBytes < bytesPerLine())
        break;
      else
        encodeLineSuffix(outStream);
    }
    encodeEnd(outStream);
  }
   /** Encode a byte array into a string
    */
   public String encode(byte inbuf[])  {
       String encodeStr = null;

       ByteArrayOutputStream oStream  = new ByteArrayOutputStream();
       ByteArrayInputStream  iStream  = new ByteArrayInputStream(inbuf);

       try {
           encodeStream(iStream,oStream);
           encodeStr  = oStream.toString("8859_1");
       }catch (Exception e){
           throw new Error("BlockEncoder.encode internal error");
       }
       return encodeStr;
   }
}
