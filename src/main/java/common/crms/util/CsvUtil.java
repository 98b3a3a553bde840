/*
 * Reads a text file line by line, drops empty lines, and turns each line into a row according to
 * parse. With "'" the line is split by parseLine and separated. With "" the raw line is kept. With
 * "," the first line fixes the column count that later rows are fitted to. List items are
 * therefore String[] or String depending on the mode, and any other parse value yields an empty
 * list. A missing file leaves the list empty, and any other exception clears it.
 */
package common.crms.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

/**
 * CSV文件解析类
 */
public class CsvUtil {
	
	/**
	 * 将CSV文件解析成 指定类型(比如逗号等，默认解释前面加单引号的为一个项目)的数据列表
	 * @param file  CSV数据流
	 * @param parse CSV解释方式（可以为',' 等）
	 * @return csv对象列表(如有误，返回空列表)
	 */
	public static List parseCsvFile(File file,String parse,String charsetName) {
		List list = new ArrayList();// 返回解析后的List对象
		String strtmp = null;// 临时对象			
		Vector vt = new Vector();// 临时逐行读取的数据列表
		
		try {
			BufferedReader is = null;
			// The charset is used only when it is non-blank and supported; otherwise FileReader
			// reads with the platform default.
			if (StringUtils.isNotBlank(charsetName) && Charset.isSupported(charsetName)) {
				is = new BufferedReader(new InputStreamReader(
						new FileInputStream(file), charsetName));
			} else {
				is =new BufferedReader(new FileReader(file));	
			}

			// 格式转换(UTF或Big5,注意16位可能出现最前EF FE的问题)
			while ((strtmp = is.readLine()) != null) {
				// 去除空行(?) ,前面是否加trim()(保留或去除'\t')
				if (!"".equals(strtmp)) {
					vt.add(strtmp); // 放入一个vt向量
				}
			}
			is.close();
						
			int titleColumns = 0;
			
			// csv数据格式转换
			for (int i = 0; i < vt.size(); i++) {
				String str = (String) vt.get(i);		
				
				if (parse.equals("'")) {
					// 默认解析方式的解析
					Vector vString = parseLine(str); // 引用上面的函数,返回一个List对象
					if (vString != null && vString.size() > 0) {
						String strRow[] = new String[vString.size()];
						vString.toArray(strRow); // 将vector类型转为数组类型
						list.add(strRow); // 放入List对象
					}
				} else if (parse.equals("")) {
					list.add(str); // 将元素放入列表
				} else if (",".equals(parse)) {
					
					// 处理逗号后面有两个连续逗号时的数据分隔问题
					String[] strRow=null;
					// The first non-empty line is taken as the header, and its cell count becomes
					// titleColumns.
					if(i==0){
						strRow=str.split(parse);
						titleColumns=strRow.length;
						list.add(strRow); // 将元素放入列表
					}else{
						strRow=new String[titleColumns];
						// A trailing comma is doubled so split keeps the last empty cell: "a,b,"
						// becomes "a,b, ," and splits into three cells.
						if(str.endsWith(",")) str=str+",";
						// The loop is needed because one replaceAll leaves runs like ",,," half
						// done: "a,,,b" becomes "a, ,,b" and then "a, , ,b".
						while(str.indexOf(",,")>0){
							str=str.replaceAll(",,",", ,");
						};
						String[] strDataRow=str.split(parse);
						
						if(titleColumns==strDataRow.length){
							list.add(strDataRow);// 将元素放入列表
						}else if(titleColumns>strDataRow.length){
							// Rows shorter than the header are padded with "".
							for(int c=0;c<titleColumns;c++){
								if(c<strDataRow.length){
									strRow[c]=strDataRow[c];
								}else{
									strRow[c]="";
								}
							}
							list.add(strRow);
						}else{						
							// For rows longer than the header, double-quoted cells are rebuilt.
							// For example, 1,"a,b",2 gives "1", then "a,b" as one cell, then the
							// remainder "2".
							List rowList = new ArrayList();
							while(str!=null && str.indexOf("\"")>-1  //如果这一行中有"包含单元格
									&& (str.indexOf("\",")>0 || str.endsWith("\"") ) ){
								int nStart=str.indexOf("\"");
								int nEnd=str.indexOf("\",");
								if(nEnd<0 && nStart>-1 && str.endsWith("\"")){
									nEnd=str.length()-1;
								}
								// The "xxx" suffix makes split keep every cell before the quote;
								// the last piece, holding the quote, is then dropped.
								String strA=str.substring(0,nStart+1)+"xxx";
								String strB=str.substring(nStart+1,nEnd);
								if(strA!=null){
									String[] sAs=strA.split(parse);
									for(int a=0;a<sAs.length-1;a++){
										rowList.add(sAs[a]);
									}
								}
								if(strB!=null){
									rowList.add(strB);
								}
								if(nEnd!=str.length()-1){
									String strC=str.substring(nEnd+2,str.length());
									str=strC;
								}else{
									str=null;
								}
							}
							if(str!=null){
								if(str.indexOf(",\"")<0 && str.indexOf("\",")<0){
									String[] ss=str.split(parse);
									for(int s=0;s<ss.length;s++){
										rowList.add(ss[s]);
									}
								}
							}
							
							// If the rebuilt count still differs from the header, the plain comma
							// split is kept.
							if(titleColumns==rowList.size()){
								strDataRow=new String[rowList.size()];
								strDataRow=(String[])rowList.toArray(strDataRow);
							}
							list.add(strDataRow);	
						}
					}
						
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			list.clear();
			e.printStackTrace();
		}
		
		return list;
	}
	
	
	/**
	 * CSV文件中每列的数据用逗号隔开 如果数据中有逗号 则用上单引号
	 * 
	 * @param getline
	 *            字符串，为CSV文件一行的数据
	 * @return vt 向量，为CSV文件一行的数据插入数组中后的数据
	 */
	public static Vector parseLine(String getline) throws Exception {
		Vector vt = new Vector();// 临时对象
		StringBuffer sb = new StringBuffer();// 临时对象

		// Each pass of the loop reads one cell, and separated returns the index that the loop's
		// i++ then steps past. For example, 'a','b' gives "a" and "b".
		String line = getline.trim();

		try {
			if (line.length() == 0)// 表示文件最末的"\n"号滤去
				return vt;
			for (int i = 0; i < line.length(); i++) {
				sb.setLength(0);
				// A leading single quote is skipped before the cell's characters are copied.
				if (line.charAt(i) == '\'') {
					i++;
					i = separated(line, sb, i);
				} else {
					i = separated(line, sb, i);
				}
				vt.add(sb.toString());
			}
		} catch (Exception e) {
			throw new Exception("解析CSV文件数据失败！");
		}

		return vt;
	}

	/**
	 * Copies characters from i into sb until it meets a comma, returning its index, or a single
	 * quote not preceded by a backslash, returning the index after the quote.
	 */
	protected static int separated(String strline, StringBuffer sb, int i)
			throws Exception {
		try {
			for (int j = i; j < strline.length(); j++, i++) {
				if (strline.charAt(j) == ','){ 
					return i;
				}else if (strline.charAt(j) == '\'' && strline.charAt(j - 1) != '\\') {
					i++;
					return i;
				}
				sb.append(strline.charAt(j));
			}
		} catch (Exception e) {
			throw new Exception("解析CSV文件数据失败！");
		}
		// When neither separator is found, the end of the line is returned.
		return i;
	}

}
