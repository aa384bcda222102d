/*
 * Compresses and decompresses whole byte arrays in memory with GZIP, copying through a 4096-byte
 * buffer between array streams. Each method closes its streams in a finally block, ignores any
 * failure to close, and returns the resulting array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * A null array makes the ByteArrayInputStream constructor throw NullPointerException before
     * anything is written.
     */
    public static byte[] compress(byte[] bytes) throws IOException {
        byte[] bb = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        try {
            bis = new ByteArrayInputStream(bytes);
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            int count = 0;
            byte data[] = new byte[4096];
            while ((count = bis.read(data)) != -1) {
                gos.write(data, 0, count);
            }
            // finish writes the GZIP trailer into bos; reading bos before this would return output
            // the decompressor cannot read in full.
            gos.flush();
            gos.finish();
            bb = bos.toByteArray();
        } finally {
            // Each close has its own try, so a stream left null because an earlier constructor
            // threw does not stop the others from closing.
            try {
                bis.close();
            } catch (Exception e) {
            }
            try {
                bos.close();
            } catch (Exception e) {
            }
            try {
                gos.close();
            } catch (Exception e) {
            }
        }
        return bb;
    }

    public static byte[] decompress(byte[] bytes) throws IOException {
        byte[] bb = null;
        ByteArrayInputStream bin = null;
        GZIPInputStream gos = null;
        ByteArrayOutputStream bos = null;

        try {
            // Input that is not valid GZIP makes the GZIPInputStream constructor or read throw
            // IOException, which reaches the caller after cleanup.
            bb = bytes;
            bin = new ByteArrayInputStream(bb);
            gos = new GZIPInputStream(bin);
            byte[] buf = new byte[4096];
            bos = new ByteArrayOutputStream();
            int num = -1;
            while ((num = gos.read(buf, 0, buf.length)) != -1) {
                bos.write(buf, 0, num);
            }
            bos.flush();
            bb = bos.toByteArray();

        } finally {
            try {
                bos.close();
            } catch (Exception e) {
            }
            try {
                gos.close();
            } catch (Exception e) {
            }
            try {
                bin.close();
            } catch (Exception e) {
            }
        }
        return bb;
    }
}
