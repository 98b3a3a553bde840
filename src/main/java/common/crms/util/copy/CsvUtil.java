/*
 * Reads a text file into a list of rows, dropping empty lines, and splits each line according to
 * the delimiter. With a single quote, each line goes through parseLine, which uses separated to
 * cut quote-wrapped, comma-separated fields. With ",", the first line is a header whose column
 * count shapes every later row. With "", each line is kept as one String, and any other delimiter
 * yields an empty list.
 */
package common.crms.util.copy;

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

public class CsvUtil {

	/**
	 * 解析Csv table(滤掉空行)
	 * 输出结果为List<String[]>,String[]为单独的一行
	 * @param file 文件
	 * @param strDelimiter 解析CSV行的分隔符
	 *        (如果为单引号'CSV行中的所有值分解成数组
	 *        如果为,根据,号分隔，生成一个List<String[]>表格
	 *        空串则返回List<String>)
	 * @param codingType 字符集（如UTF8,UTF16,Big5，空或不支持的按默认字符集）
	 * @return List<String[]>
	 */
	public static List parseCsvFile(File file,String strDelimiter,String codingType){
		List list = new ArrayList();
		String strtmp = null;
		Vector vt = new Vector();//把File中的所有行入vt
		int titleColumns = 0;//标题总列数
		
		try {
			BufferedReader is =null;
			// The named charset is used only when it is non-blank and supported; otherwise
			// FileReader reads with the platform default. An illegal charset name throws and ends
			// in the general catch below.
			if (StringUtils.isNotBlank(codingType) && Charset.isSupported(codingType))
				is = new BufferedReader(new InputStreamReader(new FileInputStream(file), codingType));
			else
				is = new BufferedReader(new FileReader(file));

			while ((strtmp = is.readLine()) != null){
				// Only zero-length lines are dropped; lines made of spaces are kept.
				if(!"".equals(strtmp))
					vt.add(strtmp);
			}
			is.close();
			
			for(int i=0;i<vt.size();i++){
				String str = (String)vt.get(i);
				if (strDelimiter.equals("'")){
					Vector vString = (Vector)parseLine(str);
					if (vString == null||vString.size()<=0) continue;
					String[] strRow = new String[vString.size()];
					vString.toArray(strRow);
					list.add(strRow);
				}
				else if (strDelimiter.equals("")){
					list.add(str);//整个字符串添入list
				}
				else if (",".equals(strDelimiter)){//CSV
					String[] strRow = null;//整行表格
					if(i==0){
						// The header row sets titleColumns. String.split drops trailing empty
						// strings, so a header "a,b," counts as two columns.
						strRow = str.split(strDelimiter);
						titleColumns = strRow.length;//取得标题总列数
						list.add(strRow);//转成String[],存入list
					}
					else {						
						strRow = new String[titleColumns];
						// A trailing comma is doubled so the loop below turns it into ", ", which
						// keeps the last empty column through split: "a,b," becomes "a,b, ," and
						// splits into a, b and a space.
						if (str.endsWith(","))
							str = str + ",";
						// This repeats because replaceAll does not overlap matches: ",,," becomes
						// ", ,," on the first pass and ", , ," on the second. A ",," that occurs
						// only at the very start is not expanded, because indexOf must return more
						// than zero.
						while (str.indexOf(",,")>0){//没有值的数据项，填入空格。
							str = str.replaceAll(",,",", ,");
						}
						String[] strDataRow = str.split(strDelimiter);
						if (titleColumns== strDataRow.length)		        	
		        			list.add(strDataRow);
						else if (titleColumns>strDataRow.length){
							int c=0;
							while(c < titleColumns){
								if ( c < strDataRow.length)
									strRow[c] = strDataRow[c];
								else
									strRow[c] = "";
								c++;
							}
							list.add(strRow);
						}
						else {//如果列数多于标题,将"括起的含英文逗号的项作为一项，逐项转入新建的list中
							List rowList = new ArrayList();
							// Each pass takes the fields before the next double quote, then the
							// quoted text up to its closing quote, and continues after the closing
							// quote and comma. With three header columns, a,"x,y",b first yields a
							// and x,y, leaving b for the split below.
							while (str!=null && str.indexOf("\"")>-1 && ((str.indexOf("\",")>0 ||str.endsWith("\"")))){
								int nStart = str.indexOf("\"");
								int nEnd = str.indexOf("\",");
								if (nEnd<0 && nStart>-1 && str.endsWith("\""))
									nEnd = str.length()-1;
								// Appending "xxx" makes the opening quote's piece the last split
								// element, which the loop below leaves out, while earlier fields
								// survive even when empty.
								String strA= str.substring(0,nStart + 1) + "xxx";
								String strB = str.substring(nStart + 1, nEnd);
								
								if (strA!=null){
									String sAs[] = strA.split(strDelimiter);
									for (int a=0;a<sAs.length-1;a++){
										rowList.add(sAs[a]);
									}
								}		
								if (strB!=null)
									rowList.add(strB);
												
								if (nEnd!=str.length()-1){
									String strC = str.substring(nEnd+2,str.length());
									str = strC;
								}
								else 
									str = null;
							}
							if (str!=null&& str.indexOf(",\"")<0&&str.indexOf("\",")<0){
								String ss[] = str.split(strDelimiter);
								for (int s=0;s<ss.length;s++){
									rowList.add(ss[s]);
								}
							}
								
							// The regrouped fields replace the row only when their count matches
							// the header; otherwise the plain comma split, with its extra columns,
							// is added.
							if (titleColumns==rowList.size()){
								String[] strA = new String[rowList.size()]; 
								strDataRow = (String[])rowList.toArray(strA);								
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
			// Any other failure, such as a null delimiter, empties the result. File and read
			// errors are only printed, and the list is returned as built so far.
			list.clear();
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 
	 * @param getline
	 * @return
	 * @throws Exception
	 */
	public static Vector parseLine(String getline) throws Exception {
		// Splits a trimmed line into comma-separated fields, each of which may be wrapped in
		// single quotes; both 'a','b' and a,b give a and b. A quote preceded by a backslash stays
		// in the field along with the backslash. Any failure becomes an Exception with a fixed
		// message.
		Vector vt = new Vector();
		StringBuffer sb = new StringBuffer();
		String line = getline.trim();
		try {
			if (line.length() == 0) {
				return vt;
			}
			for (int i = 0; i < line.length(); i++) {
				sb.setLength(0);
				if (line.charAt(i) == '\'') {
					// The opening quote is skipped. separated then returns the index just past the
					// closing quote, and the loop's i++ also steps over the comma after it.
					i++;
					i = separated(line, sb, i);
				} else {
					i = separated(line, sb, i);
				}
				vt.add(sb.toString());
			}
			return vt;
		} catch (Exception e) {
			throw new Exception("解析CSV文件数据失败！");
		}
	}
	
	
    /**
     * Appends chars from i to sb until it meets a comma, returning the comma's index, or an
     * unescaped single quote, returning the index after it. At the end of the line it returns the
     * line length.
     */
    protected static int separated(String strline, StringBuffer sb, int i) throws Exception {
		int j = i;
		try {
			for (; j < strline.length(); j++) {
				if (strline.charAt(j) == ',') {
					return j;
				}
				if (strline.charAt(j) == '\'' && strline.charAt(j - 1) != '\\') {
					return j + 1;
				} else {
					sb.append(strline.charAt(j));
				}
			}
		} catch (Exception e) {
			throw new Exception("解析CSV文件数据失败！");
		}
		return j;
	}
}
