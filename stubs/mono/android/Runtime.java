// Stand-in for the Mono for Android runtime's Runtime: as a java agent, binds each registered native to the peer.
package mono.android;

import java.lang.instrument.*;
import java.lang.invoke.*;
import java.lang.reflect.InvocationTargetException;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public class Runtime
{
	static final Map<Class<?>, String> natives = new ConcurrentHashMap<> ();

	public static void register (String managedType, Class<?> type, String methods)
	{
		// The managed type name is ignored and the method list is only stored for dispatch to
		// check, whereas the real Runtime.register passes both to the managed runtime to bind the
		// natives.
		natives.put (type, "\n" + methods);
	}

	public static Object dispatch (Class<?> type, Object instance, String name, String signature, Object[] args)
		throws Throwable
	{
		if (!natives.getOrDefault (type, "").contains ("\n" + name + ":" + signature + ":"))
			throw new UnsatisfiedLinkError (type.getName () + "." + name + signature);
		Object peer = TypeManager.peers.get (instance);
		Class<?>[] parameters = MethodType.fromMethodDescriptorString (signature, type.getClassLoader ()).parameterArray ();
		try {
			return peer.getClass ().getMethod (name.substring (2), parameters).invoke (peer, args);
		} catch (InvocationTargetException e) {
			throw e.getCause ();
		}
	}

	public static void premain (String options, Instrumentation instrumentation)
	{
		instrumentation.addTransformer (new ClassFileTransformer ()
		{
			public byte[] transform (ClassLoader loader, String type, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
			{
				ClassReader reader = new ClassReader (bytes);
				if (!Arrays.asList (reader.getInterfaces ()).contains ("mono/android/IGCUserPeer"))
					return null;
				ClassWriter writer = new ClassWriter (ClassWriter.COMPUTE_MAXS);
				reader.accept (new ClassVisitor (Opcodes.ASM9, writer)
				{
					public MethodVisitor visitMethod (int access, String name, String descriptor, String signature, String[] exceptions)
					{
						MethodVisitor visitor = super.visitMethod (access & ~Opcodes.ACC_NATIVE, name, descriptor, signature, exceptions);
						if ((access & Opcodes.ACC_NATIVE) == 0)
							return visitor;
						GeneratorAdapter body = new GeneratorAdapter (visitor, access, name, descriptor);
						body.visitCode ();
						body.push (Type.getObjectType (type));
						body.loadThis ();
						body.push (name);
						body.push (descriptor);
						body.loadArgArray ();
						body.invokeStatic (Type.getType (Runtime.class), Method.getMethod ("Object dispatch (Class, Object, String, String, Object[])"));
						body.unbox (Type.getReturnType (descriptor));
						body.returnValue ();
						body.endMethod ();
						return null;
					}
				}, 0);
				return writer.toByteArray ();
			}
		});
	}
}
