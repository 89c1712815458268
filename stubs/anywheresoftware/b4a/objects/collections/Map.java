// Stand-in for B4A's Map: a wrapper over an insertion-ordered LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }
	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
	public int getSize() { return getObject().size(); }
}
