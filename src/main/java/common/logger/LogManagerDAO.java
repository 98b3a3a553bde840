package common.logger;

import java.util.Map;

/**
 * 日志记录的 数据库处理
 * 
 */
public interface LogManagerDAO {

	/**
	 * Limit that the result codes below refer to: code 1 marks a result above 10000 rows, code 0 a
	 * normal one. RESULT_KEY and RESULT_VALUE are the keys of a wrapped result.
	 */
	public static final int RESULT_EXCEED_NUM = 10000;
	// 结果 超出最大数
	public static final int RESULT_EXCEED_CODE = 1;
	// 结果 正常
	public static final int RESULT_NORMAL_CODE = 0;
	// 结果WRAP KEY
	public static final String RESULT_KEY = "RESULT_KEY";
	// 结果WRAP VALUE
	public static final String RESULT_VALUE = "RESULT_VALUE";

	/**
	 * 插入log
	 * @param log
	 */
	public long insert(LogDO log);

	public int deleteByPrimary(long id);

	/**
	 * 	 
	 * @param ids 要删除的log id
	 * @return 受影响行数
	 */
	public int deleteByPrimarys(String[] ids);

	/**
	 * 根据主键取得Log
	 */
	public LogDO getLogByPrimary(long id);

	public PageBox selectByFormWithPaging(LogDO log, int iPageNo, int iPageSize);

	/**
	 * 
	 * @param acct
	 * @return resultMap 
	 */
	public Map selectAllByParams(LogDO acct);
}
