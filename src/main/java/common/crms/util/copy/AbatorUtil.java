/*
 * Copies query conditions onto an example bean through reflection and Commons BeanUtils. Each
 * value written to a property is paired with an integer written to the property of the same name
 * with the suffix "_Indicator". createExampleForFilter does this for every non-blank field of a
 * filter object, and setPropertyWithIndicatorIfExist does it for one named property.
 */
package common.crms.util.copy;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;

public class AbatorUtil {
	private static final Log log = LogFactory.getLog(AbatorUtil.class);
	private final static String EMPTY = "";

	/**
	 * These are named integer codes; the methods below store whatever int they receive as
	 * indicatorState without checking it against these.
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

	/**
	 * 判断是否是有效的查询条件
	 * @param obj
	 * @return
	 */
	public static boolean isCondition(Object obj) {
		// Only the empty String counts as no condition here: a blank string such as " " is a
		// condition, and so is any non-String object.
		return obj != null && !EMPTY.equals(obj);
	}
	
	/**
	 * 将filter中的数据转换成abator使用的example传递给Manager
	 * @param example
	 * @param filter
	 * @param indicatorState
	 * @return
	 */
	public static boolean createExampleForFilter(Object example, Object filter, int indicatorState) {
		// Spring's Assert.notNull throws IllegalArgumentException for a null example or filter.
		Assert.notNull(example);
		Assert.notNull(filter);
		if(filter != null){
			// Only fields declared by the filter's own class are read, static ones included;
			// inherited fields are skipped.
			Field[] fields = filter.getClass().getDeclaredFields();
			AccessibleObject.setAccessible(fields, true);
			for(int i = 0; i < fields.length; i++){
				Field field = fields[i];
				String name = null;
				Object value = null;
				try {
					name = field.getName();
					value = field.get(filter);
					// Values whose String form is blank are skipped, so a filter field holding "
					// " sets nothing on the example.
					if( value != null && StringUtils.isNotBlank(String.valueOf(value))){
						// This needs writable properties named name and name+"_Indicator" on the
						// example. If either is missing, the exception is printed and the loop
						// moves on to the next field, which can leave the value set without its
						// indicator.
						PropertyUtils.setProperty(example, name, field.get(filter));
						PropertyUtils.setProperty(example, name+"_Indicator", new Integer(indicatorState));
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
			return true;
		}else
			return false;
	}
	
	/**
	 * 如果设置的值不是无效的，则设置值/值指示器
	 * @param bean
	 * @param property
	 * @param value
	 * @param indicatorState
	 * @return
	 */
	public static boolean setPropertyWithIndicatorIfExist(Object bean, String property, Object value, int indicatorState) {
		// A null value changes nothing and returns false.
		if ( value != null ) {
			try {
				PropertyUtils.setProperty(bean, property, value);
				PropertyUtils.setProperty(bean, property + "_Indicator", new Integer(indicatorState));
				return true;
			} catch (Exception e) {
				if ( log.isWarnEnabled() )
					log.warn("无法设置Abator属性", e);
				return false;
			}
		} else {
			return false;
		}
	}
}
