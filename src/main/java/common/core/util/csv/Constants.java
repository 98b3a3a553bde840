/*
 * Holds the string codes shared by the CSV export code: message table names, page entry and audit
 * action names, check and import status codes, and a few fixed configuration keys. Static lookup
 * methods turn these codes into Chinese display names, message codes or table and key-column
 * names. Each lookup walks an if-else chain of exact string comparisons. Most lookups return an
 * empty string for null or unknown input. getTableNmByEntry and getKeyNumByEntry instead return
 * null when given null.
 */
package common.core.util.csv;

public class Constants {
	 //系统配置文件名
    public static final String SYSTEM_CONFIG_FILENAME = "system_config.xml";
    
    // 加密后的key用户名
    public static final String GRANKEY = "granKey";
    // 当前登录人信息的key
    public static final String USER_KEY = "userInfo";
    
    // 报文名： TA13_LOAN_AMOUNT 贷款发生额信息  
    public static final String MSG_TYPE_TABLE_LOAN_AMOUNT = "TA13_LOAN_AMOUNT";
    // 报文名： TA13_LOAN_BALANCE 贷款余额信息 
    public static final String MSG_TYPE_TABLE_LOAN_BALANCE = "TA13_LOAN_BALANCE";
    // 报文名： TA13_DEP_COLL_BALANCE  活期存款余额信息 
    public static final String MSG_TYPE_TABLE_DEP_COLL_BALANCE = "TA13_DEP_COLL_BALANCE";
    // 报文名： TA13_DEP_BALANCE  非活期存款余额信息 
    public static final String MSG_TYPE_TABLE_DEP_BALANCE = "TA13_DEP_BALANCE";
    
    // 发生额录入
    public static final String TYPE_ENTRY_LOAN_AMOUNT = "loanAmountAction";
    /**
     * Only getTableNmByEntry accepts this action name; getKeyNumByEntry does not test it, so it
     * yields an empty key column for "loanAmount".
     */
    public static final String TYPE_ENTRY_LOAN_AMOUNT_ = "loanAmount";
    // 发生额提交修改
    public static final String TYPE_ENTRY_LOAN_AMOUNT_RESUBMIT = "loanAmountDataReSubmit";
    // 发生额审批
    public static final String TYPE_ENTRY_LOAN_AMOUNT_AUDIT = "loanAmountDataAudit";
    // 贷款余额录入
    public static final String TYPE_ENTRY_LOAN_BALANCE = "loanBalance";
    // 贷款余额提交修改
    public static final String TYPE_ENTRY_LOAN_BALANCE_RESUBMIT = "loanBalanceDataReSubmit";
    // 贷款余额审批
    public static final String TYPE_ENTRY_LOAN_BALANCE_AUDIT = "loanBalanceDataAudit";
    // 活期存款余额录入
    public static final String TYPE_ENTRY_DEP_COLL_BALANCE = "currentDepBalance";
    // 活期存款余额提交修改
    public static final String TYPE_ENTRY_DEPCOLL_BALANCE_RESUBMIT = "currentDepBalanceDataReSubmit";
    // 活期存款余额审批
    public static final String TYPE_ENTRY_DEPCOLL_BALANCE_AUDIT = "currentDepBalanceDataAudit";
    // 非活期存款余额录入
    public static final String TYPE_ENTRY_DEP_BALANCE = "depBalance";
    // 非活期存款余额提交修改
    public static final String TYPE_ENTRY_DEP_BALANCE_RESUBMIT = "depBalanceDataReSubmit";
    // 非活期存款余额审批
    public static final String TYPE_ENTRY_DEP_BALANCE_AUDIT = "depBalanceDataAudit";
    
    /* 状态 */
    // 校验状态
    public static final String STATUS_TYPE_CHECK = "check";
    // 导入状态
    public static final String STATUS_TYPE_CONVERT = "convert";
    
