/*
 * Provides file helpers: recursive deletion of a directory tree, writing a string to a file under
 * a lock, and packing a file or directory into a zip archive. Zipping comes in two parallel
 * families, one on the Apache tools zip stream and one on java.util.zip. In each family, a
 * name-based entry opens the archive stream, a recursive worker writes one entry per file or
 * subdirectory using paths relative to the input root, and the stream is then closed. main writes
 * numbered text files into a directory and zips it with javazip.
 */
package common.core.util.csv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 
 * <p>文 件 名: FileAndZipOperate.java</p>
 * <p>文件描述: 压缩文件操作方面的工具类</p>
 */
public class FileAndZipOperate {

	/**
	 * 删除文件
	 */
	public void deleteAllFileItem(File file) {
		// Depth-first: children are removed before their directory, because File.delete fails on a
		// non-empty directory. The boolean results are ignored, so an undeletable item is skipped
		// silently.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			// listFiles returns null on an I/O error or missing permission, which the null check
			// treats as an empty directory.
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					deleteAllFileItem(files[i]);
				}
			}
			file.delete();
		}
	}

	/**
	 * 根据路径，删除该路径下面的所有文件及文件夹
	 */
	public void delete(String filePath) {
		// Acts only when the path exists and is a directory; a path naming a plain file is left
		// untouched. Any exception is printed rather than thrown.
		try {
			File file = new File(filePath);
			File[] files = null;
			if (file.exists() && file.isDirectory()) {
				files = file.listFiles();
				if (files != null && files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						if (files[i].isDirectory()) {
							this.deleteAllFileItem(files[i]);
						} else {
							files[i].delete();
						}
					}
				}
				// Removes the directory itself once it has been emptied, so afterwards the path no
				// longer exists.
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 同步写入数据
	 */
	public void writeDataId(String file, String conent, boolean superaddition) {
		// Locks on the String instance passed in. Two calls only exclude each other when they pass
		// the very same object; equal but distinct strings do not share a lock.
		synchronized (file) {
			try {
				// With superaddition true the text is appended; with false the file is truncated
				// first. FileWriter encodes using the platform default charset.
				FileWriter fdout = new FileWriter(file, superaddition);
				try {
					fdout.write(conent);
					fdout.flush();
				} finally {
					// Closing in finally releases the handle even if write throws. The IOException
					// is only printed, so callers cannot detect a failed write.
					fdout.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeDataId(File file, String conent, boolean superaddition) {
		synchronized (file) {
			try {
				FileWriter fdout = new FileWriter(file, superaddition);
				try {
					fdout.write(conent);
					fdout.flush();
				} finally {
					fdout.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes into a writer the caller owns and neither flushes nor closes it, so the caller must
	 * do both.
	 */
	public void writeDataId(FileWriter fw, String conent) {
		synchronized (fw) {
			try {
				fw.write(conent);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 压缩文件或文件夹
	 * 
	 */
	public void zip(String inputFileName, String zipFileName) throws Exception {
		System.out.println(zipFileName);
		// The parameter order flips here: the public method takes the input first, while the
		// overload takes the zip name first.
		zip(zipFileName, new File(inputFileName));
	}

	public void zip(String zipFileName, File inputFile) throws Exception {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
				zipFileName));
		try {
			// Starting with an empty base keeps the input directory itself out of the archive. For
			// example, zipping "out" holding a.txt and sub/b.txt produces the entries "a.txt",
			// "sub/" and "sub/b.txt".
			zip(out, inputFile, "");
			System.out.println("zip done");
		} finally {
			// Closing the ZipOutputStream finishes the archive, so it must run even when an entry
			// fails.
			out.close();
		}
	}

	public void zip(ZipOutputStream out, File f, String base) throws Exception {
		if (f.isDirectory()) {
			File[] fl = f.listFiles();
			// 目录也写入一个条目(顶层目录除外)
			if (base.length() > 0) {
				out.putNextEntry(new ZipEntry(base + "/"));
			}
			// A slash is appended only to a non-empty base, so first-level children get bare
			// names.
			base = base.length() == 0 ? "" : base + "/";
			for (int i = 0; i < fl.length; i++) {
				zip(out, fl[i], base + fl[i].getName());
			}
		} else {
			out.putNextEntry(new ZipEntry(base));
			FileInputStream in = new FileInputStream(f);
			System.out.println("base is-----------:" + base);
			int b;
			try {
				// Copies one byte per read call through an unbuffered stream, so time grows with
				// file size at a byte-per-call cost.
				while ((b = in.read()) != -1) {
					out.write(b);
				}
			} finally {
				in.close();
			}
		}
	}

	/**
	 * 使用java.util.zip压缩文件或文件夹
	 */
	public void javazip(String inputFileName, String zipFileName) throws Exception {
		System.out.println(zipFileName);
		javazip(zipFileName, new File(inputFileName));
	}

	public void javazip(String zipFileName, File inputFile) throws Exception {

		java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(
				new FileOutputStream(zipFileName));

		try {
			javazip(out, inputFile, "");
			System.out.println("javazip done");
		} finally {
			out.close();
		}
	}
	public void javazip(java.util.zip.ZipOutputStream out,File f, String base) throws Exception {

		if (f.isDirectory()) {
			File[] fl = f.listFiles();
			if (base.length() > 0) {
				out.putNextEntry(new ZipEntry(base + "/"));
			}
			base = base.length() == 0 ? "" : base + "/";
			for (int i = 0; i < fl.length; i++) {
				javazip(out, fl[i], base + fl[i].getName());
			}
		} else {

			out.putNextEntry(new ZipEntry(base));
			FileInputStream in = new FileInputStream(f);
			System.out.println(base);
			int b;
			try {
				while ((b = in.read()) != -1) {
					out.write(b);
				}
			} finally {
				in.close();
			}
		}
	}

	/**
	 * 测试压缩文件
	 */
	public static void main(String[] temp) {
		String zipFileName = "D:\\test.zip";

		FileAndZipOperate fileAndZipOperate = new FileAndZipOperate();
		String templateFileName = "F:\\Tomcat5\\webapps\\psa\\WEB-INF\\classes\\reporttemplate\\";
		File files = new File(templateFileName);
		System.err.println("文件目录templateFileName:" + templateFileName);
		try {
			if (!files.exists()) {
				files.mkdir();
			}
			Calendar time = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String nowDates = sdf.format(time.getTime());
			// Appends one "a" per iteration; ASCII "a" is one byte, so every 50 iterations the
			// buffer is written as a numbered file and reset. The 100 iterations therefore produce
			// files _1 and _2 before the directory is zipped.
			int flie = 1;
			int filesize = 50;
			String fileName = "";
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 100; i++) {
				fileName = "数据报文_PSAReport_" + nowDates + "_" + flie + ".txt";
				sb.append("a");
				if (sb.toString().getBytes().length == filesize) {
					System.err.println(templateFileName + "写入第一个文件:" + fileName);
					fileAndZipOperate.writeDataId(templateFileName + fileName,
							sb.toString(), false);
					flie++;
					sb = new StringBuffer();
				}
			}
			// 执行打包
			fileAndZipOperate.javazip(templateFileName, zipFileName);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
