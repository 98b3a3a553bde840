package common.core.util.csv;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * <p>
 * ZIP压缩解压类
 * </p>
 * 
 */
public class ZipExample {

	/**
	 * log4j使用声明
	 */
	private static final Logger logger = Logger.getLogger(ZipExample.class);
	
	/**
	 * 解压Zip文件
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doGetZip() throws FileNotFoundException, IOException {

		FileInputStream fi = new FileInputStream("test.zip");
		ZipInputStream zi = new ZipInputStream(fi);
		FileOutputStream fo = null;
		try {
			ZipEntry ze = zi.getNextEntry();

			// Entries go to "o" plus the entry name, so "bin/x.txt" becomes "obin/x.txt", relative
			// to the working directory.
			File f = new File("obin");
			if (!f.exists()) {
				f.mkdir();
			}

			while (ze != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("doGetZip() - o" + ze.getName()); //$NON-NLS-1$
				}
				f = new File("o" + ze.getName());
				if (ze.isDirectory()) {
					f.mkdirs();
				} else {
					// Parents are created because a file entry can appear without an earlier
					// directory entry.
					f.getAbsoluteFile().getParentFile().mkdirs();
					fo = new FileOutputStream(f);
					copy(zi, fo);
					// Closed per entry. The finally block may close the last stream again, which
					// FileOutputStream tolerates.
					fo.close();
				}
				ze = zi.getNextEntry();
			}
		} finally {
			if (fo != null) {
				fo.close();
			}
			// Closing the ZipInputStream also closes fi, so the second close has no effect.
			zi.close();
			fi.close();
		}
	}

	/**
	 * 压缩处理Zip文件
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doPutZip() throws FileNotFoundException, IOException {
		FileOutputStream fo = new FileOutputStream("E:/test.zip");
		ZipOutputStream zo = new ZipOutputStream(fo);

		try {
			doZipFile(zo, "E:/ttt/1.txt");
			doZipFile(zo, "E:/ttt/2.txt");
			doZipFile(zo, "E:/ttt/3.txt");
		} finally {
			zo.close();
			fo.close();
		}
	}

	/**
	 * 文件压缩处理Zip文件
	 * @param zo ZipOutputStream
	 * @param fn filename
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doZipFile(ZipOutputStream zo, String fn)
			throws FileNotFoundException, IOException {

		// The full path becomes the entry name, so "E:/ttt/1.txt" is stored with its drive prefix.
		ZipEntry ze = new ZipEntry(fn);
		FileInputStream fi = new FileInputStream(fn);
		try {
			// zo stays open for further entries; the next putNextEntry closes this one.
			zo.putNextEntry(ze);
			copy(fi, zo);
		} finally {
			fi.close();
		}
	}
	
	/**
	 * 字节流压缩处理Zip文件
	 * @param zo ZipOutputStream
	 * @param fn filename
	 * @param buf 文件字节流
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doZipFile(ZipOutputStream zo, String fn,byte[] buf)
			throws FileNotFoundException, IOException {

		ZipEntry ze = new ZipEntry(fn);
		ByteArrayInputStream fi = new ByteArrayInputStream(buf);
		zo.putNextEntry(ze);
		copy(fi, zo);
		fi.close();
	}
	
	/**
	 * 输入流压缩处理Zip文件（GBK编码）
	 * @param zo ZipOutputStream
	 * @param fn filename
	 * @param fi 文件输入流
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doZipFile(org.apache.tools.zip.ZipOutputStream zo, String fn,InputStream fi)
			throws FileNotFoundException, IOException {

		org.apache.tools.zip.ZipEntry ze = new org.apache.tools.zip.ZipEntry(fn);
		// The encoding applies to the whole stream, so later entry names are GBK too. This method
		// also closes the caller's input stream.
		zo.setEncoding("GBK");
		zo.putNextEntry(ze);
		copy(fi, zo);
		fi.close();
	}

	/**
	 * IO流处理
	 * 
	 * @param in
	 *            InputStream 输入流
	 * @param out
	 *            OutputStream 输出流
	 * @throws IOException
	 */
	public static void copy(InputStream in, OutputStream out)
			throws IOException {
		// Neither stream is closed here. A ZipInputStream returns -1 at the end of the current
		// entry, so one call copies one entry.
		int cache = in.read();
		while (cache != -1) {
			out.write(cache);
			cache = in.read();
		}
	}

	/**
	 * Zip压缩处理测试
	 * @param args String[]
	 */
	public static void main(String[] args) {
		ZipExample ze = new ZipExample();
		try {
			ze.doPutZip();
		} catch (FileNotFoundException e) {
			logger.error("main(String[])", e); //$NON-NLS-1$
		} catch (IOException e) {
			logger.error("main(String[])", e); //$NON-NLS-1$
		}
	}
}