    /* 状态 */
    // 校验状态- 未校验
    public static final String STATUS_TYPE_CHECK_UNCHECKED = "1";
    // 校验状态- 校验通过
    public static final String STATUS_TYPE_CHECK_SUCCESS = "3";
    // 校验状态- 校验不通过
    public static final String STATUS_TYPE_CHECK_FAILURE = "4";
    // 导入状态- 导入不通过
    public static final String STATUS_TYPE_CONVERT_FAILURE = "4";
    // 导入状态- 导入待审核
    public static final String STATUS_TYPE_CONVERT_UNAUDIT = "3";
    // 导入状态- 未导入
    public static final String STATUS_TYPE_CONVERT_UNSUBMIT = "1";
    // 导入状态- 已打包
    public static final String STATUS_TYPE_CONVERT_ZIP = "9";
    // 导入状态- 打包中
    public static final String STATUS_TYPE_CONVERT_ZIPING = "8";
    // 导入状态- 已打回
    public static final String STATUS_TYPE_CONVERT_BACKED = "5";

    // 自动导入审核后状态-数据待复核
    public static final String TYPE_CONVERT_STATUS11 = "11";
    // 导入状态- 待审核
    public static final String TYPE_CONVERT_STATUS2 = "2";
    // 自动导入复核通过审核状态-等待打包
    public static final String TYPE_CONVERT_STATUS12 = "12";
    
    // 验证-标志-失败 
    public static final String STATUS_FLAG_FAILURE = "0";
    // 验证-标志-成功 
    public static final String STATUS_FLAG_SUCCESS = "1";
    
    // 系统基本信息表主键
    public static final String SYS_CONFIG_ID = "1000";
    // FSDI基本信息表主键
    public static final String FSD1_SYS_CONFIG_ID = "00100";
    // 业务条线关联ID
    public static final String FSD1_BUSSTYPE_RES_ID = "1001";
    
    /**
	 * <br> 描述: 根据报文表名 返回报文中文信息
	 * @param msgTable
	 * @return msgNm
	 */
    public static String getMsgNm(String  msgTable){
		// Starting from an empty result means any table name outside the four known ones returns
		// "" rather than null.
		String msgNm = "";
		if (msgTable == null) {
			return msgNm;
		}
		// Matching is exact and case-sensitive, so "ta13_loan_amount" falls through every branch
		// and returns "".
		if (msgTable.equals(MSG_TYPE_TABLE_LOAN_AMOUNT)) {
			msgNm = "贷款发生额信息";
		} else if(msgTable.equals(MSG_TYPE_TABLE_LOAN_BALANCE)) {
			msgNm = "贷款余额信息";
		} else if(msgTable.equals(MSG_TYPE_TABLE_DEP_COLL_BALANCE)) {
			msgNm = "活期存款余额信息";
		} else if(msgTable.equals(MSG_TYPE_TABLE_DEP_BALANCE)) {
			msgNm = "非活期存款余额信息";
		}
		return msgNm;
	}

    /**
	 * <br> 描述: 根据校验状态代码 返回校验状态中文名称
	 * @param vCode
	 * @return vName
	 */
	public static String getValidateNmByCode(String  vCode) {
		// Only codes "1", "3" and "4" are recognised. Because the check and import status
		// constants reuse the same strings, "4" reads as 未通过 here and also in getConvertNmByCode.
		String vName = "";
		if (vCode == null) {
			return vName;
		}
		if (vCode.equals(STATUS_TYPE_CHECK_UNCHECKED)) {
			vName = "未校验";
		} else if (vCode.equals(STATUS_TYPE_CHECK_SUCCESS)) {
			vName = "已通过";
		} else if (vCode.equals(STATUS_TYPE_CHECK_FAILURE)) {
			vName = "未通过";
		}
		return vName;
	}
	
