/*
 * Reflection helpers. getpackAdd finds the classpath root directory or jar file that a class was
 * loaded from. getField looks for a field by name and optional type in a class and then each
 * superclass, using getLocalField and isExtendFrom at each level.
 */
package common.crms.util.copy;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.log4j.Logger;

/**
 * 类辅助工具类
 */
public class ClassUtil {
    //~ Static fields/initializers /////////////////////////////////////////////

    private static final Logger logger = Logger.getLogger(ClassUtil.class);

    //~ Constructors ///////////////////////////////////////////////////////////

    /**
     * 构造函数
     */
    private ClassUtil() {
        super();
    }

    //~ Methods ////////////////////////////////////////////////////////////////

    /**
     * 由类获得其真实的存储路径，文件夹类型如：com/crms/exit
     * 如果是在jar包中，则返回jar包文件的路径
     *
     * @param cl 第一个cl参数
     *
     * @return 类的存储路径
     */
    public static String getpackAdd(Class cl) {
        if (cl == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // Classes from the bootstrap loader report a null loader, so ClassUtil's own loader is
        // asked for the resource instead.
        ClassLoader loader = cl.getClassLoader();
        if (loader == null) {
            loader = ClassUtil.class.getClassLoader();
        }
        String clsName = new StringBuffer(cl.getName()).append(".class").toString();
        // For common.crms.util.copy.ClassUtil this yields path "common/crms/util/copy/" and
        // clsName "ClassUtil.class". A class with no package keeps its full name and an empty
        // path.
        Package pack = cl.getPackage();
        String path = "";
        if (pack != null) {
            String packName = pack.getName();

            // 去掉类名前面的包名
            clsName = clsName.substring(packName.length() + 1);

            // 此处简单判定是否是Java基础类
            if (packName.indexOf(".") >= 0) {

                // 转换层次
                int start = 0;
                int end = 0;
                // Each dot-separated segment is appended with a trailing slash, and the last
                // segment is added after the loop.
                for (end = packName.indexOf("."); end != -1; end = packName.indexOf(".", start)) {
                    path = new StringBuffer(path).append(packName.substring(start, end)).append("/").toString();
                    start = end + 1;
                }
                path = new StringBuffer(path).append(packName.substring(start)).append("/").toString();
            } else {
                path = new StringBuffer(packName).append("/").toString();
            }
        }
        // If the resource is not found, getResource returns null and the next line throws
        // NullPointerException.
        URL url = loader.getResource(new StringBuffer(path).append(clsName).toString());
        String realPath = url.getPath();
        // For a jar URL path such as "file:/lib/a.jar!/common/...", the "file:" prefix is removed
        // before the resource path is located.
        int pos = realPath.indexOf("file:");
        if (pos > -1) {
            realPath = realPath.substring(pos + 5);
        }
        pos = realPath.indexOf(new StringBuffer(path).append(clsName).toString());
        // The resource path is cut off together with the separator before it.
        // "/lib/a.jar!/common/..." has "!/" before it, so two chars go and the result is
        // "/lib/a.jar". "/app/classes/common/..." loses one slash, giving "/app/classes".
        realPath = realPath.substring(0, realPath.charAt(pos - 2) == '!' ? pos - 2 : pos - 1);
        // Decoding turns %-escapes such as %20 back into characters; any exception it raises is
        // rethrown wrapped in a RuntimeException.
        try {

            //解决中文路径问题
            realPath = URLDecoder.decode(realPath, "utf-8");
            if (logger.isDebugEnabled()) {
                logger.debug(new StringBuffer("getpackAdd(Class) - ").append(realPath).toString());    //$NON-NLS-1$
            }
            return realPath;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获得类的域变量，如果本类不存在，则递归从其父类中寻找保护类型
     * @param cls 类
     * @param name 变量名
     * @param type 变量类型，可以为null
     * @return
     */
    public static Field getField(Class cls, String name, Class<?> type) {
        // Fields match by name and optional type regardless of modifiers. The most derived class
        // wins, and null is returned when no class up to the root declares a match.
        Field f = getLocalField(cls, name, type);
        if (f == null) {
            Class<?> s = cls.getSuperclass();
            if (s != null)
                return getField(s, name, type);
        }
        return f;
    }

    /**
     * 获得类的域变量
     * @param cls 类
     * @param name 变量名
     * @param type 变量类型
     * @return
     */
    public static Field getLocalField(Class cls, String name, Class<?> type) {
        Field[] fs = cls.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            // A null type matches any field type; otherwise the field's type must be type or a
            // subtype, so a field of type ArrayList matches type List.
            if (f.getName().equals(name) && (type == null || isExtendFrom(f.getType(), type)))
                return f;
        }
        return null;
    }

    /**
     * Returns true when cls equals from, extends it or implements it; a null argument gives false.
     */
    public static boolean isExtendFrom(Class cls, Class from) {
        if (cls == null || from == null)
            return false;
        return from.isAssignableFrom(cls);
    }
}
