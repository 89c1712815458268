// Stand-in for B4A's JavaObject: a plain wrapper that hands any Java object to a B4A module.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
}