	/**
	 * <br> 描述: 根据导入状态代码 返回导入状态中文名称
	 * @param cCode
	 * @return cName
	 */
	public static String getConvertNmByCode(String cCode) {
		// Codes "1", "2", "5", "4", "11", "12", "9" and "8" are mapped. "3"
		// (STATUS_TYPE_CONVERT_UNAUDIT) is not tested, so it returns "" like any unknown code.
		String cName = "";
		if (cCode == null) {
			return cName;
		}
		// The compared values are all distinct, so the order of the branches does not change the
		// result.
		if (cCode.equals(STATUS_TYPE_CONVERT_UNSUBMIT)) {
			cName = "待提交";
		} else if (cCode.equals(TYPE_CONVERT_STATUS2)) {
			cName = "待审核";
		} else if (cCode.equals(STATUS_TYPE_CONVERT_BACKED)) {
			cName = "已打回";
		} else if (cCode.equals(STATUS_TYPE_CONVERT_FAILURE)) {
			cName = "未通过";
		} else if (cCode.equals(TYPE_CONVERT_STATUS11)) {
			cName = "待复核";
		} else if (cCode.equals(TYPE_CONVERT_STATUS12)) {
			cName = "复核已通过";
		} else if (cCode.equals(STATUS_TYPE_CONVERT_ZIP)) {
			cName = "已打包";
		} else if (cCode.equals(STATUS_TYPE_CONVERT_ZIPING)) {
			cName = "打包中";
		}
		return cName;
	}

	/**
	 * <br> 描述: 根据各页面录入及审批action 返回存放导入表名
	 * @param entryNm
	 * @return tableNm
	 */
	public static String getTableNmByEntry(String entryNm) {
		// The result defaults to "" for an unrecognised action name.
		String tableNm = "";
		if (entryNm == null) {
			// Unlike the other lookups, null input returns null, so callers must handle null as
			// well as "".
			return entryNm;
		}
		// Each data kind accepts three action names: entry, resubmit and audit. For example,
		// "loanBalanceDataAudit" skips the first two branches and resolves to TA13_LOAN_BALANCE.
		if (entryNm.equals(TYPE_ENTRY_LOAN_AMOUNT) || entryNm.equals(TYPE_ENTRY_LOAN_AMOUNT_RESUBMIT) || entryNm.equals(TYPE_ENTRY_LOAN_AMOUNT_AUDIT)) {  
			tableNm = MSG_TYPE_TABLE_LOAN_AMOUNT;
		} else if (entryNm.equals(TYPE_ENTRY_LOAN_AMOUNT_)) {
			tableNm = MSG_TYPE_TABLE_LOAN_AMOUNT;
		}else if (entryNm.equals(TYPE_ENTRY_LOAN_BALANCE) || entryNm.equals(TYPE_ENTRY_LOAN_BALANCE_RESUBMIT) || entryNm.equals(TYPE_ENTRY_LOAN_BALANCE_AUDIT)) {
			tableNm = MSG_TYPE_TABLE_LOAN_BALANCE;
		} else if (entryNm.equals(TYPE_ENTRY_DEP_COLL_BALANCE) || entryNm.equals(TYPE_ENTRY_DEPCOLL_BALANCE_RESUBMIT) || entryNm.equals(TYPE_ENTRY_DEPCOLL_BALANCE_AUDIT)) {
			tableNm = MSG_TYPE_TABLE_DEP_COLL_BALANCE;
		} else if (entryNm.equals(TYPE_ENTRY_DEP_BALANCE) || entryNm.equals(TYPE_ENTRY_DEP_BALANCE_RESUBMIT) || entryNm.equals(TYPE_ENTRY_DEP_BALANCE_AUDIT)) {
			tableNm = MSG_TYPE_TABLE_DEP_BALANCE;
		}
		return tableNm;
	}
	
