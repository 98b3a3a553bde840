/*
 * Looks up localized message text in a resource bundle and fills $name placeholders from a map,
 * without ever throwing: any failure is logged and turned into an empty string. The shorter
 * overloads pass null for the map or locale they lack, and a null locale then means the class-wide
 * default that setLocale can replace.
 */
package common.logger.log4j;

import common.crms.util.StringUtil;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ExceptionUtils {

    private static Locale locale = Locale.getDefault();
    
    private static Logger log = Logger.getLogger(ExceptionUtils.class);

    public static void setLocale(Locale l) {
        // Null is ignored, so the shared default can be changed but not cleared, and a change
        // applies to every later caller on every thread.
        if (l != null) {
            locale = l;
        }
    }

    /**
     * 获取key对应的消息，并用参数替换消息中的占位符
     * 
     * @param key
     * @param param
     *            消息中以 $参数名 作为占位符 <br>
     *            eg:参数名 time<br>
     *            value:今天是$time日，身体不错。
     * 
     * @return 出错时返回空字符串
     */
    public static String getMessage(String key, Map param,
            Locale l) {
        String result = null;
        try {
            if (l == null) {
                l = locale;
            }
            ResourceBundle rb = ResourceBundle.getBundle("uprr-messages", l);
            result = rb.getString(key);
            // A missing key already throws from getString. This also rejects a key whose value is
            // empty, so both cases end in the catch below.
            if (StringUtils.isEmpty(result)) {
                throw new IllegalArgumentException("ecc Message Key:[" + key
                        + "] is incorrect!");
            }

            if (param != null && !param.isEmpty()) {
                Iterator it = param.keySet().iterator();
                while (it.hasNext()) {
                    // Each key is matched as "$" plus its toString(), so key time with value 3
                    // turns "$time" into "3". A null value throws at toString(), and the whole
                    // result becomes empty.
                    String k = it.next().toString();
                    result = StringUtil.replaceStr(result, "$" + k, param.get(
                            k).toString());
                }
            }
        } catch (Throwable e) {
            log.error("log failed : key" + key + " , param:" + param
                    + " local:" + l + " ," + "will return empty msg . ", e);
            result = "";
        }
        return result;
    }

    /**
     * 获取key对应的消息
     * 
     * @param key
     * @return
     */
    public static String getMessage(String key) {
        return getMessage(key, null, null);
    }

    /**
     * 获取key对应的消息
     * 
     * @param key
     * @return
     */
    public static String getMessage(String key, Locale l) {
        return getMessage(key, null, l);
    }

    /**
     * 获取key对应的消息
     * 
     * @param key
     * @return
     */
    public static String getMessage(String key, Map param) {
        return getMessage(key, param, null);
    }
}
