/*
 * Copies a whole input stream into memory once so it can be handed out again and again as fresh
 * streams.
 */
package common.crms.util.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class LocalBufferInputStreamProvider implements InputStreamProvider {
    private static final Logger logger = Logger.getLogger(LocalBufferInputStreamProvider.class);
    private ByteArrayOutputStream localBuffer = null;
    /**
     * Reads one byte at a time until end of stream and leaves the source stream open. On an
     * IOException the buffer is discarded.
     */
    public void initStream(InputStream in) {
        localBuffer = new ByteArrayOutputStream();
        int b = -1;
        try {
            for(b=in.read(); b!=-1; b=in.read()) {
                localBuffer.write(b);
            }
        } catch (IOException e) {
            logger.error("initStream(InputStream)", e); //$NON-NLS-1$
            localBuffer = null;
        }
    }
    /**
     * toByteArray copies the buffer, so every stream returned is independent; before initStream or
     * after a failed read it returns null.
     */
    public  InputStream getInputStream() {
        if(localBuffer!=null) {
            return new ByteArrayInputStream(localBuffer.toByteArray());
        } else {
            return null;
        }
    }
    /**
     * Throws NullPointerException if initStream was never called or failed.
     */
    public byte[] getBytes() {
        return localBuffer.toByteArray();
    }
}