	/**
	 * <br> 描述: 根据各页面录入及审批action 返回报文类型关键字
	 * @param entryNm
	 * @return keyNum
	 */
	public static String getKeyNumByEntry(String entryNm) {
		// Returns the primary-key column name of the import table chosen by the same action names
		// as getTableNmByEntry.
		String keyNum = "";
		if (entryNm == null) {
			// Null input is returned as null, the same as in getTableNmByEntry.
			return entryNm;
		}
		// For example, "currentDepBalanceDataReSubmit" fails the first two tests and yields
		// "DEP_COLL_BALANCE_ID". "loanAmount" matches no branch and yields "".
		if (entryNm.equals(TYPE_ENTRY_LOAN_AMOUNT) || entryNm.equals(Constants.TYPE_ENTRY_LOAN_AMOUNT_RESUBMIT) || 
				entryNm.equals(Constants.TYPE_ENTRY_LOAN_AMOUNT_AUDIT)) {
			keyNum = "LOAN_AMOUNT_ID";
		} else if (entryNm.equals(TYPE_ENTRY_LOAN_BALANCE) || entryNm.equals(Constants.TYPE_ENTRY_LOAN_BALANCE_RESUBMIT) || 
				entryNm.equals(Constants.TYPE_ENTRY_LOAN_BALANCE_AUDIT)) {
			keyNum = "LOAN_BALANCE_ID";
		} else if (entryNm.equals(TYPE_ENTRY_DEP_COLL_BALANCE) || entryNm.equals(Constants.TYPE_ENTRY_DEPCOLL_BALANCE_RESUBMIT) || 
				entryNm.equals(Constants.TYPE_ENTRY_DEPCOLL_BALANCE_AUDIT)) {
			keyNum = "DEP_COLL_BALANCE_ID";
		} else if (entryNm.equals(TYPE_ENTRY_DEP_BALANCE) || entryNm.equals(Constants.TYPE_ENTRY_DEP_BALANCE_RESUBMIT) || 
				entryNm.equals(Constants.TYPE_ENTRY_DEP_BALANCE_AUDIT)) {
			keyNum = "DEP_BALANCE_ID";
		}
		return keyNum;
	}

	/**
	 * <br> 描述: 根据报文表名 返回报文编号信息
	 * @param msgTable
	 * @return msgCode
	 */
	public static String getMsgCode(String msgTable) {
		// Maps a table name to its message number. For example, TA13_DEP_COLL_BALANCE gives "A01"
		// and TA13_LOAN_BALANCE gives "A04".
		String msgCode = "";
		if (msgTable == null) {
			return msgCode;
		}
		if (msgTable.equals(MSG_TYPE_TABLE_LOAN_AMOUNT)) {
			msgCode = "A03";
		} else if (msgTable.equals(MSG_TYPE_TABLE_LOAN_BALANCE)) {
			msgCode = "A04";
		} else if (msgTable.equals(MSG_TYPE_TABLE_DEP_COLL_BALANCE)) {
			msgCode = "A01";
		} else if (msgTable.equals(MSG_TYPE_TABLE_DEP_BALANCE)) {
			msgCode = "A02";
		}
		return msgCode;
		
	}

	/**
	 * <br> 描述: 根据错误信息序列操作类型（新增、修改或删除）返回对应操作类型编号
	 * @param operType
	 * @return operTypeCode
	 */
	public static String getOperTypeCode(String operType) {
		// Translates an operation word into a one-digit code: add to "0", edit to "1", delete to
		// "2". Anything else, including null, gives "".
		String operTypeCode = "";
		if (operType == null) {
			return operTypeCode;
		}
		// The comparison is case-sensitive, so "Add" or "DELETE" return "".
		if (operType.equals("add")) {//新增
			operTypeCode = "0";
		} else if (operType.equals("edit")) {//编辑
			operTypeCode = "1";
		} else if (operType.equals("delete")){//删除
			operTypeCode = "2";
		}
		return operTypeCode;
	}

