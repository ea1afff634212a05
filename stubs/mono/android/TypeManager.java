// Stand-in for the Mono for Android runtime's TypeManager: creates and keeps each wrapper's managed peer.
package mono.android;

import java.lang.reflect.*;
import java.util.*;

public class TypeManager
{
	static final Map<Object, Object> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] args)
		throws Exception
	{
		// The signature goes unused; the real runtime matches constructors by it.
		for (Constructor<?> constructor : Class.forName (typeName.substring (0, typeName.indexOf (','))).getConstructors ())
			if (constructor.getParameterCount () == args.length)
				peers.put (instance, constructor.newInstance (args));
	}
}
