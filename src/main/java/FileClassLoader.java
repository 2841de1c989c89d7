/*
 * Defines one compiled class from a file on disk under this loader. getClass reads the whole file
 * into a buffer sized to the file length. It takes the class name from the file name, defines the
 * class with a code source that has no location and no signers, and resolves it before returning.
 */
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.SecureClassLoader;

class FileClassLoader  extends SecureClassLoader {
	private boolean DEBUG=false;

        Class getClass(File f) throws Exception {
		if(DEBUG)System.out.println("FCL 1");
    	    if(DEBUG)System.out.println("DIR= " + System.getProperty("user.dir"));
	    // Opening the file from the local system
	    int size = (int)f.length();
            byte buff[] = new byte[size];
	    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
            if(DEBUG)System.out.println("FCL 2 size = " + size);
	    //Reading the byte codes
            int i=0,num=0;
        	try {
        	do {
        		// A single read may return fewer bytes than asked, so each pass fills the buffer
        		// from offset num onward.
        		i=bis.read(buff, num, size-num);
        		num=num+i;
        	}while(i>0);
        	} finally { bis.close(); }
	   
	    //Modifying the given filename to class name
	    String name=f.getName();
	    // Example: Foo.class gives Foo; a name with no dot makes indexOf return -1, and substring
	    // then throws.
	    String className=name.substring(0,name.indexOf("."));
	    if(DEBUG)System.out.println("CL : "+className);
	    CodeSigner cs[]=new CodeSigner[0];
    	

		Class c = defineClass(className,buff,0,size, new CodeSource(null,cs));
		resolveClass(c);

	    if(DEBUG)System.out.println("getClass() done ");	    
	    return c;

        }
}
