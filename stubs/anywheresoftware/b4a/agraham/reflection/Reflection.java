// Stand-in for B4A's Reflection library: calls a method of Target by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls Target.name(arg), arg given as text and converted to type ("java.lang.boolean" is the primitive boolean). */
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Class<?> cls;
		Object value;
		// Only boolean converts; the library converts every primitive type.
		switch (type) {
			case "java.lang.boolean": cls = boolean.class; value = Boolean.parseBoolean(arg); break;
			default: cls = Class.forName(type); value = arg;
		}
		return Target.getClass().getMethod(name, cls).invoke(Target, value);
	}
}
