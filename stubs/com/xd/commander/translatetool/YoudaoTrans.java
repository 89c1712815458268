// Stand-in for the translate-tool library's Youdao builder (see TransRequest).
package com.xd.commander.translatetool;

public class YoudaoTrans extends TransRequest<YoudaoTrans> {
	public static YoudaoTrans build() { return new YoudaoTrans(); }
}
