/*
 * Finds the directory or archive a class was loaded from, and looks up fields by name and type.
 * getpackAdd turns the package name into a resource path, asks the class loader for the .class
 * resource URL, strips "file:" and the resource path from it, and URL-decodes the rest as UTF-8.
 * getField walks up the superclass chain, calling getLocalField, which matches a declared field by
 * name and, when a type is given, by isExtendFrom.
 */
package common.crms.util;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.log4j.Logger;

/**
 * 类辅助类。提供的方法可以得到类完整名，以得到类/包所在路径。
 * 
 */
public class ClassUtil {

	/** 
	 * 日志
	 */
	private static final Logger logger = Logger.getLogger(ClassUtil.class);

	
	private ClassUtil() {
		super();
	}


	/**
	 * 补足类/类所在包的全路径名称
	 * 
	 * @param cl 类名
	 * @return Class所在包
	 */
	public static String getpackAdd(Class cl) {
		if (cl == null) {
			throw new IllegalArgumentException("参数不能为空！");
		}
		ClassLoader loader = cl.getClassLoader();
		// Classes from the bootstrap loader report a null loader, so ClassUtil's own loader is
		// used instead.
		if (loader == null) {
			loader = ClassUtil.class.getClassLoader();
		}
		
		String clsName = cl.getName() + ".class";
		Package pack = cl.getPackage();
		String path = "";
		if (pack != null) {
			String packName = pack.getName();
			// Drops the package prefix and its dot, so "a.b.C.class" in package "a.b" becomes
			// "C.class".
			clsName = clsName.substring(packName.length() + 1);
			if (packName.indexOf(".") < 0) {
				path = packName + "/";
			} else {
				int start = 0, end = 0;
				end = packName.indexOf(".");
				// Turns each dot into a slash, so "a.b" becomes "a/b/".
				while (end != -1) {
					path = path + packName.substring(start, end) + "/";
					start = end + 1;
					end = packName.indexOf(".", start);
				}
				path = path + packName.substring(start) + "/";
			}
		}
		URL url = loader.getResource(path + clsName);
		String realPath = url.getPath();
		// 去掉URL中的file:
		int pos = realPath.indexOf("file:");
		if (pos > -1) {
			realPath = realPath.substring(pos + 5);
		}

		// 去掉URL中的class文件路径
		pos = realPath.indexOf(path + clsName);
		// Inside a jar the resource path follows "!/", so two characters are cut; in a directory
		// only the "/" is cut. For example, "/lib/x.jar!/a/b/C.class" gives "/lib/x.jar".
		realPath = realPath.substring(0, realPath.charAt(pos - 2) == '!' ? pos - 2 : pos - 1);

		try {
			realPath = URLDecoder.decode(realPath, "utf-8");

			if (logger.isDebugEnabled()) {
				logger.debug("getpackAdd(Class) - " + realPath);
			}
			
			return realPath;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * 返回Class的字段
	 * @param cls
	 * @param name
	 * @param type
	 * @return
	 */
	
	public static Field getField(Class cls, String name, Class type) {
		Field f = getLocalField(cls, name, type);
		if(f==null) {
			Class<?> s = cls.getSuperclass();
			if(s!=null) {
				// The recursion stops at a class with no superclass, and the match nearest the
				// given class wins.
				return getField(s, name, type);					
			}
		}
		return f;
	}
	
	/**
	 *返回Class的字段
	 * @param cls
	 * @param name
	 * @param type
	 * @return
	 */
	
	public static Field getLocalField(Class cls, String name, Class type) {
		Field[] fs = cls.getDeclaredFields();
		for(int i=0; i<fs.length; i++) {
			Field f = fs[i];
			// A null type matches a field of any type.
			if(f.getName().equals(name) && (type==null || isExtendFrom(f.getType(), type))) {
				return f;
			}
		}
		return null;
	}
	
	/**
	 * 返回Class是否是从某个Class继承而来。
	 * @param cls
	 * @param from
	 * @return
	 */
	
	public static boolean isExtendFrom(Class cls, Class from){		
		if(cls != null && from != null) {
			return from.isAssignableFrom(cls);
		}else{
			return false;
		}		
	}
	
	
}
