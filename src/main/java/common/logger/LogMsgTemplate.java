package common.logger;

/**
 * 日志消息模板
 * 
 */
public class LogMsgTemplate {
	
	/**
	 * 不可预计的异常消息模板生成 提示可能影响到的系统业务功能
	 * 
	 * @param ctxDesc 发生异常时正在处理的内容
	 * @param effectFunctions 受影响的系统功能, 可为null
	 * @return 异常消息
	 */
	public static  String getUnpredictableExceptionMsg(String ctxDesc,
			String effectFunctions) {
		// A null effectFunctions drops the affected-functions sentence, while a null ctxDesc is
		// appended as the text "null".
		return new StringBuffer("系统在处理：").append(ctxDesc).append("时，发生异常,请检查!")
				.append(
						effectFunctions == null ? "" : new StringBuffer(
								"系统功能：").append(effectFunctions).append("将受影响.")
								.toString()).toString();

	}
}