	/**
	 * <br> 描述: 根据各字段code 返回字段名称
	 * @param filedCode 字段code
	 * @return 用户在页面看到的字段名称
	 */
	public static String getFiledNameByCode(String  filedCode){
		// Translates a column code into the label shown on the page. Unknown codes and null both
		// give "".
		String filedName = "";
		if (filedCode == null) {
			return filedName;
		}
		// equalsIgnoreCase is used here, unlike the other lookups, so "bank_id" and "BANK_ID" both
		// resolve to 机构代码.
		if (filedCode.equalsIgnoreCase("BANK_ID")) {
			filedName = "机构代码";
		} else if(filedCode.equalsIgnoreCase("BUSS_TYPE_CODE")) {
			filedName = "业务条线";
		} else if(filedCode.equalsIgnoreCase("PRODUCT_TYPE")) {
			filedName = "产品类别";
		} else if(filedCode.equalsIgnoreCase("CURRENCY_TYPE")) {
			filedName = "币种";
		} else if(filedCode.equalsIgnoreCase("DEP_BALANCE")) {
			filedName = "存款余额";
		} else if(filedCode.equalsIgnoreCase("INT_RATE_IS_FIXED")) {
			filedName = "利率是否固定";
		} else if(filedCode.equalsIgnoreCase("INT_RATE_HOR")) {
			filedName = "利率水平";
		} else if(filedCode.equalsIgnoreCase("DATA_DATE")) {
			filedName = "数据日期";
		} else if (filedCode.equalsIgnoreCase("ACCT_CLASS_TYPE")) {
			filedName = "客户类型";
		} else if (filedCode.equalsIgnoreCase("DEP_ACC_CODE")) {
			filedName = "存款帐户代码";
		} else if (filedCode.equalsIgnoreCase("DEP_ACC_TYPE")) {
			filedName = "存款帐户类型";
		} else if (filedCode.equalsIgnoreCase("DEP_AGR_CODE")) {
			filedName = "存款协议代码";
		} else if (filedCode.equalsIgnoreCase("DEP_AGR_START_DATE")) {
			filedName = "存款协议起始日";
		} else if (filedCode.equalsIgnoreCase("DEP_AGR_END_DATE")) {
			filedName = "存款协议到期日";
		} else if (filedCode.equalsIgnoreCase("LENDER_CODE")) {
			filedName = "借款人代码";
		} else if (filedCode.equalsIgnoreCase("LOAN_SUB_TRA_TYPE")) {
			filedName = "贷款主体行业类别";
		} else if (filedCode.equalsIgnoreCase("LEN_REG_AREA_CODE")) {
			filedName = "借款人登记注册地编码";
		} else if (filedCode.equalsIgnoreCase("ENT_CON_ECO_ELEM")) {
			filedName = "企业出资人经济成分";
		} else if (filedCode.equalsIgnoreCase("ENT_SCALE")) {
			filedName = "企业规模";
		} else if (filedCode.equalsIgnoreCase("LOAN_IOU_CODE")) {
			filedName = "贷款借据编码";
		} else if (filedCode.equalsIgnoreCase("LOAN_AT")) {
			filedName = "贷款实际投向";
		} else if (filedCode.equalsIgnoreCase("LOAN_GRANT_DATE")) {
			filedName = "贷款发放日期";
		} else if (filedCode.equalsIgnoreCase("DEFER_BEGIN_DT")) {
			filedName = "展期起始日期";
		} else if (filedCode.equalsIgnoreCase("DEFER_END_DT")) {
			filedName = "展期到期日期";
		} else if (filedCode.equalsIgnoreCase("LOAN_EXPIRE_DATE")) {
			filedName = "贷款到期日期";
		} else if (filedCode.equalsIgnoreCase("LOAN_AMT")) {
			filedName = "贷款借据余额";
		} else if (filedCode.equalsIgnoreCase("BALANCE_MASS")) {
			filedName = "贷款质量";
		} else if (filedCode.equalsIgnoreCase("LOAN_STATUS")) {
			filedName = "贷款状态";
		} else if (filedCode.equalsIgnoreCase("LOAN_GUA_TYPE")) {
			filedName = "贷款担保方式";
		} else if (filedCode.equalsIgnoreCase("LOAN_GRA_TAK_FLAG")) {
			filedName = "贷款发放收回标志";
		} else if (filedCode.equalsIgnoreCase("LOAN_END_DATE")) {
			filedName = "贷款实际终止日期";
		} 
		return filedName;
	}

}
