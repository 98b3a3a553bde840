/*
 * Extracts ZIP archives whose entry names are read as GB2312, in one of two ways. unzip writes
 * entries into a directory tree: it normalizes and creates the output path, checks each entry
 * name, then creates folders or copies bytes in 8196-byte chunks. getZipEntriesStreamMap instead
 * returns open entry streams keyed by bare file name, which main copies into one flat folder.
 */
package common.crms.util.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.springframework.util.FileCopyUtils;

/**
 * 本方法操作一套有内部文件夹结构(如 文件夹A内有文件夹B，文件夹B内有文件C )的文件。
 * 中文文件时不能出 成功的中文转换的问题，故使用GB2312编码
 * 本类有几个方法
 * unzip 将文件 解压到给定路径
 * getZipEntriesStreamMap: 返回MAP
 * mikdir:建路径
 */
public class ZipUtil {
	private static final Logger logger = Logger.getLogger(ZipUtil.class);
	public static final String DEFAULT_UNZIP_CHARSET = "GB2312";
	
	/**
	 * 文件 解nzip
	 * @param zipFileURL  文件来路
	 * @param output_path 请保证 这个路径直接以java包的命名规则命名
	 * 				比如某产品名称：系统参数：CtxParameter
	 * 					输出路径可以是：src/application/CtxParamter/
	 * 			
	 */
	public void unzip(String zipFileURL, String output_path) throws IOException{
		// The added separator lets entry names be appended directly, e.g. "out" plus "a/b.txt"; an
		// empty path stays empty, so entries land under the working directory.
		if(output_path.length() > 0 && !output_path.endsWith("/") && !output_path.endsWith(File.separator)) {
			output_path = output_path + File.separator;
		}
		mikdir(output_path);
		//要解压缩的那个ZIP FILE
		ZipFile zip = new ZipFile(zipFileURL,DEFAULT_UNZIP_CHARSET);
		//得到ZIP FILE 的 entry enum
		Enumeration enu = zip.getEntries();
		
		try {
			while(enu.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) enu.nextElement();
				// Runs before anything is created for the entry; a name resolving outside
				// output_path throws and stops extraction, leaving earlier entries on disk.
				checkEntryName(output_path, entry.getName());
				//zip的路径+ *.* ->ZIP 从中的文件
				String fileLocation = new StringBuffer(output_path).append(entry.getName()).toString();
				//如果是路径则创建
				if(entry.isDirectory()) {
					if(logger.isDebugEnabled()){
						logger.debug("unzip(String, String) - make dir:" + fileLocation);
					}
					File f = new File(fileLocation);
					f.mkdirs();
				}else {
					if(logger.isDebugEnabled()){
						logger.debug("unzip(String, String) - extra file:" + fileLocation);
					}
					File f = new File(fileLocation);
					try{
						// createNewFile fails when the parent folder does not exist yet, e.g. a
						// file listed before its directory entry; for "a/b/c.txt" the handler
						// creates output_path + "a/b" and retries.
						f.createNewFile();
					}catch(IOException e){
						//alert 这里抛出异常的原因是，有些文件的路径放在子文件夹中
						if(entry.getName().indexOf(File.separator)!=-1||entry.getName().indexOf("/")!=-1){
							//抽取文件夹路径
							//默认的分隔符第一此匹配
							String fileDir = entry.getName().substring(0,
									entry.getName().lastIndexOf(File.separator)!=-1?
											entry.getName().lastIndexOf(File.separator):
											entry.getName().lastIndexOf("/"));
							//调用以为父文件夹下的 同目录子文件的命名机制，保存文件
							f = new File(new StringBuffer(output_path).append(fileDir)
									.toString());   
							f.mkdirs();				//此次创建文件夹
							f = new File(fileLocation);
							f.createNewFile();
						
						}
					}
					//用于写入文件的流   输出流
					FileOutputStream fos = new FileOutputStream(f);
					//8k
					byte[] buffer = new byte[8196];
					//输入流
					InputStream is = zip.getInputStream(entry);
					// Reads until -1; finally closes both streams even if a read or write throws.
					try {
						//输入不为-1时，读取 输入流
						for(int len = is.read(buffer,0,buffer.length); len != -1; len = is.read(buffer,0,
								buffer.length)) {
							fos.write(buffer,0,len);
						}
					} finally {
						//目标文件关闭 写入流
						fos.close();
						is.close();
					}
				}
			}
		} finally {
			zip.close();
		}
	}
	/**
	 * 检查条目名称解析后是否位于解压目标目录之内
	 * @param output_path 解压目标目录
	 * @param entryName   zip条目名称
	 */
	private static void checkEntryName(String output_path, String entryName) throws IOException {
		// Canonical paths resolve "." and "..", so under base /out the entry "../x" becomes /x and
		// fails the prefix test; an empty output_path means the current directory.
		File base = new File(output_path == null || output_path.length() == 0 ? "." : output_path).getCanonicalFile();
		File target = new File(base, entryName).getCanonicalFile();
		String basePath = base.getPath();
		String targetPath = target.getPath();
		// The trailing separator stops a sibling such as /out2 from matching base /out.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (new File(entryName).isAbsolute()
				|| !(targetPath.equals(basePath) || targetPath.startsWith(prefix))) {
			throw new IOException("zip entry is outside of the target directory: " + entryName);
		}
	}

	/**
	 * 返回zip下的所有输入流
	 * @param zipFile  要读取的zip文件
	 * @return 返回zipfile 下的各个文件的输入流, key为文件名
	 */
	public Map getZipEntriesStreamMap(ZipFile zipFile) throws IOException{
		Map resultMap = new HashMap();
		//把zip的文件转换为流
		//将此ZIP文件转换为输入流
		Enumeration enu = zipFile.getEntries();
		
		while(enu.hasMoreElements())
		{
			ZipEntry entry = (ZipEntry)enu.nextElement();
			InputStream is = zipFile.getInputStream(entry);
			String fileName = entry.getName();
			// Top-level names are kept as they are. Nested names keep only the text after the last
			// separator, and only if it contains a dot, e.g. "a/b.txt" becomes "b.txt". Other
			// entries, such as "a/", have their stream closed and are left out, and a later entry
			// with the same bare name replaces the earlier one.
			if(fileName.indexOf(File.separator)==-1&&fileName.indexOf("/")==-1){
				resultMap.put(fileName,is);
			}
			else if(fileName.indexOf(".")!=-1)
			{
				String fileNameTemp = entry.getName().substring(entry.getName()
						.lastIndexOf(File.separator)!=-1?
								entry.getName().lastIndexOf(File.separator) + 1:
										entry.getName().lastIndexOf("/") + 1,
						entry.getName().length());
				
				resultMap.put(fileNameTemp,is);
			}
			else {
				is.close();
			}
		}
		// The streams read from zipFile, so it must stay open until the caller has consumed them.
		return resultMap;
	}
	
	
	/**
	 * 建目录
	 * @param output_path
	 */
	public void mikdir(String output_path){
		
		//创建 解压目标目录 
		File temp = new File(output_path);
		if(!temp.isDirectory()) {
			temp.mkdirs();
		}
		
	}

	
	/**
	 * Manual run: reads a fixed archive and writes every mapped stream into one folder, dropping
	 * subfolder structure.
	 */
	public static void main(String[] args) throws IOException {
		ZipUtil zu = new ZipUtil(); 
		
		//建立 zip的 文件
		ZipFile zf = new ZipFile("E:/path/abc/20071231.zip");
		Map entryMap = zu.getZipEntriesStreamMap(zf);
		String basedir = "D:\\test";
		zu.mikdir(basedir);
		for(Iterator iter = entryMap.keySet().iterator();iter.hasNext();)
		{
			String fileName = (String)iter.next();
			if(logger.isDebugEnabled()){
				logger.debug("main(String[]) - " + fileName);
			}
			File file = new File(new StringBuffer(basedir).append(File.separator)
					.append(fileName).toString());
			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file);
			FileCopyUtils.copy((InputStream)entryMap.get(fileName),fo);
		}
		
 	
	}
	
	
	
}
