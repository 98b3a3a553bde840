/*
 * Converts between Java objects and JSON text with json-lib. For objects, dates become strings
 * through DateUtil.getCrmsDateString. The caller can also drop properties backed by array or
 * collection fields. Empty inputs are short-circuited to fixed literals before any JsonConfig is
 * built.
 */
package common.crms.util.json;

import common.crms.util.ClassUtil;
import common.crms.util.date.DateUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;
import net.sf.json.util.PropertyFilter;

import org.apache.commons.collections.CollectionUtils;

public class JsonUtil {

        /**
         * JSON字串 --> Object
         * @param jsonString
         * @return Object
         */
        public static Object getObjectFromJsonString(String jsonString){
                // No target class is given, so json-lib picks the bean type itself.
                JSONObject o = JSONObject.fromObject(jsonString);
                return JSONObject.toBean(o);
        }

        /**
         * Keeps collection-valued properties by default.
         */
        public static String toJsonString(Object obj){
                return toJsonString(obj, true);
        }

        /**
         * Object --> JSON字串
         * @param obj
         * @return JSON字串
         */
        public static String toJsonString(Object obj, boolean includeCollection){
                // null gives "{}", and an empty array or empty collection gives "[]", so
                // JSONObject never sees those cases.
                if(obj==null){
                       return  "{}";
                }
                if(obj.getClass().isArray() && (obj==null || java.lang.reflect.Array.getLength(obj)==0)){
                        return "[]";
                } else if(obj instanceof Collection && CollectionUtils.isEmpty((Collection)obj)) {
                        return "[]";
                }
                JsonConfig config = new JsonConfig();
                DateToStringValueProcessor myDateValueProcessor = new DateToStringValueProcessor();
                // Registered for java.util.Date, which the processor also handles for
                // java.sql.Date values.
                config.registerJsonValueProcessor(Date.class, myDateValueProcessor);
                if (!includeCollection) {
                    config.setJsonPropertyFilter(new CollectionPropertyFilter());
                }
                // Arrays and collections go through JSONArray because JSONObject.fromObject cannot
                // serialise them as a top-level value.
                if(obj.getClass().isArray()) {
                        return toJsonStringByArray(obj, config);
                } else if(obj instanceof Collection) {

                    return toJsonStringByArray(obj, config);
                }
                JSONObject o = JSONObject.fromObject(obj, config);
                return o.toString();
        }

        private static String toJsonStringByArray(Object arr, JsonConfig config) {
                JSONArray o = JSONArray.fromObject(arr, config);
                return o.toString();
        }

        /**
         * Field-level and element-level date values share one conversion path; any value that is
         * not a Date becomes null.
         */
        private static class DateToStringValueProcessor implements JsonValueProcessor {
                public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
                        return processArrayValue(value, jsonConfig);
                }

                public Object processArrayValue(Object value, JsonConfig jsonConfig) {
                        if(value==null) {
                                return null;
                        }
                        Date d = null;
                        if(value instanceof java.sql.Date) {
                                // Copies the millisecond value into a plain java.util.Date before
                                // formatting.
                                d = new Date(((java.sql.Date)value).getTime());
                        } else if(value instanceof Date) {
                                d = (Date)value;
                        }
                        if(d!=null){
                                return DateUtil.getCrmsDateString(d);
                        }else {
                                return null;
                        }
                }
        }


        /**
         * json-lib skips a property when apply returns true, so this drops properties whose
         * declared field is an array or a Collection.
         */
        private static class CollectionPropertyFilter implements PropertyFilter {

            public boolean apply(Object source, String name, Object value) {
                Field f = ClassUtil.getField(source.getClass(), name, null);
                // Properties without a matching field, such as getter-only ones, are kept.
                if (f == null) {
                    return false;
                }
                if(!f.getType().isArray() && !Collection.class.isAssignableFrom(f.getType())) {
                    return false;
                }
                return true;
            }
        }

        /**
         * JSONObject -> List
         * @param jsonString
         * @param pojoClass
         */
        public static List getListFromJsonString(String jsonString, Class pojoClass){
                // Every element must be a JSON object; getJSONObject throws on any other element
                // type.
                JSONArray jsonArray = JSONArray.fromObject(jsonString);
                JSONObject jsonObject;
                Object pojoValue;

                List list = new ArrayList();
                for ( int i = 0 ; i < jsonArray.size(); i++){
                        jsonObject = jsonArray.getJSONObject(i);
                        // Each element is bound to pojoClass independently and kept in array
                        // order.
                        pojoValue = JSONObject.toBean(jsonObject,pojoClass);
                        list.add(pojoValue);
                }
                return list;
        }
}
