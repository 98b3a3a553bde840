/*
 * A class loader that turns the class-file byte array given at construction into a Class.
 */
package common.crms.util.copy;

public class ByteArrayClassLoader extends ClassLoader {

    //~ Instance fields ////////////////////////////////////////////////////////

    private byte[] clazz;

    //~ Constructors ///////////////////////////////////////////////////////////

    public ByteArrayClassLoader(byte[] clazz) {
        this.clazz = clazz;
    }

    //~ Methods ////////////////////////////////////////////////////////////////

    public Class loadClass() throws ClassNotFoundException {
        // Passing null as the name lets the name come from the bytes. Defining the same class
        // twice in one loader throws LinkageError, so call this once per instance.
        return defineClass(null, clazz, 0, clazz.length);
    }
}
