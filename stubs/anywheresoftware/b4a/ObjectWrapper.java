// Stand-in for B4A's ObjectWrapper: a wrapper that exposes the object it wraps.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
}
