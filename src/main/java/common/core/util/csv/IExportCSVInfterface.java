package common.core.util.csv;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

/**
 * 
 * <p>文 件 名: IExportCSVInfterface.java</p>
 * <p>文件描述: csv 导出文件接口类</p>
 */
public interface IExportCSVInfterface {
	
	/**
	 * 生成csv文件，并返回该文件在服务器端的文件路径
	 */
	public String exportCSVData(String sql, String localFileName, String exportType,HttpServletResponse response,DataSource dataSource, List colNmList);

}
