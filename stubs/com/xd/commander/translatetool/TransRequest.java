// Stand-in for the translate-tool library's request builders (shared part): no network here; the answer,
// "[<target code>] <text>" ("" for blank text), comes later on the main thread.
package com.xd.commander.translatetool;

import android.os.Handler;
import android.os.Looper;

public abstract class TransRequest<T extends TransRequest<T>> {
	/**
	 * from and appId are kept but never read here; only to and text shape the answer, where the
	 * library sends them with a real translation request.
	 */
	String appId, text, from = "auto", to = "en";

	@SuppressWarnings("unchecked")
	T self() { return (T) this; }
	public T setAppId(String appId) { this.appId = appId; return self(); }
	public T with(String text) { this.text = text; return self(); }
	public T setFrom(String from) { this.from = from; return self(); }
	public T setTo(String to) { this.to = to; return self(); }

	public void into(final OnTransSuccess callback) {
		final String result = text.trim().isEmpty() ? "" : "[" + to + "] " + text;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() { callback.out(result); }
		});
	}
}
