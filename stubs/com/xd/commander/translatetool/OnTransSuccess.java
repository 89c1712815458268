// Stand-in for the translate-tool library's answer callback.
package com.xd.commander.translatetool;

public interface OnTransSuccess {
	void out(String result);
}
