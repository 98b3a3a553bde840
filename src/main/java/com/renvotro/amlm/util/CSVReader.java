/*
 * Loads every non-blank line of a text stream into memory, then moves a 1-based cursor over those
 * lines and splits the current or a given line into comma-separated fields. Double-quoted fields
 * may hold commas and doubled quotes. The first kept line is the header, and its field count sets
 * the column count. All splitting reuses one matcher and one list, so calls must not overlap.
 */
package com.renvotro.amlm.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于读取CSV文件 CSV文件内容中的逗号用双引号引起来
 *
 */
public class CSVReader {

	private int row = 0; // 当前行


	private int rowNum = 0; // 总行数

	private int colNum = 0; // 总的列数

	private boolean fileError = false; // 文件是否正确

	private List table = new ArrayList();

	private List tempStringSplitArray = new ArrayList();


	/**
	 * Each match is one field plus its comma, anchored by \G at the end of the previous match:
	 * group 1 is a quoted field that may contain doubled quotes, group 2 an unquoted run with no
	 * quotes or commas.
	 */
	private String regex = "\\G(?:\"((?:[^\"]|\"\")*)\"|([^\",]*))(?:,)";
	private Matcher matcher = Pattern.compile(regex).matcher("");

	private String line = null; // 当前行

	public String title = "";

	public CSVReader(InputStream is) {
		BufferedReader br = null;
		try {
			String tempS = null;
			br = new BufferedReader(new InputStreamReader(is));
			while ((tempS = br.readLine()) != null) {
				// Blank lines are dropped before counting, so row numbers and rowNum cover only
				// non-blank lines.
				if (!tempS.trim().equals("")) { // 如果空行就直接过滤掉
					table.add(tempS);
				}
			}

		} catch (IOException e) {
			fileError = true;
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!table.isEmpty()) {
			// 得到行数
			rowNum = table.size();
			title = (String) table.get(0);
			// 得到列数
			colNum = splitCSVLine(title).length;
		} else {
			fileError = true;
			System.out.println("文件数据获取出错!");
		}
	}


	private String[] splitCSVLine(String line) {
		int arrayLength = 0;
		tempStringSplitArray.clear();
		// A comma is appended so the last field also matches; e.g. a,"b,""x""",c yields a, b,"x"
		// and c. Matching stops at the first position where no field-and-comma fits, dropping the
		// rest of the line.
		matcher.reset(line + ",");
		while (matcher.find()) {
			if (matcher.start(1) >= 0)
				tempStringSplitArray.add(matcher.group(1).replaceAll("\"\"", "\""));
			else
				tempStringSplitArray.add(matcher.group(2));
			arrayLength++;
		}
		return (String[]) tempStringSplitArray
				.toArray(new String[arrayLength]);
	}


	public boolean canUse() {
		return !fileError;
	}


	public int getRow() {
		return row;
	}

	// 到首行
	public void first() {
		row = 1;
		line = title;
	}

	// 到尾行
	public void last() {
		row = rowNum;
		line = (String) table.get(row - 1);
	}

	// 得到总行数
	public int getRowCount() {
		return rowNum;
	}


	public int getColCount() {
		return colNum;
	}


	public boolean absolute(int row) {
		// row is stored even when out of range, so next() past the end keeps counting; an
		// out-of-range row clears line, which makes getCells() return null.
		this.row = row;
		if ((row >= 1) && (row <= rowNum)) {
			line = (String) table.get(row - 1);
			return true;
		} else {
			line = null;
			return false;
		}
	}

	// 得到当前行
	public String[] getCells() {
		if (line == null || "".equals(line))
			return null;
		return splitCSVLine(line);
	}


	public String[] getCells(int row) {
		if ((row >= 1) && (row <= rowNum)) {
			String line = (String) table.get(row - 1);
			if (line == null || "".equals(line))
				return null;
			return splitCSVLine(line);
		} else
			return null;
	}

	// 得到当前行指定列
	public String getCell(int col) {
		String[] tempSA = getCells();
		if (tempSA != null && tempSA.length > col)
			return tempSA[col];
		else
			return null;
	}


	public String getLine() {
		return line;
	}


	/**
	 * From the initial row 0, the first call lands on row 1, the header line.
	 */
	public boolean next() {
		row++;
		return absolute(row);
	}


	public static void main(String[] args) {
		InputStream is;
		try {
			is = new FileInputStream("D:\\ListTemplate.csv");
			CSVReader csv = new CSVReader(is);
			while (csv.next()) {
				String[] s = csv.getCells();
				for (int i = 0; i < s.length; i++) {
					System.out.print(s[i] + "|");
				}
				System.out.println("");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
