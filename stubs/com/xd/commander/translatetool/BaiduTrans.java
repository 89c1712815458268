// Stand-in for the translate-tool library's Baidu builder (see TransRequest); it names the codes from / to.
package com.xd.commander.translatetool;

public class BaiduTrans extends TransRequest<BaiduTrans> {
	public static BaiduTrans build() { return new BaiduTrans(); }
	public BaiduTrans from(String from) { return setFrom(from); }
	public BaiduTrans to(String to) { return setTo(to); }
}
