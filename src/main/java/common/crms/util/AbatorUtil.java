/*
 * Copies non-blank values into an example object as properties, each paired with a property named
 * by appending "_Indicator" that holds one of the EXAMPLE_ integer codes. createExampleForFilter
 * does this for every field declared on a bean's class, using reflection;
 * setPropertyWithIndicatorIfExist does it for one named value. isCondition tests whether a value
 * is neither null nor the empty string.
 */
package common.crms.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;

/***
 * Abator工具类
 */
public class AbatorUtil {

	private static final Log log = LogFactory.getLog(AbatorUtil.class);
	
	private static final String EMPTY = "";
	
	/**
	 * These codes are the integers written into the "_Indicator" properties, from 0 for ignore up
	 * to 9 for like.
	 */
	public static final int EXAMPLE_IGNORE = 0;
	public static final int EXAMPLE_NULL = 1;	
	public static final int EXAMPLE_NOT_NULL = 2;
	public static final int EXAMPLE_EQUALS = 3;
	public static final int EXAMPLE_NOT_EQUALS = 4;
	public static final int EXAMPLE_GREATER_THAN = 5;
	public static final int EXAMPLE_GREATER_THAN_OR_EQUAL = 6;
	public static final int EXAMPLE_LESS_THAN = 7;
	public static final int EXAMPLE_LESS_THAN_OR_EQUAL = 8;
	public static final int EXAMPLE_LIKE = 9;


	public static boolean isCondition(Object condition) {
		// The comparison uses EMPTY.equals, so any non-String value counts as a condition; only
		// null and "" do not.
		return (condition != null) && (!EMPTY.equals(condition));
	}
	
	
	/**
	 * 从根据给定的取值类型，从bean的属性中提取属性值并设置给examp
	 * @param example
	 * @param bean
	 * @param type
	 * 
	 * @return 当成功设置时返回true，否则返回false
	 * 
	 */
	public static boolean createExampleForFilter(Object example, Object bean, int type){
		
		Assert.notNull(example);
		Assert.notNull(bean);		
		
		if(bean != null){
			// Only fields declared on the bean's own class are read, not inherited ones.
			Field[] fields = bean.getClass().getDeclaredFields();
			AccessibleObject.setAccessible(fields, true);
			
			for(int i = 0; i < fields.length; i++){
				Field field = fields[i];							
				String name = null;
				Object value = null;
				try{
					name = field.getName();
					value = field.get(bean);					
					
					
					// String.valueOf lets non-String values be tested too: a value of "  " is
					// skipped, while an Integer 0 is copied along with its indicator.
					if( (value != null) && (StringUtils.isNotBlank(String.valueOf(value))) ){						
						PropertyUtils.setProperty(example, name, field.get(bean));
						PropertyUtils.setProperty(example, name + "_Indicator", new Integer(type));
					}
					
				}catch(IllegalArgumentException e){
					// Each failure is printed and the loop moves on, so a property missing on the
					// example skips just that field and the method still returns true.
					e.printStackTrace();
				}catch(IllegalAccessException e){
					e.printStackTrace();
				}catch(InvocationTargetException e){
					e.printStackTrace();
				}catch(NoSuchMethodException e){
					e.printStackTrace();
				}
			}
			return true;			
		}else{
			return false;
		}
		
	}
	
	
	public static boolean setPropertyWithIndicatorIfExist(Object bean, String attrname, Object value, int valueIndicator){
		
		// A null value sets nothing and returns false; if the value is set but the indicator
		// property fails, the value stays set and false is returned.
		if(value != null){
			try {
				PropertyUtils.setProperty(bean, attrname, value);
				PropertyUtils.setProperty(bean, attrname + "_Indicator", new Integer(valueIndicator));
				return true;
			} catch (Exception ignore) {
				if(log.isWarnEnabled()){
					log.warn("无法设置Abator属性", ignore);
				}
				return false;
			} 
		
		}
				
		return false;
	}
	
	
}
