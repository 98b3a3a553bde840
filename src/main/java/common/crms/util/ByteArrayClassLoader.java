package common.crms.util;

public class ByteArrayClassLoader extends ClassLoader{

	private byte[] clazz;
	
	/**
	 * 构造函数
	 * @param clazz 类的Byte[]表现
	 */
	public ByteArrayClassLoader(byte[] clazz) {
		this.clazz = clazz;
	}
	
	/**
	 * 
	 * @return 该类本身
	 * @throws ClassNotFoundException
	 */
	public Class loadClass() throws ClassNotFoundException {
		// A null name takes the class name from the bytes; a second call throws LinkageError.
		return defineClass(null, this.clazz, 0, this.clazz.length);
	}	

	

}
