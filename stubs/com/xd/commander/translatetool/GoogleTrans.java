// Stand-in for the translate-tool library's Google builder (see TransRequest).
package com.xd.commander.translatetool;

public class GoogleTrans extends TransRequest<GoogleTrans> {
	public static GoogleTrans build() { return new GoogleTrans(); }
}
