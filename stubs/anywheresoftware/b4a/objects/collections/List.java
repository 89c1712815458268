// Stand-in for B4A's List: a wrapper over a java.util.List (an ArrayList once initialized).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() { setObject(new java.util.ArrayList<Object>()); }
	public void Add(Object item) { getObject().add(item); }
	public void AddAll(List list) { getObject().addAll(list.getObject()); }
	public Object Get(int index) { return getObject().get(index); }
	public int IndexOf(Object item) { return getObject().indexOf(item); }
	public void Clear() { getObject().clear(); }
	public int getSize() { return getObject().size(); }
}
