// Stand-in for B4A's B4AActivity: marks an activity module's class.
package anywheresoftware.b4a;

public interface B4AActivity {
}
